/*
 * Adds frame-query parameters to the base task: stream type and start time, plus interval and
 * frame count, which both default to 5. isOnceTask starts false.
 */
package com.sdk.deviceaccess.bean.task

/**
 * des 查询回放一次性任务（抽帧查询）
 */
class PlaybackSearchFrameTask : BaseTask(false) {
    /** 码流类型  */
    var streamType = 0

    /** 开始时间  */
    var startTime = 0

    /** 间隔时间  */
    var spaceTime = 5

    /** 帧数  */
    var frameNum = 5

    override fun toString(): String {
        return "PlaybackSearchFrameTask(" + super.toString() + " streamType=" + streamType + ", startTime=" + startTime + ", spaceTime=" + spaceTime + ", frameNum=" + frameNum + ")"
    }
}
