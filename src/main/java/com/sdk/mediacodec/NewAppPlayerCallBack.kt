/*
 * Declares the notifications a player sends to its host: errors, packet-drop requests, video
 * packet decode start and success keyed by pts, choppy playback, decode-wait queries, frame
 * interval, PCM audio data, rendered frame timestamps, statistics text and captured picture paths.
 * Every method except the statistics report returns an Int.
 */
package com.sdk.mediacodec

interface NewAppPlayerCallBack {
    fun NewAppPlayerCallBack_Notify_Err(errCode: Int): Int
    
    /**
     * @param maxTimeMs 丢包间隔
     * @param bDropAll 是否丢弃所有包
     */
    fun NewAppPlayerCallBack_Notify_DropPacket_MaxTimeMs(
        maxTimeMs: Long,
        bDropAll: Boolean
    ): Int
    
    fun NewAppPlayerCallBack_Notify_Decode_VideoPacket(
        bKeyFrame: Boolean,
        iChannel: Int,
        iFrameIndex: Int,
        iStreamID: Int
    ): Int
    
    fun NewAppPlayerCallBack_Notify_Decode_VideoPacket_Start(pts: Long): Int
    fun NewAppPlayerCallBack_Notify_Decode_VideoPacket_Success(pts: Long): Int
    fun NewAppPlayerCallBack_Notify_Play_Choppy(iChoppyType: Int): Int
    fun NewAppPlayerCallBack_Need_Wait_Decode(timeTs: Long): Int
    
    fun NewAppPlayerCallBack_Notify_GetRealFrameInternal(frameInternale: Int): Int
    /**
     * The length comes with the nullable array, so the bytes to use are given by arrayDataLen and
     * not by the array's size.
     */
    fun NewAppPlayerCallBack_Notify_PlayPcm(arrayData: ByteArray?, arrayDataLen: Int): Int
    fun NewAppPlayerCallBack_Notify_Rendered_FrameTs(timeTs: Long): Int
    fun NewAppPlayerCallBack_Play_Statistics(data: String)
    fun NewAppPlayerCallBack_Notify_CapturePic(picPath: String): Int
}
