/*
 * On an Error response, this re-emits the current allSiteList unchanged. If a site popup is
 * pending, it clears isWaitShowPop and shows the popup.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error

class FetchAllSitesError(
    private val response: BaseResponse<*>,
    private val searchViewModel: SearchRefreshViewModel
){

    suspend fun execute() {
        // The response must be an Error, or this cast throws ClassCastException.
        val error = (response as Error).error
        val errorMsg = response.errorMsg
        searchViewModel._allSiteList.value = searchViewModel.allSiteList.value
        if (searchViewModel.isWaitShowPop) {
            searchViewModel.isWaitShowPop = false
            searchViewModel._isShowSitePop.executeOnMainThread(true)
        }
    }
}
