/*
 * Groups player-control constants: a reopen timeout, a one-second check interval, and integer
 * codes for stream type and audio state.
 */
package com.sdk.common.datadefine.device.cons

object PlayerCtrlCons {
    const val TIME_OUT_RETRY_OPENSTREAM = 15000

    const val INTERVAL_CHECK_THREAD: Long = 1000 //事务巡检周期 1秒

    class StreamType {
        companion object {
            const val LIVE_MAIN_STREAM = 0 // 主码流
            const val LIVE_SUB_STREAM = 1 // 子码流
        }
    }


    class ByAudio {
        companion object {
            const val AUDIO_OPEN = 0 // 音频打开
            const val AUDIO_CLOSE = 1 // 音频关闭
        }
    }
}
