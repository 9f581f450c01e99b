/*
 * Handles a Failed response the same way: the cached allSiteList is re-emitted so observers still
 * get a value, and a pending popup request is honoured once.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Failed

class FetchAllSitesFailed(
    private val response: BaseResponse<*>,
    private val searchViewModel: SearchRefreshViewModel,
) {

    suspend fun execute() {
        // The response must be a Failed, or this cast throws.
        val failedReason = (response as Failed).failedReason
        searchViewModel._allSiteList.value = searchViewModel.allSiteList.value
        if (searchViewModel.isWaitShowPop) {
            searchViewModel.isWaitShowPop = false
            searchViewModel._isShowSitePop.executeOnMainThread(true)
        }
    }
}
