package com.zalvolio.common.ext

import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.zalvolio.base.respository.requester.BaseRequester
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 用于viewmodel中请求接口
 */
fun <T> CommonViewModel.request(
    isShowLoading: Boolean = false,
    loadingMsg: String = "",
    requestOnIO: Boolean = false,
    start: suspend FlowCollector<T>.() -> Unit = {},
    block: () -> T
) = viewModelScope.launch(
    when (requestOnIO) {
        // With IO, showLoading and showContent also run on the IO thread.
        true -> Dispatchers.IO
        false -> Dispatchers.Main
    }
) {
    if (isShowLoading)
        this@request.showLoading(LceLoadingProperty(tips = loadingMsg))
    val requester = BaseRequester()
    val response = requester.doRequest(start, requestBlock = block)
    // Runs for every returned response, so loading is cleared whether the result is Success,
    // Failed or Error.
    this@request.showContent()
    when (response) {
        is Success<*> -> {

        }
        is Failed<*> -> {

        }
        is Error<*> -> {

        }
    }
}

/**
 * Callback for CloudNetSDK.request: the SDK reads the reply type from the callback's type
 * argument, so T must be reified at each caller. A failure of the SDK itself comes back as a reply
 * carrying its code and message.
 */
inline fun <reified T> jniCallBack(crossinline onReply: (ResponseResultRpy<T>?) -> Unit) =
    object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<T>> {
        override fun onSuccess(result: ResponseResultRpy<T>?) = onReply(result)

        override fun onFailed(errCode: Int, errMsg: String?) = onReply(ResponseResultRpy<T>().apply {
            basic = BasicRpy().apply {
                code = errCode
                msg = errMsg
            }
        })
    }

/**
 * Sends req to the cloud url and waits (50 s at most) for the reply; the response holds the reply
 * with its code.
 */
suspend inline fun <reified T> jniRequest(url: String, req: Any?): BaseResponse<ResponseResultRpy<T>> =
    CommonRequester.Instance.doJNITimeOutRequest(50000L, requestBlock = {
        suspendCancellableCoroutine<ResponseResultRpy<T>> { continuation ->
            CloudNetSDK.getInstance().request(url, req, jniCallBack<T> { continuation.resume(it ?: ResponseResultRpy()) })
        }
    })

/**
 * Cloud request from a view model: successBlock gets the reply when its code is TD200, failedBlock
 * the code and response otherwise (by default the code's toast), failed / error the request's own
 * failure or exception.
 */
inline fun <reified T> CommonViewModel.requestJNINet(
    url: String,
    reqBean: Any?,
    noinline successBlock: (ResponseResultRpy<T>?) -> Unit = {},
    noinline failedBlock: (Int, BaseResponse<ResponseResultRpy<T>>) -> Unit = { code, _ -> RequestFailedToastIntercept.intercept(code) },
    noinline failed: (Failed<ResponseResultRpy<T>>) -> Unit = {},
    noinline error: (Error<ResponseResultRpy<T>>) -> Unit = {},
    showLoading: Boolean = false,
    showContentWhenNormalLoading: Boolean = true,
    autoShowContent: Boolean = true
) = viewModelScope.launch(Dispatchers.Main) {
    if (showLoading) showLoading(LceLoadingProperty(showContentWhenNormalLoading = showContentWhenNormalLoading))
    val response = jniRequest<T>(url, reqBean)
    if (autoShowContent) showContent()
    when (response) {
        is Success -> {
            val code = response.data.basic?.code ?: 0
            if (code == CloudNetErrorCode.TD200.code()) successBlock(response.data) else failedBlock(code, response)
        }
        is Failed -> failed(response)
        is Error -> error(response)
        else -> {}
    }
}
