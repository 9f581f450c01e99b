/*
 * Turns a device API task's observer callbacks into the result of a suspended coroutine. A success
 * resumes it with the reply as an ApiCustomResult, and an error resumes it with a plain BaseResult
 * that holds the error code and task id, so the caller gets a result object on failure too.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

internal class ApiCustomCallback(private val requester: CommonRequester, private val resultCoroutine: CancellableContinuation<BaseResult?>
) : DeviceApiTaskObserver {

    override fun onApiTaskSuccess(taskId: Int, bean: Any?) {
        requester.resumeSafe(resultCoroutine,bean as ApiCustomResult?)

    }

    override fun onApiTaskError(taskId: Int, dwErrCode: Int) {
        // The error result is a bare BaseResult, and callers tell it apart from a success by its
        // non-null dwErrCode.
        val result=BaseResult()
        result.dwErrCode =dwErrCode
        result.taskId=taskId
        requester.resumeSafe(resultCoroutine, result)
    }
}
