/*
 * Handles an Error result of the site device-channel fetch by republishing the channel list
 * unchanged and showing any pending channel popup.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error

fun SearchRefreshViewModel.fetchSiteAllDevChlError(response: BaseResponse<*>) {
    (response as Error<*>).error
    response.errorMsg
    _allSiteDevChlList.value = allSiteDevChlList.value
    // Clearing the flag before posting means each wait yields one popup request.
    if (isWaitShowPop) {
        isWaitShowPop = false
        executeOnMainThread(_isShowChannelPop, true)
    }
}
