package com.zalvolio.module.playback.widget.timeruler.proxy

import com.zalvolio.module.playback.manager.cache.BitmapCacheBean
import com.zalvolio.module.playback.widget.timeruler.bean.VideoClip

/**
 * What the playback page drives on both time bars (the zoomable ruler and the landscape seek line).
 * Times are seconds: the day start is absolute, the offset is counted from it.
 */
interface TimeSectionProxyInterface {
    fun startDownLoad()
    fun stopDownLoad()
    fun setTimeSectionListener(listener: TimeSectionListener)
    fun setThumbnails(bitmapCacheBean: BitmapCacheBean)
    fun setVideoClip(videoClips: List<VideoClip>)
    fun setTimeOffset(timeOffset: Int)
    fun getTimeOffset(): Int
    fun setCurrentDayStartTime(dayStartTime: Int)
    fun setDeviceInfo(devId: String, channelIndex: Int, streamType: Int)
}
