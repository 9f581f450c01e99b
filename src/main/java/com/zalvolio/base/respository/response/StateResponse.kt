/*
 * Factories wrap a value, a failure reason or a Throwable in the matching subclass and return it
 * typed as StateResponse.
 */
package com.zalvolio.base.respository.response

open class StateResponse<T> : BaseResponse<T>() {
    companion object {

        fun <T> success(data: T): StateResponse<T> {
            return Success(data)
        }

        fun <T> failed(failedReason: String): StateResponse<T> {
            return Failed(failedReason)
        }

        fun <T> error(error: Throwable): StateResponse<T> {
            return Error(error)
        }
    }
}
