/*
 * Handles a site-list reply whose code is not TD200. On the main dispatcher it logs the code,
 * applies the same reset as fetchAllSitesFailedReason (observers notified, list set again,
 * isCheckSite cleared, error view only for an empty list), and then passes the code to
 * RequestFailedToastIntercept.
 */
package com.zalvolio.module.device.channel

import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 处理请求失败的逻辑
internal suspend fun fetchAllSitesFailure(
    code: Int,
    userResponseResultRpyResponse: BaseResponse<*>,
    viewModel: ChannelViewModel
) {
    withContext(Dispatchers.Main) {
        TLog.e("fetchAllSites onFailed", "onFailed: $code")
        viewModel.notifyChannelDataObserver()
        viewModel.shareViewModel?.setAllSiteList(viewModel.shareViewModel?.allSiteList?.value)
        viewModel.isCheckSite = false
        viewModel._showError.value =
            viewModel.shareViewModel?.allSiteList?.value.isNullOrEmpty()

        RequestFailedToastIntercept.intercept(code)
    }

}
