package com.sdk.deviceaccess.bean.task

/**
 * des 回放任务
 */
class PlaybackStreamTask : BaseTask(false) {
    /** 码流类型 2--维持不变（上一次的码流）1--主码流 2--子码流  */
    var streamType = 0

    /** 录像类型 0--全部录像 1--定时录像 2--手动录像 3--报警录像  */
    var recordType = 0

    /** 开始时间  */
    var startTime = 0

    /** 结束时间  */
    var endTime = 0

    /**
     * Log summary with base fields first, then stream type, record type and the time range as raw
     * ints.
     */
    override fun toString(): String {
        return "PlaybackStreamTask(" + super.toString() + " streamType=" + streamType + ", recordType=" + recordType + ", startTime=" + startTime + ", endTime=" + endTime + ")"
    }
}
