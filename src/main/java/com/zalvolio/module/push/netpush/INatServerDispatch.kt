/*
 * Defines url-keyed handlers for raw push bytes, and a helper that parses those bytes as JSON into
 * NatPushMessage, returning null on null input or any failure.
 */
package com.zalvolio.module.push.netpush

import com.sdk.common.utils.GsonUtils
import java.lang.reflect.Type

interface INatServerDispatch {
    val url: String
    fun execute(pData: ByteArray)
}

fun <T> INatServerDispatch.parseData(pData: ByteArray?, type: Type): NatPushMessage<T>? {
    return try {
        pData?.let {
            GsonUtils.fromJson<NatPushMessage<T>>(String(it), type)
        }
    } catch (ignored: Throwable) {
        null
    }
}
