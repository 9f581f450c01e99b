/*
 * Bridges device API task callbacks to a single suspended coroutine through requester.resumeSafe.
 * On success the coroutine resumes with the bean cast to ApiCustomResult. On error it resumes with
 * a new BaseResult that carries only the error code and the task id.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

//升级IPC
class UpgradeIpcTaskObserver constructor(
    private val requester: CommonRequester,
    private val resultCoroutine: CancellableContinuation<BaseResult>
) :
    DeviceApiTaskObserver {

    override fun onApiTaskSuccess(taskId: Int, bean: Any?) {
        requester.resumeSafe(resultCoroutine, (bean as ApiCustomResult))
    }

    override fun onApiTaskError(taskId: Int, dwErrCode: Int) {
        // Callers tell this path apart by checking for a BaseResult whose dwErrCode is non-null.
        val baseResult = BaseResult().apply {
            this.dwErrCode = dwErrCode
            this.taskId = taskId
        }
        requester.resumeSafe(resultCoroutine, baseResult)
    }
}
