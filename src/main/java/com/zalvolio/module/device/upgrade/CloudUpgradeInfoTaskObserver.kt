/*
 * Receives the device API callbacks for a cloud upgrade info query and resumes the waiting
 * coroutine through requester.resumeSafe. As a result, cloudUpgradeInfoQuery returns either the
 * success result or a BaseResult carrying the error.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

class CloudUpgradeInfoTaskObserver(private val requester: CommonRequester, private val resultCoroutine: CancellableContinuation<BaseResult?>): DeviceApiTaskObserver {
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
