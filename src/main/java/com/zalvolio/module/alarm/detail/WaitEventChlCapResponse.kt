/*
 * Sends one CloudNetSDK request for a ResponseResultRpy of EventChlCapRpy and suspends until a
 * callback answers, inside CommonRequester's timeout helper given 50000. The flags decide whether
 * the CommonViewModel shows loading before the call and content after it. The reply comes back
 * only when its basic code matches TD200; any other non-null code is handed to
 * RequestFailedToastIntercept and the function returns null.
 */
package com.zalvolio.module.alarm.detail

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EventChlCapRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 网络请求
 */
internal suspend fun AlarmDetailViewModel.waitEventChlCapResponse(
    showLoading: Boolean, model: CommonViewModel,
    showContentWhenNormalLoading: Boolean,
    url: String, reqBean: Any?, autoShowContent: Boolean
): ResponseResultRpy<EventChlCapRpy>? {
    if (showLoading) {
        model.showLoading(
            LceLoadingProperty(
                showContentWhenNormalLoading = showContentWhenNormalLoading
            )
        )
    }
    val requester = CommonRequester.instance
    // The SDK callbacks are bridged into a cancellable coroutine, and both onSuccess and onFailed
    // call resumeSafe so each outcome resumes it.
    val response = requester.doJNITimeOutRequest(50000L) {
        return@doJNITimeOutRequest suspendCancellableCoroutine<ResponseResultRpy<EventChlCapRpy>> { continuation ->
            CloudNetSDK.getInstance()
                .request(
                    url,
                    reqBean, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EventChlCapRpy>> {
                        override fun onSuccess(rpy: ResponseResultRpy<EventChlCapRpy>) {
                            requester.resumeSafe(continuation, rpy)
                        }

                        // The failure becomes a reply object whose basic.code and basic.msg hold
                        // errCode and errMsg, so the waiting call receives a reply instead of an
                        // exception.
                        override fun onFailed(errCode: Int, errMsg: String?) {
                            //错误通知
                            val basicRpy = BasicRpy().apply {
                                this.code = errCode
                                this.msg = errMsg
                            }
                            val rpy = ResponseResultRpy<EventChlCapRpy>().apply {
                                this.basic = basicRpy
                            }
                            requester.resumeSafe(continuation, rpy)
                            TLog.e(
                                "netRequest",
                                "errCode:${errCode}, errMsg:${errMsg}"
                            )
                        }
                    })
        }
    }
    // Runs whatever the outcome, and apart from showLoading, so content can be shown even when no
    // loading was shown.
    if (autoShowContent) {
        model.showContent()
    }
    when (response) {
        is Error -> {
        }

        is Failed -> {
        }

        is Success -> {
            val code = (response.data as ResponseResultRpy<EventChlCapRpy>?)?.basic?.code
            if (code != null) {
                // Example: a reply whose basic.code equals TD200's code is returned as is; one
                // with any other code falls through to the toast.
                if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                    return response.data as ResponseResultRpy<EventChlCapRpy>?
                }
                // Code was already checked non-null, so this passes its int value to the toast
                // interceptor.
                RequestFailedToastIntercept.intercept(if ((response.data as ResponseResultRpy<EventChlCapRpy>?)?.basic?.code == null) 0 else (response.data as ResponseResultRpy<EventChlCapRpy>?)?.basic?.code?.toInt()!!)
            }
        }

        else -> {
        }
    }
    // Reached for Error, Failed, other results, a missing basic or code, and any code other than
    // TD200.
    return null
}
