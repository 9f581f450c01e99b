/*
 * Bridges the callback-based device API to a coroutine. It registers a
 * CloudUpgradeInfoTaskObserver holding the continuation, starts the queued task, and suspends
 * until the observer resumes it with a custom result or an error-coded BaseResult.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun cloudUpgradeInfoQuery(devId: String, req: ApiCustomReq, requester: CommonRequester): BaseResult? {
    return suspendCancellableCoroutine { resultCoroutine ->

        val apiTaskObserver = CloudUpgradeInfoTaskObserver(requester, resultCoroutine)
        val queryTaskId = commonDeviceAccessManager.queryApiCustom(devId,req,apiTaskObserver)
        if(queryTaskId > 0){
            commonDeviceAccessManager.exeTask(queryTaskId)
        }
    }
}
