package com.sdk.deviceaccess.bean.task

/**
 * des 查询回放有录像时间一次性任务
 */
class PlaybackSearchRecDateTask : BaseTask(true) {
    /**录像类型 0--全部录像 1--定时录像 2--手动录像 3--报警录像 */
    var recordType = 0

    /** 设备时区  */
    var timeZone = 0

    /** 是否属于监控点 一般本任务不需要  */
    var chIndexList: List<Int>? = null
    /**
     * chIndexList has no default list, so it prints as "null" until it is assigned.
     */
    override fun toString(): String {
        return "PlaybackSearchRecDateTask(" + super.toString() + " recordType=" + recordType + ", timeZone=" + timeZone + ") chIndexList = $chIndexList"
    }
}
