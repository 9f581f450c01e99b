/*
 * Data class, so two items with equal chlIndex and sn compare equal.
 */
package com.sdk.cloudnetsdk.reqBean

data class EventChlCapReqItem (
    var chlIndex: Int? = 0,
    var sn: String? = ""
)
