/*
 * Sends one CloudNetSDK request whose answer is a ResponseResultRpy of EventDetail, suspending
 * under CommonRequester's timeout helper with 50000 passed in. Loading is shown first when
 * showLoading is set, and content is shown afterwards when autoShowContent is set. A reply is
 * returned only if its basic code equals TD200; a different non-null code triggers
 * RequestFailedToastIntercept, and every other path yields null.
 */
package com.zalvolio.module.alarm.detail

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EventDetail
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
internal suspend fun AlarmDetailViewModel.waitEventDetailResponse(
    showLoading: Boolean, model: CommonViewModel,
    showContentWhenNormalLoading: Boolean,
    url: String, reqBean: Any?, autoShowContent: Boolean
): ResponseResultRpy<EventDetail>? {
    if (showLoading) {
        model.showLoading(
            LceLoadingProperty(
                showContentWhenNormalLoading = showContentWhenNormalLoading
            )
        )
    }
    val requester = CommonRequester.instance
    // Callback results resume the suspended coroutine through resumeSafe, whether the SDK reports
    // success or failure.
    val response = requester.doJNITimeOutRequest(50000L) {
        return@doJNITimeOutRequest suspendCancellableCoroutine<ResponseResultRpy<EventDetail>> { continuation ->
            CloudNetSDK.getInstance()
                .request(
                    url,
                    reqBean, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EventDetail>> {
                        override fun onSuccess(rpy: ResponseResultRpy<EventDetail>) {
                            requester.resumeSafe(continuation, rpy)
                        }

                        // The error code and message are packed into a fresh reply's basic field,
                        // so the caller waits on a reply object instead of an exception.
                        override fun onFailed(errCode: Int, errMsg: String?) {
                            //错误通知
                            val basicRpy = BasicRpy().apply {
                                this.code = errCode
                                this.msg = errMsg
                            }
                            val rpy = ResponseResultRpy<EventDetail>().apply {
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
    // Called after the request finishes regardless of success, and not tied to whether loading was
    // shown.
    if (autoShowContent) {
        model.showContent()
    }
    when (response) {
        is Error -> {
        }

        is Failed -> {
        }

        is Success -> {
            val code = (response.data as ResponseResultRpy<EventDetail>?)?.basic?.code
            if (code != null) {
                // Example: basic.code equal to TD200's code returns the reply; any other value
                // goes on to the toast below.
                if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                    return response.data as ResponseResultRpy<EventDetail>?
                }
                // Since code is known non-null here, its int value is what the toast interceptor
                // receives.
                RequestFailedToastIntercept.intercept(if ((response.data as ResponseResultRpy<EventDetail>?)?.basic?.code == null) 0 else (response.data as ResponseResultRpy<EventDetail>?)?.basic?.code?.toInt()!!)
            }
        }

        else -> {
        }
    }
    // Error, Failed, unknown results, a null basic or code, and non-TD200 codes all end here.
    return null
}
