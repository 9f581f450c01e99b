/*
 * Feeds CloudNetSDK replies for a channel list into a suspended coroutine. A success hands the
 * parsed reply straight to requester.resumeSafe. A failure puts the error code and message into a
 * BasicRpy inside a new ResponseResultRpy, so the caller reads both outcomes from the same reply
 * type through its basic field.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCRecord
import com.sdk.logsdk.TLog
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges a CloudNetSDK channel-list callback into a coroutine. The SDK parses the reply into the
 * type argument given here.
 */
internal class CloudNetCallback(private val requester: CommonRequester, private val resultCoroutine: CancellableContinuation<ResponseResultRpy<List<SiteIPCRecord>?>>) :
    CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<List<SiteIPCRecord>?>> {
    override fun onSuccess(rpy: ResponseResultRpy<List<SiteIPCRecord>?>) {
        requester.resumeSafe(resultCoroutine, rpy)

    }

    override fun onFailed(errCode: Int, errMsg: String?) {
        val basicRpy = BasicRpy()
        basicRpy.code = errCode
        basicRpy.msg = errMsg
        // Only basic is set on the failure reply, and the record list is left as the constructor
        // gives it.
        val rspResultRpy= ResponseResultRpy<List<SiteIPCRecord>?>().apply {
            basic=basicRpy
        }
        requester.resumeSafe(resultCoroutine,rspResultRpy)

        // The error is logged after the coroutine has been resumed.
        TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
    }
}
