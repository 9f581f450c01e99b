/*
 * Callback for reporting a render timestamp in milliseconds and for signalling that recording
 * stopped.
 */
package com.sdk.mediacodec

interface H264FFPlayRenderCallBack {
    fun H264FFPlayRenderCallBack_Notify_Render(timeMs: Long)
    fun H264FFPlayRenderCallBack_Notify_StopRecord()
}
