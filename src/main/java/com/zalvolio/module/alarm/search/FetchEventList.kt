/*
 * Turns one callback-style CloudNetSDK request for the alarm event list into a single suspending
 * call. It suspends with suspendCancellableCoroutine, sends reqBean to url, and returns whatever
 * the callbacks resume with. On success that is the SDK's own reply; on failure it is a reply
 * built from the error code and message. Because the function is inline, its body is copied into
 * each caller.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EventListRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * @param url
 * @param reqBean 请求报警信息参数集合
 */
suspend inline fun fetchEventList(
    url: String,
    reqBean: Any?,
    requester: CommonRequester
): ResponseResultRpy<EventListRpy> = suspendCancellableCoroutine {
    // Both callbacks resume the coroutine through requester.resumeSafe, so a failure reaches the
    // caller as a result rather than an exception.
    CloudNetSDK.getInstance().request(url, reqBean, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EventListRpy>> {
        override fun onSuccess(rpy: ResponseResultRpy<EventListRpy>) {
            requester.resumeSafe(it, rpy)
        }

        override fun onFailed(errCode: Int, errMsg: String?) {
            // The failure result carries errCode and errMsg in its basic field.
            val basicRpy = BasicRpy()
            basicRpy.code = errCode
            basicRpy.msg = errMsg
            // Only basic is filled in, so the event data part of a failure result is left as the
            // constructor made it.
            val responseResultRpy = ResponseResultRpy<EventListRpy>()
            responseResultRpy.basic = basicRpy
            requester.resumeSafe(it, responseResultRpy)
            TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
        }
    })

}
