/*
 * Resets the channel screen after a Failed site-list result. On the main dispatcher it notifies
 * channel observers, sets the current site list again unchanged, clears isCheckSite, and shows the
 * error view only when no sites are held.
 */
package com.zalvolio.module.device.channel

import com.zalvolio.base.respository.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//处理failed 失败的逻辑
internal suspend fun fetchAllSitesFailedReason(
    userResponseResultRpyResponse: BaseResponse<*>,
    viewModel: ChannelViewModel
) {
    withContext(Dispatchers.Main) {
        viewModel.notifyChannelDataObserver()
        viewModel.shareViewModel?.setAllSiteList(viewModel.shareViewModel?.allSiteList?.value)
        viewModel.isCheckSite = false
        viewModel._showError.value =
            viewModel.shareViewModel?.allSiteList?.value.isNullOrEmpty()
    }
}
