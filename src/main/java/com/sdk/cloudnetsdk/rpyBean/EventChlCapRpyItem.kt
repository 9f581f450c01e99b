/*
 * Describes one channel by its capability, name, serial strings and status integers, each
 * defaulting to empty or zero.
 */
package com.sdk.cloudnetsdk.rpyBean

data class EventChlCapRpyItem(
        var capability: String? = "",
        var chlIndex: Int? = 0,
        var chlName: String? = "",
        var chlSn: String? = "",
        var onlineStatus: Int? = 0,
        var sn: String? = "",
        var status: Int? = 0
)
