/*
 * Fetches the favorite flags for a set of channels through a callback-based SDK request and writes
 * them onto the given ChannelInfo objects. The SDK callback is wrapped in a suspending call, and
 * that call runs inside a 50-second timeout request that yields a BaseResponse. The optional
 * loading and content states surround the request. A Success whose basic code is TD200 updates the
 * channels and currentChannel. Any other code is passed to the failed-request toast interceptor on
 * the main dispatcher.
 */
package com.zalvolio.module.live.single

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ChannelFavStatusRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 通过网络接口查询并同步通道的收藏状态。
 */
internal suspend fun SingleLiveViewModel.loadChannelFavorites(
    commonViewModel: CommonViewModel,
    url: String,
    reqBean: Any,
    channels: List<ChannelInfo>,
    showLoading: Boolean = false,
    showContentWhenNormalLoading: Boolean = false,
    autoShowContent: Boolean = true,
) {
    // The loading state is set before the request starts, with showContentWhenNormalLoading
    // carried into the loading property.
    if (showLoading) {
        commonViewModel.showLoading(
            LceLoadingProperty(showContentWhenNormalLoading = showContentWhenNormalLoading)
        )
    }

    val requester = CommonRequester.getInstance()
    val responseData: BaseResponse<ResponseResultRpy<List<ChannelFavStatusRpy>>> =
        requester.doJNITimeOutRequest(50000L) {
            // Suspends until one of the two SDK callbacks resumes the continuation through
            // resumeSafe.
            suspendCancellableCoroutine { continuation ->
                CloudNetSDK.getInstance().request(url, reqBean, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<List<ChannelFavStatusRpy>>?> {
                    override fun onSuccess(rpy: ResponseResultRpy<List<ChannelFavStatusRpy>>?) {
                        requester
                            .resumeSafe(continuation, rpy as ResponseResultRpy<List<ChannelFavStatusRpy>>)
                    }

                    // An SDK failure is rebuilt as a response that only has basic set, with the
                    // SDK code and message. The caller then reads the error code from the same
                    // field as a server reply, and data stays unset.
                    override fun onFailed(errCode: Int, errMsg: String?) {
                        val basicRpy = BasicRpy().apply {
                            code = errCode
                            msg = errMsg
                        }
                        val responseResultRpy: ResponseResultRpy<List<ChannelFavStatusRpy>> =
                            ResponseResultRpy<List<ChannelFavStatusRpy>>().apply {
                                basic = basicRpy
                            }
                        requester
                            .resumeSafe(continuation, responseResultRpy)
                        TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                    }
                })
            }
        }

    // Runs before the result is inspected, so content is shown after a success, failure or error
    // alike.
    if (autoShowContent) {
        commonViewModel.showContent()
    }

    if (responseData is Success) {
        // A missing payload or basic code ends the function with no channel changes and no toast.
        val code = responseData.data?.basic?.code ?: return

        if (code == CloudNetErrorCode.TD200.code()) {
            val list = responseData.data?.data ?: return

            // Every status is compared with every channel. A channel whose deviceSn equals sn and
            // whose chlIndex equals index.toInt() takes that status's favorite flag. For example,
            // sn "A" with index 2 updates the channel with deviceSn "A" and chlIndex 2. Channels
            // with no match keep their earlier value.
            list.forEach { status ->
                channels.forEach { channel ->
                    if (channel.deviceSn == status.sn && channel.chlIndex == status.index?.toInt()) {
                        channel.isFavorite = status.isFavorites
                    }

                    // This check runs for each channel on every status pass. currentChannel
                    // therefore takes the flag of the list entry it equals, and it is not touched
                    // when the status list is empty.
                    if (channel == currentChannel) {
                        currentChannel?.isFavorite = channel.isFavorite
                        currentChannel = currentChannel
                    }
                }
            }
        } else {
            val errorCode = responseData.data?.basic?.code ?: 0
            // Codes other than TD200 reach the toast interceptor on the main dispatcher.
            withContext(Dispatchers.Main) {
                RequestFailedToastIntercept.intercept(errorCode)
            }
        }
    } else if (responseData is Failed) {
        withContext(Dispatchers.Main) {
        }
    } else if (responseData is Error) {
        withContext(Dispatchers.Main) {
        }
    }
}
