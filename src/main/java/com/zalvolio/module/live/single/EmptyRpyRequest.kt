/*
 * Turns one callback-based SDK request into a suspending call that returns the raw
 * ResponseResultRpy<EmptyRpy>. Both callbacks resume through the caller's requester. A failure is
 * reshaped so that its basic field carries the error code and message, which lets callers check a
 * single code field either way.
 */
package com.zalvolio.module.live.single

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 发送仅关注返回码的收藏类请求。
 */
internal suspend fun SingleLiveViewModel.requestEmptyRpy(
    url: String,
    reqBean: Any,
    requester: CommonRequester,
): ResponseResultRpy<EmptyRpy> = suspendCancellableCoroutine { continuation ->
    CloudNetSDK.getInstance().request(url, reqBean, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>?> {
        override fun onSuccess(rpy: ResponseResultRpy<EmptyRpy>?) {
            // The SDK reply is passed on as it is; the caller judges success by its basic code.
            requester.resumeSafe(continuation, rpy as ResponseResultRpy<EmptyRpy>)
        }

        override fun onFailed(errCode: Int, errMsg: String?) {
            // The SDK error code and message become the basic part of an empty response, so the
            // suspended caller still receives a result.
            val basicRpy = BasicRpy().apply {
                code = errCode
                msg = errMsg
            }
            val responseResultRpy: ResponseResultRpy<EmptyRpy> =
                ResponseResultRpy<EmptyRpy>().apply {
                    basic = basicRpy
                }
            requester.resumeSafe(continuation, responseResultRpy)
            TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
        }
    })
}
