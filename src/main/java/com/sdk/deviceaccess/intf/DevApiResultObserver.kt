/*
 * Generic callback that gets either a typed result or an integer error code.
 */
package com.sdk.deviceaccess.intf

interface DevApiResultObserver<T> {

    fun onSuccess(result: T)

    fun onFailed(errCode: Int)
}
