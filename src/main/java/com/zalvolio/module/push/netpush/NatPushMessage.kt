/*
 * JSON envelope of a routed push, holding its url and a generically typed data payload.
 */
package com.zalvolio.module.push.netpush

import com.google.gson.annotations.SerializedName

class NatPushMessage<T> {
    @SerializedName("url")
    private val url: String = ""

    @SerializedName("data")
    val data: T? = null
}
