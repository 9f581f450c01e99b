/*
 * Runs a presets query through CommonRequester with a 50000 timeout and sends the outcome to one
 * of three callbacks. A Success that carries a device error code goes to onFailed, and any other
 * Success goes to onSuccess. Failed and Error both go to onError.
 */
package com.zalvolio.module.live.single

import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.deviceaccess.devapi.result.PresetsResult
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.repository.CommonRequester

suspend fun queryDevicePresetsJni(
    devId: String,
    channel: Int,
    requestType: String,
    onFailed: (Int, BaseResult) -> Unit = QueryDevicePresetsOnFailed,
    onSuccess: suspend (PresetsResult) -> Unit,
    onError: (e: Throwable?, errMsg: String) -> Unit = QueryDevicePresetsOnError
) {
    val requester = CommonRequester.getInstance()
    val response = requester.doJNITimeOutRequest(50000) {
        queryDeviceDataJni(requestType, devId, channel, requester)
    }
    when (response) {
        is Success -> {
            val data = response.data
            // 设备返回了错误码时按失败处理
            if (data is BaseResult && data.dwErrCode != null) {
                onFailed(data.dwErrCode ?: 0, data)
            } else {
                // Every Success without an error code is cast to PresetsResult, so requestType
                // must name a query whose result has that type.
                onSuccess(data as PresetsResult)
            }
        }
        is Failed -> onError(null, response.failedReason)
        is Error -> onError(response.error, response.errorMsg ?: "")
    }
}
