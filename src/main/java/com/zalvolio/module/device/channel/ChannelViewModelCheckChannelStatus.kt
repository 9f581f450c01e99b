/*
 * Requests the status of recently played channels and turns the reply into the recent-play list
 * shared with the channel screen. checkChannelStatusRequest can show a loading state, runs the
 * request through CommonRequester under a timeout, and can show content again before reading the
 * result. A TD200 reply is filtered into ChannelInfo items, which are stored on the shared view
 * model, and a success flag is set on ChannelViewModel. Other codes and Error results go to
 * checkChannelStatusFailed on the main dispatcher.
 */
package com.zalvolio.module.device.channel

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCRecord
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.device.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkChannelStatusRequest(
    isShowLoading: Boolean,
    viewModel: CommonViewModel,
    showContentState: Boolean,
    url: String,
    reqBean: Any?,
    isShowCompleteState: Boolean,
    channelViewModel: ChannelViewModel,
) {
    if (isShowLoading) {
        viewModel.showLoading(LceLoadingProperty(showContentWhenNormalLoading = showContentState))
    }
    // 50000 is the 50 s timeout noted at the end of the call, and ChannelStatusRequestCall wraps
    // the url and request body.
    val userResponseResultRpyResponse: BaseResponse<*> = CommonRequester.Instance.doJNITimeOutRequest(50000,
        requestBlock = ChannelStatusRequestCall(url, reqBean, CommonRequester.Instance)) //timeOut：50s
    // Content is shown again before the result is examined, so this happens on success and failure
    // alike.
    if (isShowCompleteState) {
        viewModel.showContent()
    }
    when (userResponseResultRpyResponse) {
        is Success -> {
            val siteList = (userResponseResultRpyResponse.data as? ResponseResultRpy<*>)
            // 没有返回码时不做处理
            val resultCode = siteList?.basic?.code
            // A Success without a basic code falls through with no list, no flag and no toast.
            if (resultCode != null) {
                if (resultCode.toInt() == CloudNetErrorCode.TD200.code()) {
                    //处理请求成功的逻辑
                    val areas: MutableList<*>? =
                        (userResponseResultRpyResponse.data as? ResponseResultRpy<*>)?.data as MutableList<*>?
                    if (areas != null) {
                        val lastPlayList: MutableList<ChannelInfo> = mutableListOf()
                        for (data in areas) {
                            // Every element must be a SiteIPCRecord, because the cast throws
                            // otherwise.
                            data as SiteIPCRecord
                            // Only records with both delStatus and enableStatus equal to 1 are
                            // kept; for example, delStatus 1 with enableStatus 0 is skipped.
                            if (data.delStatus != 1 || data.enableStatus != 1) {
                                continue
                            }
                            val bean = ChannelInfo()
                            bean.parseFromSiteIPCRecord(data)
                            lastPlayList.add(bean)
                        }
                        // 判断是否有最近播放的内容
                        if (lastPlayList.size > 0) {
                            // If shareViewModel is null the list is not stored, yet the success
                            // flag below is still set.
                            channelViewModel.shareViewModel?.setLastPlayList(lastPlayList)
                            channelViewModel._requestLastPlaySuccess.value = true
                        } else {
                            // This is reached when a list came back but every record was filtered
                            // out; a null data list shows no toast at all.
                            ToastUtils.show(R.string.common_no_recent_play)
                        }
                    }

                } else {
                    //处理请求失败的逻辑
                    val errCode = (userResponseResultRpyResponse.data as? ResponseResultRpy<*>)
                        ?.basic?.code?.toInt() ?: 0
                    withContext(Dispatchers.Main) {
                        checkChannelStatusFailed(errCode, userResponseResultRpyResponse)
                    }
                }
            }
        }
        is Failed -> {
            withContext(Dispatchers.Main) {
                val failedReason = userResponseResultRpyResponse.failedReason
            }
        }
        is Error -> {
            withContext(Dispatchers.Main) {
                // Error carries no server code, so 0 is logged and passed to the interceptor.
                checkChannelStatusFailed(0, userResponseResultRpyResponse)
            }

        }
    }
}

/**
 * 最近播放通道状态 请求失败
 */
private fun checkChannelStatusFailed(code: Int, responseData: BaseResponse<*>) {
    TLog.e("checkChannelStatus onFailed", "onFailed: $code")
    RequestFailedToastIntercept.intercept(code)
}
