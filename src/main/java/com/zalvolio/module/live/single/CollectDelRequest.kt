package com.zalvolio.module.live.single

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.common.repository.CommonRequester

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Turns the callback API into one suspend call that resumes with the SDK bean or a built error
 * response.
 */
suspend fun collectDelRequest(url: String, reqBean: Any?, requester: CommonRequester): ResponseResultRpy<EmptyRpy> {
    return suspendCancellableCoroutine { cont ->
        CloudNetSDK.getInstance().request(url,
            reqBean,
            object : CloudNetSDK.CloudNetReqCallBack {
                override fun onSuccess(bean: Any?) {
                    requester.resumeSafe(cont, bean as ResponseResultRpy<EmptyRpy>?)
                }

                // SDK errors become a normal response carrying errCode and errMsg in basic, so
                // callers check one code path.
                override fun onFailed(errCode: Int, errMsg: String?) {
                    val basicRpy = BasicRpy()
                    basicRpy.code = errCode
                    basicRpy.msg = errMsg
                    val errBean = ResponseResultRpy<EmptyRpy>()
                    errBean.basic = basicRpy
                    requester.resumeSafe(cont, errBean)
                    TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                }
            })
    }
}
