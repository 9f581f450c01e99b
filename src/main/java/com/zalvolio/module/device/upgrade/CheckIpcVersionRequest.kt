package com.zalvolio.module.device.upgrade

import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun checkIpcVersionRequest(
    devId: String,
    req: ApiCustomReq,
    requester: CommonRequester
) = suspendCancellableCoroutine<BaseResult?> { con ->
    val callback = ApiCustomCallback(requester, resultCoroutine = con)

    // queryApiCustom returns a task id. Only a positive id is executed, and running that task is
    // what ends up calling the callback.
    commonDeviceAccessManager.queryApiCustom(devId, req, callback).let {
        if (it > 0) {
            commonDeviceAccessManager.exeTask(it)
        }
    }
}
