/*
 * Timing breakdown for one stream request, keyed by cid: connection, login, stream request, decode
 * and render costs; clone returns a field-by-field copy.
 */
package com.sdk.reportinfo.bean

class ReqVideoInfo(
    var cid: String = "",
    var connCost: Long = 0L,// 连接耗时
    var loginCost: Long = 0L,// 登陆耗时
    var reqStreamCost: Long = 0L,// 请求流耗时
    var decodeCost: Long = 0L,// 解码时长
    var renderCost: Long = 0L// 渲染时长
) {
    fun clone():ReqVideoInfo{
        val ret = ReqVideoInfo()
        ret.cid = cid
        ret.connCost = connCost
        ret.loginCost = loginCost
        ret.reqStreamCost = reqStreamCost
        ret.decodeCost = decodeCost
        ret.renderCost = renderCost
        return ret
    }
}
