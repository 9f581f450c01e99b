/*
 * Turns the device SDK's task callbacks into a coroutine result. Each callback passes one value to
 * requester.resumeSafe with the stored continuation: the SDK's ApiCustomResult on success, or a
 * new BaseResult that carries the error.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

class CheckNvrVersionObserver(
    private val requester: CommonRequester,
    private val resultCoroutine: CancellableContinuation<BaseResult?>
) : DeviceApiTaskObserver {
    override fun onApiTaskSuccess(taskId: Int, bean: Any?) {
        requester.resumeSafe(resultCoroutine, bean as ApiCustomResult?)
    }

    override fun onApiTaskError(taskId: Int, dwErrCode: Int) {
        // Error results carry dwErrCode and taskId. CheckNvrVersionRequest treats a non-null
        // dwErrCode as the sign of failure.
        val response = BaseResult()
        response.dwErrCode = dwErrCode
        response.taskId = taskId
        requester.resumeSafe(resultCoroutine, response)
    }
}
