/*
 * Handles a reply whose result code is not success. It logs the code, re-emits the cached site
 * list, shows any pending popup once, then passes the code to RequestFailedToastIntercept.
 */
package com.zalvolio.module.alarm.search

import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.common.intercept.RequestFailedToastIntercept

class FetchAllSitesFailedToast(
    private val code: Int,
    private val response: BaseResponse<*>,
    private val searchViewModel: SearchRefreshViewModel,
) {

    suspend fun execute() {
        TLog.e("fetchAllSites onFailed", "onFailed: $code")
        searchViewModel._allSiteList.value = searchViewModel.allSiteList.value
        // isWaitShowPop is reset before posting, so a later handler that checks the flag does not
        // show the popup again.
        if (searchViewModel.isWaitShowPop) {
            searchViewModel.isWaitShowPop = false
            searchViewModel._isShowSitePop.executeOnMainThread(true)
        }
        RequestFailedToastIntercept.intercept(code)
    }
}
