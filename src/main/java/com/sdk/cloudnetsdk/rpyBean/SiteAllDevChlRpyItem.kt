/*
 * Holds one site's location fields, name and id, plus its channel and device lists; strings
 * default to empty, lists to empty.
 */
package com.sdk.cloudnetsdk.rpyBean

import com.sdk.cloudnetsdk.reqBean.EventChannel

data class SiteAllDevChlRpyItem (
    var city: String? = "",
    var country: String? = "",
    var county: String? = "",
    var location: String? = "",
    var province: String? = "",
    var siteDeviceChlOutVos: List<EventChannel> ?= emptyList(),
    var siteDeviceOutVos: List<SiteDeviceOutVo> ?= emptyList(),
    var siteId: String? = "",
    var siteName: String? = ""
)
