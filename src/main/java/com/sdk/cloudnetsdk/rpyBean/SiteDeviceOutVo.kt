package com.sdk.cloudnetsdk.rpyBean

import com.sdk.cloudnetsdk.reqBean.EventChannel

// 对应资源下的设备（设备、通道、SN）
data class SiteDeviceOutVo(

var devName:String?="",
var siteDeviceChlOutVos:List<EventChannel>? = emptyList(),
var sn:String?="",
)
