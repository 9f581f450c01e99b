package com.sdk.common.datadefine.mediautils.bean

import java.io.Serializable

/**
 *
 * iStreamId = 0;  主码流
 * iStreamID=1;    子码流
 * iStreamID=2;    主码流IVS
 * iStreamID=3;    子码流IVS
 * iStreamID=4;    IVS规则框流
 * iStreamID=5;    喊话下发流
 *
 * iStreamID=6.   于Smart IPC 开启osd映射 则上报lYUVDataLen>0的YUV数据帧
 * iStreamID=7:   于Smart IPC 上报场景智能数据帧 plFrameBuff 中存放场景智能消息体
 * iStreamID=8.   预留
 * iStreamID=9：  于 IPC 上报语音对讲的音频数据帧组装的数据帧中
 *
 * iStreamID=10:  于Smart IPC 上报  WebRtc数据通道的数据帧 plFrameBuff中存放数据帧部分
 * iStreamID=11： 于Smart IPC 上报  WebRtc数据通道的数据信息 plFrameBuff中存放数据信息部分
 * iStreamID=12： 实时音频数据回调
 * iStreamID=200：主或辅码流数据回调
 * iStreamID=201：主码流智能检测数据回调
 * iStreamID=202：手机姿态数据回调
 * iStreamID=203：手机姿态辅码流数据回调
 * iStreamID=204：DCE3.0数据及叠加画面数据回调（回调全路分割数据
 *                                              和时间戳字段，叠加数据字段，用户自行在应用层完成屏幕分割和信息叠加）
 *
 *byFrameType  帧类型：
 * 0：视频帧
 * 1：音频帧
 * 2：MetaData帧（后续扩展）
 * 3. MetaData帧（后续扩展）
 * 4：视频帧top层数据周期性发送该帧给ipc，确保ipc一直处于上线状态
 *
 *
 *
 * byIPFrameType  I/P frame，
 * 0-I帧
 *  1-P帧
 *  2-B
 *
 *
 * m_iEncodeType 视频编码类型 1-h.264,2-h.265
 *
 * byIPFrameType: 是否 I 帧
 * byFrameType: 0-视频帧 1-音频帧
 */
data class AVPack(
    var m_iChannel: Int,
    var m_iSourceBuffer: ByteArray,
    var m_iSourceLength: Int,
    var m_lTime: Long,
    var m_bkeyFrame: Boolean,
    var m_iVideoWidth: Int,
    var m_iVideoHeight: Int,
    var m_lRelativeTime: Long,
    var m_iFrameIndex: Int,
    var m_iStreamID: Int,
    var m_iEncodeType: Int =0,
    var byIPFrameType:Int,
    var byFrameType:Int,
    var descList:MutableList<TLVBean>
) : Serializable {

    /**
     * Reads m_bkeyFrame only, not byIPFrameType. The two fields are set independently.
     */
    fun isKeyFrame():Boolean{
        return m_bkeyFrame
    }

    /**
     * Type 4 is the periodic frame that the class comment lists as a video frame, so it counts as
     * video here. Types 2 and 3 are neither video nor audio.
     */
    fun isVideo():Boolean{
        return byFrameType == 0 || byFrameType ==4
    }

    fun isAudio():Boolean{
        return byFrameType== 1
    }

    /**
     * Overridden because a data class compares ByteArray fields by reference. Here the buffer is
     * compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AVPack

        if (m_iChannel != other.m_iChannel) return false
        // Compares the whole array, not just the first m_iSourceLength bytes. The length is
        // checked separately below.
        if (!m_iSourceBuffer.contentEquals(other.m_iSourceBuffer)) return false
        if (m_iSourceLength != other.m_iSourceLength) return false
        if (m_lTime != other.m_lTime) return false
        if (m_bkeyFrame != other.m_bkeyFrame) return false
        if (m_iVideoWidth != other.m_iVideoWidth) return false
        if (m_iVideoHeight != other.m_iVideoHeight) return false
        if (m_lRelativeTime != other.m_lRelativeTime) return false
        if (m_iFrameIndex != other.m_iFrameIndex) return false
        if (m_iStreamID != other.m_iStreamID) return false
        if (m_iEncodeType != other.m_iEncodeType) return false
        if (byIPFrameType != other.byIPFrameType) return false
        if (byFrameType != other.byFrameType) return false
        // descList is compared by size only, as in hashCode, so equal packs always hash equal.
        // Change both together.
        return descList.size == other.descList.size

    }

    /**
     * Mirrors equals field for field, using contentHashCode for the buffer and only the size of
     * descList.
     */
    override fun hashCode(): Int {
        var result = m_iChannel
        result = 31 * result + m_iSourceBuffer.contentHashCode()
        result = 31 * result + m_iSourceLength
        result = 31 * result + m_lTime.hashCode()
        result = 31 * result + m_bkeyFrame.hashCode()
        result = 31 * result + m_iVideoWidth
        result = 31 * result + m_iVideoHeight
        result = 31 * result + m_lRelativeTime.hashCode()
        result = 31 * result + m_iFrameIndex
        result = 31 * result + m_iStreamID
        result = 31 * result + m_iEncodeType
        result = 31 * result + byIPFrameType
        result = 31 * result + byFrameType
        result = 31 * result + descList.size
        return result
    }

    /**
     * Leaves out the buffer and descList, so logging a pack never dumps frame bytes.
     */
    override fun toString(): String {
        return "AVPack(m_iChannel=$m_iChannel, m_iSourceLength=$m_iSourceLength, m_lTime=$m_lTime, m_bkeyFrame=$m_bkeyFrame, m_iVideoWidth=$m_iVideoWidth, m_iVideoHeight=$m_iVideoHeight, m_lRelativeTime=$m_lRelativeTime, m_iFrameIndex=$m_iFrameIndex, m_iStreamID=$m_iStreamID, m_iEncodeType=$m_iEncodeType, byIPFrameType=$byIPFrameType, byFrameType=$byFrameType)"
    }


}
