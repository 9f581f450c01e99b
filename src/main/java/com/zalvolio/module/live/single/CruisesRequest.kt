/*
 * Runs cruisesTask under the requester's timeout wrapper, then sorts the outcome into one of three
 * callbacks.
 */
package com.zalvolio.module.live.single

import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.deviceaccess.devapi.result.CruisesResult
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.respository.response.Error
import com.zalvolio.common.repository.CommonRequester

suspend fun cruisesRequest(
    devId: String,
    chlIndex: Int,
    requestType: String,
    onFailed: (dwErrCode: Int, baseResult: BaseResult) -> Unit = CruisesFailedHandler::invoke,
    onSuccess: suspend (CruisesResult) -> Unit,
    onError: (e: Throwable?, s: String) -> Unit = CruisesErrorHandler::invoke,
) {
    val requester = CommonRequester.instance
    // The task runs with 50000L as its timeout argument. The requester wraps it in Success, Failed
    // or Error.
    val cruisesResult =
        requester.doJNITimeOutRequest<BaseResult>(50000L) { cruisesTask(requestType,devId, chlIndex, requester) }
    when (cruisesResult) {
        is Success<*> -> {
            val data = cruisesResult.data
            // A non-null dwErrCode marks the callback result the observer built for an SDK error,
            // so it goes to onFailed.
            if (data is BaseResult && data.dwErrCode != null) {
                onFailed(data.dwErrCode?:0, data)
            } else {
                // Any other payload is cast to CruisesResult; a different type throws.
                val info = data as CruisesResult
                onSuccess(info)
            }
        }
        is Failed -> {
            onError(null, cruisesResult.failedReason)
        }
        is Error -> {
            // A missing error message becomes an empty string, because onError takes a non-null
            // String.
            onError(cruisesResult.error, cruisesResult.errorMsg ?: "")
        }
    }
}
