/*
 * Both observer callbacks end in requester.resumeSafe on the same continuation. The waiting
 * coroutine therefore gets a BaseResult on either path and must tell success from error by its
 * fields.
 */
package com.zalvolio.module.live.single

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes queryDeviceDataJni's coroutine with the device's result, or with a BaseResult carrying
 * the error code and task id.
 */
class QueryDeviceDataCallback(
    private val requester: CommonRequester,
    private val cont: CancellableContinuation<BaseResult>
) : DeviceApiTaskObserver {
    override fun onApiTaskSuccess(taskId: Int, bean: Any?) {
        // Expects bean to be a non-null BaseResult; any other value makes the cast throw.
        requester.resumeSafe(cont, bean as BaseResult)
    }

    override fun onApiTaskError(taskId: Int, dwErrCode: Int) {
        // The error result holds only the code and the task id; its other fields keep whatever
        // BaseResult() sets.
        requester.resumeSafe(cont, BaseResult().apply {
            this.dwErrCode = dwErrCode
            this.taskId = taskId
        })
    }
}
