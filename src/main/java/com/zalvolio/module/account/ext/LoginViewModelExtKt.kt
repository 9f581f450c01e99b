/*
 * Requests a picture verification code and a password-reset dynamic code from CloudNetSDK, then
 * routes the outcome to caller callbacks or an error toast. Each function turns the SDK's callback
 * into a suspending call and passes it to the shared requester with a 50000 ms value. When the SDK
 * reports a failure, the error code and message are packed into a result object, so both paths
 * resume the coroutine with the same type. The caller's lambda runs only when the returned code
 * equals TD200. Other codes go to RequestFailedToastIntercept, and Failed or Error outcomes are
 * reported as TD601.
 */
package com.zalvolio.module.account.ext

import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.CloudNetSDK.CloudNetReqCallBack
import com.sdk.cloudnetsdk.reqBean.EmptyReq
import com.sdk.cloudnetsdk.reqBean.RegainDynamicCodeReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.PicCheckCodeRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 获取图形验证码
 */
fun CommonViewModel.getPicCheckCodeRpy(onSuccess: (picCheckCodeRpy: PicCheckCodeRpy?) -> Unit) {

    // The picture-code endpoint takes no parameters, so an empty request body is sent.
    val reqBean = EmptyReq()
    // The coroutine runs on the main dispatcher, so onSuccess and the status-view calls run on the
    // UI thread.
    viewModelScope.launch(Dispatchers.Main) {
        val requester = CommonRequester.instance
        val response =
            requester.doJNITimeOutRequest(50000L) {
                // The coroutine suspends until one of the two callbacks below resumes it through
                // the requester.
                suspendCancellableCoroutine<ResponseResultRpy<PicCheckCodeRpy>> { continuation ->
                    CloudNetSDK.getInstance().request(
                        "/vms/code/pic/create",
                        reqBean, object : CloudNetReqCallBack<ResponseResultRpy<PicCheckCodeRpy>> {
                            override fun onSuccess(rpy: ResponseResultRpy<PicCheckCodeRpy>) {
                                // Resumption goes through resumeSafe, not continuation.resume, in
                                // both callbacks.
                                requester.resumeSafe(continuation, rpy)
                            }

                            // An SDK failure does not throw. It arrives at the when block as a
                            // Success whose basic.code is the SDK errCode, so it is toasted like a
                            // server-side error code.
                            override fun onFailed(errCode: Int, errMsg: String) {
                                val basicRpy = BasicRpy()
                                basicRpy.code = errCode
                                basicRpy.msg = errMsg
                                val responseResultRpy = ResponseResultRpy<PicCheckCodeRpy>()
                                responseResultRpy.basic = basicRpy

                                // The coroutine is resumed before the log call, so logging does
                                // not delay the caller.
                                requester.resumeSafe(continuation, responseResultRpy)
                                TLog.e(
                                    "netRequest", "errCode:" + errCode + ", errMsg:" + errMsg
                                )
                            }
                        })
                }
            }
        // Restores the content view for every outcome before the result is examined.
        showContent()
        when (response) {
            is Success -> {
                val resultCode = response.data?.basic?.code
                // If basic or its code is null, neither onSuccess nor a toast runs.
                if (resultCode != null) {
                    // Only the TD200 code counts as success. The payload may still be null and is
                    // passed on unchecked.
                    if (resultCode.toInt() == CloudNetErrorCode.TD200.code()) {
                        onSuccess(response.data?.data)
                    } else {
                        // The code is read again from the response. Because resultCode is non-null
                        // in this branch, the fallback of 0 is not reached here.
                        val code = response.data?.basic?.code?.toInt() ?: 0

                        withContext(Dispatchers.Main) {
                            RequestFailedToastIntercept.intercept(code)
                        }
                    }
                }
            }

            is Failed -> {
                withContext(Dispatchers.Main) {
                    // Failed and Error carry no server code, so both are shown as the fixed TD601
                    // code.
                    RequestFailedToastIntercept.intercept(CloudNetErrorCode.TD601.code())
                }
            }

            is Error -> {
                withContext(Dispatchers.Main) {
                    RequestFailedToastIntercept.intercept(CloudNetErrorCode.TD601.code())
                }
            }
        }
    }
}

/**
 * 重置密码获取动态码
 */
fun CommonViewModel.getRegainDynamicCode(
    email: String,
    graphId: String?,
    graphCode: String?,
    onFailed: (code: Int) -> Boolean,
    onSuccess: () -> Unit
) {

    // The graph id and code may be null and are passed to the request unchanged.
    val reqBean = RegainDynamicCodeReq(email, graphId, graphCode)
    viewModelScope.launch(Dispatchers.Main) {
        // The loading state keeps the content visible underneath while the request runs.
        showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))

        val requester = CommonRequester.instance
        val response =
            requester.doJNITimeOutRequest(50000L) {
                // The SDK request is wrapped the same way as in getPicCheckCodeRpy, with EmptyRpy
                // as the payload type.
                suspendCancellableCoroutine<ResponseResultRpy<EmptyRpy>> { continuation ->
                    CloudNetSDK.getInstance()
                        .request(
                            "/vms/user/password/reset/send-message",
                            reqBean,
                            object : CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>> {
                                override fun onSuccess(rpy: ResponseResultRpy<EmptyRpy>) {
                                    requester.resumeSafe(continuation, rpy)
                                }

                                // For example, errCode 500 becomes a result with basic.code 500,
                                // which reaches the onFailed(500) branch below.
                                override fun onFailed(errCode: Int, errMsg: String) {
                                    val basicRpy = BasicRpy()
                                    basicRpy.code = errCode
                                    basicRpy.msg = errMsg
                                    val responseResultRpy = ResponseResultRpy<EmptyRpy>()
                                    responseResultRpy.basic = basicRpy

                                    requester.resumeSafe(continuation, responseResultRpy)
                                    TLog.e(
                                        "netRequest",
                                        "errCode:" + errCode + ", errMsg:" + errMsg
                                    )
                                }
                            })
                }
            }
        // Hides the loading indicator before either callback runs.
        showContent()
        when (response) {
            is Success -> {
                val resultCode = response.data?.basic?.code
                // A missing code skips both callbacks, so the caller gets no response at all.
                if (resultCode != null) {
                    if (resultCode.toInt() == CloudNetErrorCode.TD200.code()) {
                        onSuccess()
                    } else {
                        val code = response.data?.basic?.code?.toInt() ?: 0
                        withContext(Dispatchers.Main) {
                            // If onFailed returns true, the caller has handled the code and the
                            // default toast is suppressed. If it returns false, the toast is
                            // shown.
                            if (!onFailed(code)) RequestFailedToastIntercept.intercept(code)
                        }
                    }
                }
            }

            is Failed -> {
                withContext(Dispatchers.Main) {
                    // onFailed is called with TD601 for this outcome as well, so the caller can
                    // treat it like any other failure code.
                    if (!onFailed(CloudNetErrorCode.TD601.code())) RequestFailedToastIntercept.intercept(CloudNetErrorCode.TD601.code())
                }
            }

            is Error -> {
                withContext(Dispatchers.Main) {
                    if (!onFailed(CloudNetErrorCode.TD601.code())) RequestFailedToastIntercept.intercept(CloudNetErrorCode.TD601.code())
                }
            }
        }
    }
}
