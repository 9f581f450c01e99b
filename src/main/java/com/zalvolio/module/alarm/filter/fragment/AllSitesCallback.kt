/*
 * Turns the SDK's site-list callback into a coroutine result by resuming the waiting continuation
 * through the requester, with either the reply or a failure reply that it builds.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.sdk.cloudnetsdk.rpyBean.SiteListRpy
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.common.repository.CommonRequester

import kotlinx.coroutines.CancellableContinuation

class AllSitesCallback(
    private val requester: CommonRequester,
    private val resultCoroutine: CancellableContinuation<Any?>
) : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<SiteListRpy>> {
    override fun onSuccess(rpy: ResponseResultRpy<SiteListRpy>?) {
        requester.resumeSafe(resultCoroutine, rpy)
    }
    override fun onFailed(code: Int, msg: String?) {
        // A failure is wrapped in a reply whose basic part carries the SDK code and message, so
        // callers can read basic.code whether the request succeeded or failed.
        val basic = BasicRpy()
        basic.code = code
        basic.msg = msg
        val response = ResponseResultRpy<String>()
        response.basic = basic
        requester.resumeSafe(resultCoroutine, response)
        TLog.e("netRequest", "errCode:$code, errMsg:$msg")
    }
}
