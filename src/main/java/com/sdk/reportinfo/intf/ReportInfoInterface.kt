package com.sdk.reportinfo.intf

/**
 * 上报信息调用外部接口
 */
interface ReportInfoInterface {
    /**
     * 上报
     */
    fun reportInfo(info:String)
}
