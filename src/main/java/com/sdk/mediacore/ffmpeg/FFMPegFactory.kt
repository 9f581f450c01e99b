/*
 * A singleton factory that hands out an FFmpeg proxy through its interface type by calling
 * FFMPegProxy.newProxyInstance.
 */
package com.sdk.mediacore.ffmpeg

import com.sdk.mediacore.ffmpeg.proxy.FFMPegProxy
import com.sdk.mediacore.ffmpeg.proxy.FFMPegProxyInterface

object FFMPegFactory {
    fun newFFMPegProxy(): FFMPegProxyInterface {
        return FFMPegProxy.newProxyInstance()
    }
}
