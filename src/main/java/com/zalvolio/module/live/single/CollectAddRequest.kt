/*
 * Adds a device channel to favorites and reflects the reply in the live view model. It optionally
 * shows loading, suspends on the SDK call bridged by collectDelRequest, then optionally restores
 * content. Only a TD200 code for the channel still shown marks it as favorite; other codes go to
 * the failure toast interceptor.
 */
package com.zalvolio.module.live.single

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.live.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectAddRequest(
    hasLoadingView: Boolean,
    commonViewModel: CommonViewModel,
    showContentWhenNormalLoading: Boolean,
    url: String,
    reqBean: Any?,
    autoShowContent: Boolean,
    mViewModel:SingleLiveViewModel,
    deviceSn: String, chlIndex: Int) {
    if (hasLoadingView) {
        commonViewModel.showLoading(
            LceLoadingProperty(showContentWhenNormalLoading = showContentWhenNormalLoading)
        )
    }
    val requester = CommonRequester.getInstance()
    // The result is a Success, Failed or Error wrapper; the 50000L argument goes to
    // doJNITimeOutRequest together with the SDK call.
    val response = requester.doJNITimeOutRequest(50000L) {
        collectDelRequest(url, reqBean, requester)
    }
    if (autoShowContent) {
        commonViewModel.showContent()
    }

    when (response) {
        is Success -> {
            // A missing data, basic block or code returns here with no toast and no state change.
            val code = response.data?.basic?.code?.toInt() ?: return
            if (code == CloudNetErrorCode.TD200.code()) {
                // Only update the UI if the collected channel is still the one being shown
                if ((mViewModel.currentChannel?.deviceSn == deviceSn)&&((mViewModel.currentChannel?.chlIndex) == chlIndex)) {
                    ToastUtils.show(R.string.common_collect_success)
                    mViewModel.currentChannel?.isFavorite = true
                    // Assigning the same object back runs the property's setter again, because
                    // isFavorite was changed in place and would otherwise not pass through it.
                    mViewModel.currentChannel =  mViewModel.currentChannel
                }
            } else {
                withContext(Dispatchers.Main) {
                    RequestFailedToastIntercept.intercept(response.data?.basic?.code ?: 0)
                }
            }
        }

        is Failed -> {
            withContext(Dispatchers.Main) {
            }
        }

        is Error -> {
            withContext(Dispatchers.Main) {
            }
        }
    }
}
