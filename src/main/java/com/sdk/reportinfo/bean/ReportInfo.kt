/*
 * Top-level report record with identity, platform and version strings, an rt value and an
 * ItemInfo; clone copies the strings and rt and deep-clones items.
 */
package com.sdk.reportinfo.bean

class ReportInfo(
    var id: String = "",// 数据上报ID
    var appId: String = "",// SDK接口授权appid（SDk授权，用户名）
    var platform: String = "",// 平台名
    var version: String = "",// 上报版本号
    var rt: Long = 0L,
    var items: ItemInfo = ItemInfo()
) {
    fun clone():ReportInfo{
        val ret = ReportInfo()
        ret.id = id
        ret.appId = appId
        ret.platform = platform
        ret.version = version
        ret.rt = rt
        ret.items = items.clone()
        return ret
    }
}
