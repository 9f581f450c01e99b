/*
 * Callback through which AppInfoReportManager's loop delivers each pending info string.
 */
package com.sdk.report.appinfo.intf

interface AppInfoReportInterface {
    fun reportInfo(info:String)
}
