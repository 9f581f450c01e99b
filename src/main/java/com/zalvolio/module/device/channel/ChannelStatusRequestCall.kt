/*
 * Wraps one CloudNetSDK request for a site's channel records as a suspend function object, so a
 * caller runs it by invoking it like a lambda. invoke suspends until the SDK calls back once, and
 * both callbacks resume through the requester's resumeSafe.
 */
package com.zalvolio.module.device.channel

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCRecord
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The channel status request: sends reqBean to url and resumes with the reply, or with
 * an empty reply whose basic holds the SDK's error code and message.
 */
internal class ChannelStatusRequestCall(
    private val url: String,
    private val reqBean: Any?,
    private val requester: CommonRequester
) : suspend () -> ResponseResultRpy<List<SiteIPCRecord>>? {
    /**
     * The coroutine stays suspended until one of the two callbacks below resumes it.
     */
    override suspend fun invoke(): ResponseResultRpy<List<SiteIPCRecord>>? = suspendCancellableCoroutine { continuation ->
        CloudNetSDK.getInstance().request(url, reqBean,
            object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<List<SiteIPCRecord>>> {
                override fun onSuccess(result: ResponseResultRpy<List<SiteIPCRecord>>?) {
                    with(requester) { continuation.resumeSafe(result) }
                }

                override fun onFailed(errCode: Int, errMsg: String?) {
                    val rpy = ResponseResultRpy<List<SiteIPCRecord>>()
                    // The failure is built in the same reply shape as a success, so callers read
                    // basic.code in either case; no data is filled in.
                    rpy.basic = BasicRpy().apply { code = errCode; msg = errMsg }
                    with(requester) { continuation.resumeSafe(rpy) }
                }
            })
    }
}
