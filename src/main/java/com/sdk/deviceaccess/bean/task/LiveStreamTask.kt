/*
 * Adds the live-stream choices to the base task: stream type, an audio flag and optional change
 * info. The task is built with isOnceTask false.
 */
package com.sdk.deviceaccess.bean.task

import com.sdk.common.datadefine.device.ChangeLiveStreamInfo

/**
 * des 实时流任务
 */
class LiveStreamTask : BaseTask(false) {
    /** 码流类型  */
    var streamType = 0

    /** 是否需要音频  */
    var byAudio = 0

    /** 变更码流还是分辨率信息  */
    var changeLiveStreamInfo: ChangeLiveStreamInfo? = null

    override fun toString(): String {
        return "LiveStreamTask(" + super.toString() + " streamType=" + streamType + ", byAudio=" + byAudio + ", changeLiveStreamInfo=" + changeLiveStreamInfo + ")"
    }
}
