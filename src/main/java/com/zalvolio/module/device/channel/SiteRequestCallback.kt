/*
 * Bridges CloudNetSDK's site-list callback to the suspended coroutine in requestSiteList. Both
 * outcomes resume the continuation through CommonRequester.resumeSafe. onSuccess passes the reply
 * on, which may be null. onFailed builds a reply whose basic part carries the SDK error code and
 * message, so callers read a failure from the code like any server reply.
 */
package com.zalvolio.module.device.channel

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteListRpy
import com.sdk.logsdk.TLog
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

internal class SiteRequestCallback(
    private val requester: CommonRequester,
    private val continuation: CancellableContinuation<ResponseResultRpy<SiteListRpy>?>
) : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<SiteListRpy>> {
    override fun onSuccess(rpy: ResponseResultRpy<SiteListRpy>?) {
        requester.resumeSafe(continuation, rpy)
    }

    /**
     * errCode and errMsg are copied into a fresh BasicRpy, and the reply's data is left unset.
     */
    override fun onFailed(errCode: Int, errMsg: String?) {
        val basicRpy = BasicRpy()
        basicRpy.code = errCode
        basicRpy.msg = errMsg
        val responseResultRpy = ResponseResultRpy<SiteListRpy>()
        responseResultRpy.basic = basicRpy
        requester.resumeSafe(continuation, responseResultRpy)
        TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
    }

}
