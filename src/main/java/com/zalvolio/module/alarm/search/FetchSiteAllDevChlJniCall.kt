/*
 * Turns the callback-based CloudNetSDK request into a suspending call. The coroutine waits until
 * FetchSiteAllDevChlCallBack, which receives this requester and the continuation, resumes it.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteAllDevChlRpy
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CommonRequester.fetchSiteAllDevChlJniCall(
    url: String,
    reqBean: Any,
): ResponseResultRpy<SiteAllDevChlRpy>? {
    // Because the wait is cancellable, the coroutine can be cancelled before the SDK answers.
    return suspendCancellableCoroutine { continuation ->
        CloudNetSDK.getInstance().request(
            url,
            reqBean,
            FetchSiteAllDevChlCallBack(
                this@fetchSiteAllDevChlJniCall,
                continuation
            )
        )
    }
}
