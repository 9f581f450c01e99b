/*
 * Fetches a device's basic configuration by running basicConfigTask inside the requester's timeout
 * wrapper. It then calls exactly one of onFailed, onSuccess or onError, depending on the wrapper's
 * result type and the payload's dwErrCode.
 */
package com.zalvolio.module.live.single

import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.deviceaccess.devapi.result.DeviceBasicConfig
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.respository.response.Error
import com.zalvolio.common.repository.CommonRequester

suspend fun deviceBasicConfigRequest(
    devId: String,
    chlIndex: Int,
    requestType: String,
    onFailed: (dwErrCode: Int, baseResult: BaseResult) -> Unit = BasicConfigFailedHandler::invoke,
    onSuccess: suspend (DeviceBasicConfig) -> Unit,
    onError: (e: Throwable?, s: String) -> Unit = BasicConfigErrorHandler::invoke,
) {
    val requester = CommonRequester.instance
    // requestType is passed to basicConfigTask first. That function's order is (type, devId,
    // chlIndex), not this function's own parameter order.
    val baseResult =
        requester.doJNITimeOutRequest<BaseResult>(50000L) { basicConfigTask(requestType,devId,chlIndex, requester) }
    when (baseResult) {
        is Success<*> -> {
            val data = baseResult.data
            // A non-null dwErrCode means the observer turned an SDK error into a BaseResult, so it
            // is treated as a failure.
            if (data is BaseResult && data.dwErrCode != null) {
                onFailed(data.dwErrCode?:0, data)
            } else {
                // Any other payload is cast to DeviceBasicConfig; a mismatched type throws.
                val info = data as DeviceBasicConfig
                onSuccess(info)
            }
        }
        is Failed -> {
            onError(null, baseResult.failedReason)
        }
        is Error -> {
            // A null error message is passed on as an empty string.
            onError(baseResult.error, baseResult.errorMsg ?: "")
        }
    }
}
