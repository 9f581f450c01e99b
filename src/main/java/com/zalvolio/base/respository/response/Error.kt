/*
 * Failed state; errorMsg reads the Throwable's message, which may be null.
 */
package com.zalvolio.base.respository.response

/**
 * 异常状态
 * @param error 请求抛出的异常
 */
data class Error<T>(val error: Throwable) : StateResponse<T>() {
    val errorMsg: String?
        get() = error.message
}
