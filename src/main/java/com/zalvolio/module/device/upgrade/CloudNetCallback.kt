package com.zalvolio.module.device.upgrade

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges a CloudNetSDK callback into a coroutine. T must be a ResponseResultRpy type, because
 * failures are delivered as one and the cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal class CloudNetCallback<T>(private val requester: CommonRequester, private val resultCoroutine: CancellableContinuation<T>) : CloudNetSDK.CloudNetReqCallBack {
    override fun onSuccess(rpy: Any?) {
        requester.resumeSafe(resultCoroutine,rpy as T)

    }

    /**
     * Failures resume the coroutine normally rather than throwing. The caller reads the error from
     * basic.code and basic.msg.
     */
    override fun onFailed(errCode: Int, errMsg: String?) {
        val basicRpy = BasicRpy()
        basicRpy.code = errCode
        basicRpy.msg = errMsg
        val rspResultRpy= ResponseResultRpy<Any>().apply {
            basic=basicRpy
        }
        requester.resumeSafe(resultCoroutine,rspResultRpy as T)

        TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
    }
}
