/*
 * Turns the callback-based cloud SDK request for a site's channel list into a suspending call.
 * Both callbacks resume the coroutine through the given requester's resumeSafe, so a failure comes
 * back as an ordinary reply rather than as an exception.
 */
package com.zalvolio.module.device.channel

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.CloudNetSDK.CloudNetReqCallBack
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCListRpy
import com.sdk.logsdk.TLog
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 设备ipc列表 请求函数
 */
suspend fun CommonRequester.siteAllChannelRequest(url: String, reqBean: Any?, requester: CommonRequester) : ResponseResultRpy<SiteIPCListRpy> {
    return suspendCancellableCoroutine { continuation ->
        CloudNetSDK.getInstance().request(url, reqBean, object : CloudNetReqCallBack<ResponseResultRpy<SiteIPCListRpy>> {
            override fun onSuccess(rpy: ResponseResultRpy<SiteIPCListRpy>) {
                requester.resumeSafe(continuation, rpy)
            }

            override fun onFailed(errCode: Int, errMsg: String?) {
                // The SDK error is repacked into a reply with no payload, whose basic part holds
                // the error code and message, so callers must read basic.code to tell it from a
                // success.
                val basicRpy = BasicRpy()
                basicRpy.code = errCode
                basicRpy.msg = errMsg
                val noFailed = ResponseResultRpy<SiteIPCListRpy>()
                noFailed.basic = basicRpy
                requester.resumeSafe(continuation, noFailed)
                // The error is logged only after the coroutine has been resumed.
                TLog.e("netRequest", "errCode:" + errCode + ", errMsg:" + errMsg)
            }
        })
    }
}
