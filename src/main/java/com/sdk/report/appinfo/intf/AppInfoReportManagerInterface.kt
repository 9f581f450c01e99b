/*
 * Lifecycle contract for the reporter: register a callback, call init once, start and stop
 * reporting, queue info, and quit on exit.
 */
package com.sdk.report.appinfo.intf

interface AppInfoReportManagerInterface {

    fun setReportInfoInterface(appInfoReportInterface: AppInfoReportInterface)

    fun reportAppInfo(info:String)
    /**
     * 应用初始化一次
     */
    fun init()

    /**
     * 开启数据上报
     */
    fun start()

    /**
     * 停止数据上报
     */
    fun stop()

    /**
     * 应用退出时 最后再销毁资源
     */
    fun quit()
}
