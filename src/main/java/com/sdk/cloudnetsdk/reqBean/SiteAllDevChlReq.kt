/*
 * Carries site and serial filters with paging values; the lists default to empty, the flag to
 * false and the paging values to zero.
 */
package com.sdk.cloudnetsdk.reqBean

data class SiteAllDevChlReq(
    var returnDev: Boolean? = false,
    var siteIds: List<String>? = emptyList(),
    var snList: List<String>? = emptyList(),
    var pageNum: Int = 0,
    var pageSize: Int = 0,
)
