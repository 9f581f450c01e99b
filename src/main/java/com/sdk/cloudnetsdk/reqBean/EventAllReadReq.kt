/*
 * Request body of alarmType and ids lists, both empty by default.
 */
package com.sdk.cloudnetsdk.reqBean

class EventAllReadReq {
    var alarmType: List<Int>? = emptyList()
    var ids: List<String>? = emptyList()
}
