/*
 * Groups EventAttr lists in three categories, each defaulting to empty rather than null.
 */
package com.sdk.cloudnetsdk.rpyBean

data class NormalAlarm (
    var ai_event :List<EventAttr> ?= emptyList(),
    var device_event :List<EventAttr> ?=  emptyList(),
    var normal_event :List<EventAttr> ?= emptyList()
)
