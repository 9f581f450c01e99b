/*
 * Forwards the device SDK's task callbacks to a waiting coroutine through requester.resumeSafe. On
 * success it passes the SDK's ApiCustomResult. On error it passes a new BaseResult that holds the
 * error code and task id.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

class CheckVersionGuidObserver(
    private val requester: CommonRequester,
    private val resultCoroutine: CancellableContinuation<BaseResult?>
) : DeviceApiTaskObserver {
    override fun onApiTaskSuccess(taskId: Int, bean: Any?) {
        requester.resumeSafe(resultCoroutine, bean as ApiCustomResult?)
    }

    override fun onApiTaskError(taskId: Int, dwErrCode: Int) {
        // A non-null dwErrCode on this BaseResult lets callers tell an error apart from a real
        // ApiCustomResult.
        val response = BaseResult()
        response.dwErrCode = dwErrCode
        response.taskId = taskId
        requester.resumeSafe(resultCoroutine, response)
    }
}
