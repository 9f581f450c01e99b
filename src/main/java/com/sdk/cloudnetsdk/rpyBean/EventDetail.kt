/*
 * Holds one event record as a mutable data class, with every field nullable and defaulting to
 * zero, empty text, an empty list or a new ExtData.
 */
package com.sdk.cloudnetsdk.rpyBean

/**
 * Because every parameter has a default, Kotlin also generates a no-argument JVM constructor, and
 * equals, hashCode and copy cover all listed fields, so two events that differ only in ttl are
 * unequal.
 */
data class EventDetail(
var alarmPushInfos:List<AlarmPushInfo>?= emptyList(),
var alarmRuleStatus:Int?=0,
var alarmType:Int?=0,
var chlIndex:Int?=0,
var devName:String?="",
var endTime:String?="",
var eventId:String?="",
var eventName:String?="",
var eventSourceId:String?="",
var eventSourceName:String?="",
var sourceType:Int?=0,
var eventStatus:Int?=0,
var eventTime:String?="",
var eventType:String?="",
var extData:ExtData?=ExtData(),
var extension:String?="",
var id:String?="",
var images:List<ImgInfo>?= emptyList(),
var priority:Int?=0,
var pictureType:Int?=0,
var alarmInfoType:Int?=0,
var ruleType:Int?=0,
var siteId:String?="",
var siteName:String?="",
var sn:String?="",
var tobMerchantId:String?="",
var tobUserId:String?="",
var ttl:String?=""
)
