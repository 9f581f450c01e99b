/*
 * Wraps the callback-based CloudNetSDK.request in suspendCancellableCoroutine, so execute suspends
 * until FetchAllSitesCallBack hands a result to the continuation.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.CloudNetSDK
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

class FetchAllSitesRequestCall(
    private val url: String,
    private val reqBean: Any?,
    private val requester: CommonRequester,
) {
    suspend fun execute(): Any? {
        return suspendCancellableCoroutine {
            CloudNetSDK.getInstance().request(url, reqBean, FetchAllSitesCallBack(requester, it))
        }
    }
}
