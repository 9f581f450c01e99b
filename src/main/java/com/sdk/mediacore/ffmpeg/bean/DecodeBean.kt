/*
 * Bundles one decode request: an id, the file's path and name, the observer that receives FFmpeg
 * callbacks, and an optional cover bitmap.
 */
package com.sdk.mediacore.ffmpeg.bean

import android.graphics.Bitmap

import com.sdk.mediacore.ffmpeg.proxy.FFMPegObserver

class DecodeBean {
    var decodeId = 0;
    var filePath: String = ""//文件路径
    var fileName: String = "" //文件名称
    /**
     * This field has no initializer, and the only constructor assigns it, so every instance needs
     * an observer.
     */
    var ffmpegObserver: FFMPegObserver//ffmpeg回调
    /**
     * Stays null when the caller passes no thumbnail.
     */
    var coverBitmap: Bitmap? = null;//解码的缩略图

    constructor(
        decodeId: Int,
        filePath: String,
        fileName: String,
        ffmpegObserver: FFMPegObserver,
        coverBitmap: Bitmap?
    ) {
        this.decodeId = decodeId
        this.filePath = filePath
        this.fileName = fileName
        this.ffmpegObserver = ffmpegObserver
        this.coverBitmap = coverBitmap
    }
}
