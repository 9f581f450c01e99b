/*
 * Wraps one custom device API query for devId in a suspending call. queryApiCustom registers a
 * CheckNvrVersionObserver that holds this coroutine's continuation, and the call returns whatever
 * result that observer resumes it with.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

class CheckNvrVersionApiCall(
    private val devId: String, private val req: ApiCustomReq,
    private val requester: CommonRequester
) {
    suspend operator fun invoke(): BaseResult? =
        suspendCancellableCoroutine { continuation ->
            val taskId = commonDeviceAccessManager.queryApiCustom(
                devId,
                req,
                CheckNvrVersionObserver(requester, continuation)
            )
            // The task runs only when queryApiCustom returns a positive id. The observer is passed
            // in at query time, before exeTask starts the task.
            if (taskId > 0) {
                commonDeviceAccessManager.exeTask(taskId)
            }
        }
}
