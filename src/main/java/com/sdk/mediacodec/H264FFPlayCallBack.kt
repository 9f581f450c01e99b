/*
 * Declares how a player reports playback status, current position and total ts duration (with a
 * real-time flag), and how it asks the host for a ts file's playback address. The nested Default
 * implementation ignores every notification.
 */
package com.sdk.mediacodec

interface H264FFPlayCallBack {
    // 摘要 :
    //     播放状态回调
    fun H264FFPlayCallBack_Notify_Status(status: Int)

    /**
     * 播放进度通知
     */
    fun H264FFPlayCallBack_Notify_Progress(currentTimeMs: Int)

    /**
     * 通知ts文件总时长
     */
    fun H264FFPlayCallBack_Notify_TotalTime(
        totalTimeMs: Int,
        bRealTime: Boolean
    )

    /**
     * 获取ts播放地址
     */
    fun H264FFPlayCallBack_Get_TsUrl(fileName: String?): String?

    class Default : H264FFPlayCallBack {
        override fun H264FFPlayCallBack_Notify_Status(status: Int) {
        }

        override fun H264FFPlayCallBack_Notify_Progress(currentTimeMs: Int) {
        }

        override fun H264FFPlayCallBack_Notify_TotalTime(totalTimeMs: Int, bRealTime: Boolean) {
        }

        // Ignores fileName and always answers null.
        override fun H264FFPlayCallBack_Get_TsUrl(fileName: String?): String? {
            return null
        }

    }
}
