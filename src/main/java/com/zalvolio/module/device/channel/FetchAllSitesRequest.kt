package com.zalvolio.module.device.channel

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteListRpy
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 小区列表
 */
private suspend fun requestSiteList(
    configState: String,
    pubRequest: Any?,
    requester: CommonRequester
): ResponseResultRpy<SiteListRpy>? {
    // The call suspends until SiteRequestCallback resumes it. If no callback ever arrives, it
    // stays suspended until cancelled.
    return suspendCancellableCoroutine { continuation ->
        CloudNetSDK.getInstance().request(
            configState,
            pubRequest,
            SiteRequestCallback(requester, continuation)
        )
    }
}
