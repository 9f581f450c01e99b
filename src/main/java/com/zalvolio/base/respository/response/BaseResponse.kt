/*
 * Base type exposing an optional data payload, null unless a subclass overrides it.
 */
package com.zalvolio.base.respository.response

open class BaseResponse<out T> {
    open val data: T? = null
}
