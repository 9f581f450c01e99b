/*
 * Data class of five nullable channel fields; equality and copy cover all five.
 */
package com.sdk.cloudnetsdk.reqBean

data class EventChannel(
    var chlId: String? = "",
    var chlIndex: Int? = 0,
    var chlName: String? = "",
    var chlSn: String? = "",
    var sn: String? = "",
)
