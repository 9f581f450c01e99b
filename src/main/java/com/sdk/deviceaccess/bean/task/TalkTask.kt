package com.sdk.deviceaccess.bean.task

/**
 * des 语音对讲任务
 */
class TalkTask : BaseTask(false) {
    /** 声音采集输入端口索引 默认0 连续对讲填入  */
    var byMICIndex = 0

    /** 声音输出扬声器端口索引 默认0 连续对讲填入  */
    var bySPKIndex = 0

    /**
     * Both port indexes print as 0 unless set, which is their default.
     */
    override fun toString(): String {
        return "TalkTask(" + super.toString() + " byMICIndex=" + byMICIndex + ", bySPKIndex=" + bySPKIndex + ")"
    }
}
