/*
 * Forwards the SDK task callbacks to a waiting coroutine through the requester's resumeSafe. Both
 * outcomes resume with a BaseResult, so errors reach the caller as values, not exceptions.
 */
package com.zalvolio.module.live.single

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

class BasicConfigTaskObserver(
    private val requester: CommonRequester,
    private val resultCoroutine: CancellableContinuation<BaseResult>
): DeviceApiTaskObserver {
    override fun onApiTaskSuccess(taskId: Int, bean: Any?) {
        // The bean is cast to BaseResult, so a bean of any other type throws here.
        requester.resumeSafe(resultCoroutine, bean as BaseResult)
    }

    override fun onApiTaskError(taskId: Int, dwErrCode: Int) {
        // The error is packed into a fresh BaseResult whose dwErrCode is set. The request
        // functions test that field to send the result to onFailed.
        requester.resumeSafe(resultCoroutine, BaseResult().apply {
            this.dwErrCode = dwErrCode
            this.taskId = taskId
        })
    }
}
