/*
 * Holds the filters and paging values for an event list request. Being a data class, it gets
 * equals and copy(), so a variant can be made by changing single fields. Every field is nullable
 * but starts as an empty string, empty list or zero.
 */
package com.sdk.cloudnetsdk.reqBean

import com.sdk.cloudnetsdk.rpyBean.EventAttr

data class EventListReq(
    var lastId: String? = "",
    var aiRuleType: List<Int>? = emptyList(),
    var alarmType: List<Int>? = emptyList(),
    var beginTime: Long? = 0,
    var channels: List<EventChannel>? = emptyList(),
    var chlIds: List<String>? = emptyList(),
    var endTime: Long? = 0,
    var pageNum: Int? = 0,
    var pageSize: Int? = 0,
    var siteIds: List<String>? = emptyList(),
    var sns: List<String>? = emptyList(),
    var eventTypes: List<String>? = emptyList(),
    var fuzzyLicenceNum: String? = "",
    var fuzzyPerson: String? = "",
    var licenceRecognition: List<Int>? = emptyList(),
    var faceRecognition: List<Int>? = emptyList(),
    var ruleCondition: List<EventAttr>? = emptyList(),
    )
