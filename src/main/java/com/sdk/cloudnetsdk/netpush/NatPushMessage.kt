/*
 * Gson-mapped push message envelope: the JSON keys url, basic and data fill these fields, and
 * basic carries the id, nonce, time and version metadata.
 */
package com.sdk.cloudnetsdk.netpush

import com.google.gson.annotations.SerializedName

class NatPushMessage<T> {
    @SerializedName("url")
    var url: String? = ""

    @SerializedName("basic")
    var basic: BasicInfo? = null

    /**
     * T is erased at runtime, so Gson needs a parameterized Type to build it.
     */
    @SerializedName("data")
    var data: T? = null

    class BasicInfo {
        @SerializedName("natInstId")
        var natInstId = 0

        @SerializedName("id")
        var id: String = ""

        @SerializedName("nonce")
        var nonce: Long = 0

        @SerializedName("time")
        var time: Long = 0

        @SerializedName("ver")
        var ver: String = ""
    }
}
