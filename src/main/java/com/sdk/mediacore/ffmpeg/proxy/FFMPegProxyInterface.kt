/*
 * Recording contract: startWriteMP4 returns an id, and writeMP4 and stopWriteMP4 address that
 * recorder by the same id.
 */
package com.sdk.mediacore.ffmpeg.proxy

import com.sdk.common.datadefine.mediautils.bean.AVPack

interface FFMPegProxyInterface {
    fun init()
    fun quit()
    fun startWriteMP4(filePath: String, fileName: String, observer: FFMPegObserver): Int
    fun stopWriteMP4(decodeId: Int)
    fun writeMP4(avPack: AVPack, decodeId: Int)
}
