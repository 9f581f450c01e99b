/*
 * Mutable holder for a cid and three cost values starting at zero.
 */
package com.sdk.deviceaccess.bean

class LiveStreamReportInfo {
    var cid: String? = null
    var connCost: Long = 0 //连接耗时
    var loginCost: Long = 0 //登录耗时
    var streamCost: Long = 0 //收流耗时
}
