/*
 * Runs the site-list request as a coroutine: it optionally shows loading, awaits
 * FetchAllSitesRequestCall through requester.doJNITimeOutRequest, then routes Success, Failed or
 * Error to the matching handler. A TD200 success refills searchViewModel.allSiteList in place and
 * republishes it. Every path that publishes also shows a pending site popup once, using
 * isWaitShowPop.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteListRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAllSitesRequest(
    private val showLoading: Boolean,
    private val viewModel: CommonViewModel,
    private val showContentWhenNormalLoading: Boolean,
    private val url: String,
    private val reqBean: Any?,
    private val autoShowContent: Boolean,
    private val searchViewModel: SearchRefreshViewModel,
) {

    suspend fun execute() {
        // Loading is shown only when showLoading is set, and showContentWhenNormalLoading is
        // passed into the loading property.
        if (showLoading) {
            val lceLoadingProperty = LceLoadingProperty(
                showContentWhenNormalLoading = showContentWhenNormalLoading,
            )
            viewModel.showLoading(lceLoadingProperty)
        }
        val requester = CommonRequester.getInstance()
        val call = FetchAllSitesRequestCall(url, reqBean, requester)
        // call::execute supplies the suspending SDK call, and the returned response is then
        // checked against Success, Failed and Error.
        val response = requester.doJNITimeOutRequest(
            50000L,
            requestBlock = call::execute,
        )
        // When autoShowContent is set, content is shown before the result is inspected, whatever
        // the outcome.
        if (autoShowContent){
            viewModel.showContent()
        }
        if (response is Success              ) {
            val data = response.data as ResponseResultRpy<*>?
            val basic = data?.basic
            val code = basic?.getCode()
            // Without a result code nothing is updated
            if (code != null) {
                // For example, a TD200 reply with 3 records logs "3", clears the list, adds the 3
                // records and posts the list.
                if (code == CloudNetErrorCode.TD200.code()) {
                    val data = response.data as ResponseResultRpy<*>?
                    val size = (data?.data as SiteListRpy?)?.records?.size ?: 0
                    TLog.e("fetchAllSites", size.toString())
                    // The list is cleared and refilled in place, so it stays the same instance. If
                    // its value is null, nothing is added and null is posted.
                    searchViewModel.allSiteList.value?.clear()
                    data?.data?.apply {
                        (this as SiteListRpy?)?.records?.forEach { siteRecord ->
                            searchViewModel.allSiteList.value?.add(siteRecord)
                        }
                    }
                    executeOnMainThread(searchViewModel._allSiteList, searchViewModel.allSiteList.value)
                    if (searchViewModel.isWaitShowPop) {
                        searchViewModel.isWaitShowPop = false
                        searchViewModel._isShowSitePop.executeOnMainThread(true)
                    }
                } else {
                    // Any other code goes to FetchAllSitesFailedToast on the main dispatcher, with
                    // the code read again from basic and falling back to 0.
                    withContext(Dispatchers.Main) {
                        FetchAllSitesFailedToast(
                            code = data?.basic?.getCode() ?: 0,
                            response = response,
                            searchViewModel = searchViewModel,
                        ).execute()
                    }
                }
            }
        } else if (response is Failed) {
            // Both the Failed and Error handlers assign _allSiteList.value directly and run on
            // Dispatchers.Main. Any other response type leaves everything unchanged.
            withContext(Dispatchers.Main) {
                FetchAllSitesFailed(
                    response = response,
                    searchViewModel = searchViewModel,
                ).execute()
            }
        } else if (response is Error) {
            withContext(Dispatchers.Main) {
                FetchAllSitesError(
                    response = response,
                    searchViewModel = searchViewModel,
                ).execute()
            }
        }
    }
}
