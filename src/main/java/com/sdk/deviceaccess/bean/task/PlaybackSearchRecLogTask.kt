package com.sdk.deviceaccess.bean.task

/**
 * des 查询回放录像文件一次性任务
 */
class PlaybackSearchRecLogTask : BaseTask(true) {
    /** 录像类型 0--全部录像 1--定时录像 2--手动录像 3--报警录像  */
    var recordType = 0

    /** 开始时间  */
    var startTime = 0

    /** 结束时间  */
    var endTime = 0

    /** 设备时区  */
    var timeZone = 0

    /**
     * Start, end and timeZone print as the raw ints. No time conversion happens here.
     */
    override fun toString(): String {
        return "PlaybackSearchRecLogTask(" + super.toString() + " recordType=" + recordType + ", startTime=" + startTime + ", endTime=" + endTime + ", timeZone=" + timeZone + ")"
    }
}
