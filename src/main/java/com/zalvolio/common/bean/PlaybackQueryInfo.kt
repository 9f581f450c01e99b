/*
 * Describes one playback query for a channel: stream type, record type, a time window in seconds
 * since the epoch, and a speed. checkSucc reports whether the channel has both a device serial and
 * a channel index.
 */
package com.zalvolio.common.bean

import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import java.io.Serializable
import java.util.Date

class PlaybackQueryInfo(
    val channelInfo: ChannelInfo,
    var streamType: Int = 1,
    var recordType: Int = -1,
    var startTime: Int = TimeUtils.getDateStartSecond(Date()),
    var speed: Float = 1.0f,
) : Serializable {

    // Lazily derived from the start day when not set explicitly
    var endTime: Int = 0
        get() {
            // Zero means unset, so the first read fills endTime from the day of startTime. A later
            // change to startTime no longer moves the stored endTime.
            if (field == 0) {
                field = TimeUtils.getDateEndSecondOffset1(Date(startTime * 1000L))
            }
            return field
        }

    fun checkSucc(): Boolean {
        return channelInfo.deviceSn.isNullOrEmpty().not() && channelInfo.chlIndex != 0
    }

    override fun toString(): String {
        return "PlaybackQueryInfo(channelInfo=$channelInfo, streamType=$streamType, recordType=$recordType, startTime=$startTime, endTime=$endTime, speed=$speed)"
    }

}
