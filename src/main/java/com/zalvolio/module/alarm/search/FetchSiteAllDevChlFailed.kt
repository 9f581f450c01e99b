/*
 * Handles a Failed fetch result by republishing the channel list unchanged and showing any pending
 * channel popup.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Failed

fun SearchRefreshViewModel.fetchSiteAllDevChlFailed(response: BaseResponse<*>) {
    (response as Failed<*>).failedReason
    _allSiteDevChlList.value = allSiteDevChlList.value
    if (isWaitShowPop) {
        isWaitShowPop = false
        executeOnMainThread(_isShowChannelPop, true)
    }
}
