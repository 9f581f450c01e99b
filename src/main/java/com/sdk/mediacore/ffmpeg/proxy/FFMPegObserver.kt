/*
 * Listener passed to startWriteMP4 and stored with the recorder id. Every method has an empty
 * default body, so an implementer overrides only the events it needs.
 */
package com.sdk.mediacore.ffmpeg.proxy

import android.graphics.Bitmap

interface FFMPegObserver {

    fun onStartRecorder(decodeId: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {}

    fun onStopRecorder(decodeId: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {}

    fun onStopPartRecorder(decodeId: Int, fileName: String, filePath: String, coverBitmap: Bitmap?) {}

    fun replyFrameIndex(isKeyFrame: Boolean, frameIndex: Int, streamID: Int) {

    }
}
