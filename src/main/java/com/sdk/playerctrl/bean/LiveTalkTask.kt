/*
 * Holds the settings of one task that its own comment calls talk (对讲). The type, device id,
 * channel index, stream type and audio flag come from the constructor, with stream type and audio
 * flag defaulting to 0. Recording type, time range, video size and the current stream info are
 * mutable fields that start at 0, an empty VideoSize and null.
 */
package com.sdk.playerctrl.bean

import com.sdk.common.datadefine.device.ChangeLiveStreamInfo
import com.sdk.common.datadefine.mediautils.bean.VideoSize

/*
* 对讲任务
* */
class LiveTalkTask(
    /**
     * 任务类型
     */
    var taskType: PlayerCtrlTaskType
    , /**
     * 设备id
     */
    var devId: String
    , /**
     * 通道索引
     */
    var channelIndex: Int
    , /**
     * 码流
     */
    var streamType: Int = 0
    , /**
     * 音频打开与否
     */
    var byAudio: Int = 0
) {

    /**
     * 录像类型
     */
    var recordType: Int = 0

    /**
     * 开始时间
     */
    var startTime: Int = 0

    /**
     * 结束时间
     */
    var endTime: Int = 0

    /**
     * 视频分辨率
     */
    var videoSize: VideoSize = VideoSize()

    /**
     * 当前码流信息
     */
    var lastChangeLiveStreamInfo: ChangeLiveStreamInfo? = null

    /**
     * Builds a debug string under the label ChannelInfo that lists every field, so talk tasks
     * print with the same prefix as the other task classes.
     */
    override fun toString(): String {
        return "ChannelInfo(" +
                "taskType=" + taskType +
                ", devId='" + devId + '\''.toString() +
                ", channelIndex=" + channelIndex +
                ", streamType=" + streamType +
                ", byAudio=" + byAudio +
                ", recordType=" + recordType +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", videoSize=" + videoSize +
                ", lastChangeLiveStreamInfo=" + lastChangeLiveStreamInfo +
                ')'.toString()
    }
}
