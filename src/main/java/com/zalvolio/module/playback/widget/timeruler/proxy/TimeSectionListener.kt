package com.zalvolio.module.playback.widget.timeruler.proxy

import android.graphics.Bitmap

/**
 * Reports from a time bar to the playback page. Positions are absolute times in seconds.
 */
interface TimeSectionListener {
    fun onTimeRulerDrag(position: Int)
    fun onTimeRulerDragOutOfClips(position: Int)
    fun onTimeRulerDragStop(position: Int)
    fun onTimeRulerClickDown(position: Int)
    fun onTimeRulerClickUp(position: Int)

    /** The download range changed; both offsets are seconds from dayTime, the day start. */
    fun onDownloadTimeChange(downLoadStartTimeOffset: Int, downLoadEndTimeOffset: Int, dayTime: Int)

    /** The download range was dragged past its longest allowed length. */
    fun onDownloadTimeMax()

    /** A thumbnail for imgTime if one is at hand; otherwise it is fetched and comes back later. */
    fun onRequestThumbnailFrame(
        devId: String,
        channelIndex: Int,
        streamType: Int,
        imgWidth: Float,
        imgHeight: Float,
        imgTime: Int,
        isLongPressedFramTask: Boolean
    ): Bitmap?

    fun onCurrentTimeThumbnailFrameResponse(bitmap: Bitmap, time: Int, rulerTime: Int)
}
