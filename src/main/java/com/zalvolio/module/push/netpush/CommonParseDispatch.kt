package com.zalvolio.module.push.netpush

import java.lang.reflect.ParameterizedType

/**
 * A dispatch for one push url: parses the payload into the subclass's message type M (read from
 * the subclass's type arguments) and hands it to block; a payload that does not parse is dropped.
 */
abstract class CommonParseDispatch<D, M : NatPushMessage<D>> : INatServerDispatch {

    abstract val block: (M) -> Unit

    override fun execute(pData: ByteArray) {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        @Suppress("UNCHECKED_CAST")
        parseData<D>(pData, type)?.let { block(it as M) }
    }
}
