/*
 * Turns the callback-based device API into one suspending call for an NVR upgrade. queryApiCustom
 * registers an UpgradeNvrTaskObserver that holds the continuation.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

//升级NVR设备
internal suspend fun upgradeNvrJniRequest(
    devId: String,
    req: ApiCustomReq,
    requester: CommonRequester
) = suspendCancellableCoroutine<BaseResult> { coroutine ->
        val taskId = commonDeviceAccessManager.queryApiCustom(
            devId,
            req,
            UpgradeNvrTaskObserver(requester, coroutine),
        )
        // With a non-positive id no task runs and the coroutine waits until it is cancelled.
        if (taskId > 0) commonDeviceAccessManager.exeTask(taskId)
    }
