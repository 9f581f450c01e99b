/*
 * Fetches the user profile from the cloud SDK and passes the payload to a callback only when the
 * response code is TD200. The callback-based SDK request is turned into a suspend call inside
 * viewModelScope on the main dispatcher. That call runs through CommonRequester with a timeout. A
 * response with any other code is handed to RequestFailedToastIntercept.
 */
package com.zalvolio.common.viewmodel

import androidx.lifecycle.viewModelScope

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.EmptyReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.UserProfileRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

fun CommonViewModel.getUserProfile(onSuccess: (UserProfileRpy?) -> Unit) {
    // These switches are fixed here: no loading view is shown, yet content is always shown once
    // the request returns.
    val showLoading = false
    val showContentWhenNormalLoading = true
    val autoShowContent = true
    val api = "/vms/user/profile/get"
    val req = EmptyReq()
    viewModelScope.launch(Dispatchers.Main) {

        if (showLoading) showLoading(LceLoadingProperty(showContentWhenNormalLoading = showContentWhenNormalLoading))

        val requester = CommonRequester.getInstance()
        // 50000 is passed as the timeout argument; both SDK callbacks resume the suspended block
        // through resumeSafe.
        val result = requester.doJNITimeOutRequest(50000, requestBlock = {
            suspendCancellableCoroutine<ResponseResultRpy<UserProfileRpy?>> {continuation ->
                CloudNetSDK.getInstance().request(api, req,object: CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<UserProfileRpy?>> {
                    override fun onSuccess(rpy: ResponseResultRpy<UserProfileRpy?>?) {
                        requester.resumeSafe(continuation, rpy)
                    }

                    override fun onFailed(errCode: Int, errMsg: String?) {

                        // Wraps the SDK error in a response carrying the code and message, so the
                        // waiting coroutine is resumed instead of staying suspended.
                        val responseResultRpy = ResponseResultRpy<UserProfileRpy?>().apply {
                            basic = BasicRpy().apply {
                                code = errCode
                                msg = errMsg
                            }
                        }
                        requester.resumeSafe(continuation, responseResultRpy)
                        TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                    }

                })
            }
        })

        if (autoShowContent) showContent()

        when (result) {
            is Success<*> -> {
                val code = result.data?.basic?.code
                // A result without a basic code reaches neither the callback nor the interceptor.
                if (code != null) {
                    if (code == CloudNetErrorCode.TD200.code()) {
                        // The payload passed on may itself be null.
                        onSuccess(result.data?.data)
                    } else {
                        val errCode = result.data?.basic?.code ?: 0
                        withContext(Dispatchers.Main){
                            // Every code other than TD200 reaches this interceptor on the main
                            // dispatcher.
                            RequestFailedToastIntercept.intercept(errCode)
                        }
                    }
                }
            }
            is Failed<*> -> {
                // Failures are not handled
                withContext(Dispatchers.Main){
                }
            }
            is Error<*> -> {
                withContext(Dispatchers.Main){
                }
            }
        }
    }

}
