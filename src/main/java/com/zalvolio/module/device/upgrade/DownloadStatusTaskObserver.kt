/*
 * Turns the device API callbacks of a download status query into the value that
 * downloadStatusQuery returns. On success the ApiCustomResult is passed on, and on failure a
 * BaseResult is built with the error code and task id. Both paths resume the continuation via
 * requester.resumeSafe.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

class DownloadStatusTaskObserver(private val requester: CommonRequester, private val resultCoroutine: CancellableContinuation<BaseResult?>): DeviceApiTaskObserver {
    override fun onApiTaskSuccess(taskId: Int, result: Any?) {
        // The cast throws if the result is anything other than an ApiCustomResult or null.
        val resulthand: ApiCustomResult? = result as ApiCustomResult?
        requester.resumeSafe(resultCoroutine, resulthand)
    }

    override fun onApiTaskError(taskId: Int, dwError: Int) {
        val result = BaseResult()
        result.dwErrCode = dwError
        result.taskId = taskId
        requester.resumeSafe(resultCoroutine, result)
    }
}
