/*
 * Loads the full site list for the channel screen and selects the previously chosen site again.
 * requestSiteList turns the SDK's callback request into a suspending call through
 * SiteRequestCallback. fetchAllSitesRequest runs it under CommonRequester's timeout, refills the
 * shared site list in place, and selects the matching site or else the first one. Non-TD200 codes
 * go to fetchAllSitesFailure, Failed results go to fetchAllSitesFailedReason, and Error results
 * get the same reset inline.
 */
package com.zalvolio.module.device.channel

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.SiteListReq
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteListRpy
import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 小区列表
 */
private suspend fun requestSiteList(
    url: String,
    reqBean: Any?,
    requester: CommonRequester
): ResponseResultRpy<SiteListRpy>? {
    // The coroutine stays suspended until the callback resumes it; SDK failures also resume with a
    // built reply rather than throwing.
    return suspendCancellableCoroutine { continuation ->
        CloudNetSDK.getInstance().request(
            url,
            reqBean,
            SiteRequestCallback(requester, continuation)
        )
    }
}

suspend fun ChannelViewModel.fetchAllSitesRequest(showLoading: Boolean = true, showContentWhenNormalLoading: Boolean = false, autoShowContent: Boolean = true) {
    if (showLoading) {
        showLoading(
            LceLoadingProperty(
                showContentWhenNormalLoading = showContentWhenNormalLoading
            )
        )
    }

    val requester = CommonRequester.Instance
    val responseData = requester.doJNITimeOutRequest(
        timeOut = 50000L
    ) {
        requestSiteList("/vms/site/list/choose", SiteListReq(), requester)
    }

    if (autoShowContent) {
        showContent()
    }
    when (responseData) {
        is Success -> {
            // 无返回码时不处理
            val code = responseData.data.basic?.code ?: return
            if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                val siteListRpy: ResponseResultRpy<SiteListRpy> = responseData.data
                val size = siteListRpy.data?.records?.size ?: 0
                TLog.e("fetchAllSites", size.toString() + "")
                // The shared list is cleared and refilled in place, so it must already exist as a
                // mutable list; if it is null, no records are stored.
                val dataList = shareViewModel?.allSiteList?.value as MutableList<SiteRecord>?
                dataList?.clear()
                var curIndex = -1
                siteListRpy.data?.records?.forEachIndexed { index, record ->
                    dataList?.add(record)
                    if (record.id == lastSite?.id) {
                        curIndex = index
                        // Selection positions are one ahead of record indexes, so a match at index
                        // 2 becomes position 3; position 0 is the one chosen when nothing matches.
                        _selectSitePos.value = index + 1
                        TLog.e("fetchAllSites", "curIndex: $curIndex")
                    }
                }

                shareViewModel?.setAllSiteList(shareViewModel?.allSiteList?.value)
                // With a match, the saved site is selected again unless isCheckSite is set;
                // without one, position 0 is selected, after a 200 ms wait when isCheckSite is
                // set.
                if (!dataList.isNullOrEmpty()) {
                    if (curIndex != -1) {
                        if (!isCheckSite) {
                            setSelectPos(curIndex + 1, showContentWhenNormalLoading, autoShowContent)
                        }
                    } else {
                        if (isCheckSite) {
                            delay(200)
                        }
                        setSelectPos(0, showContentWhenNormalLoading, autoShowContent)
                    }
                }
                // This is cleared on every TD200 reply, including one with no records.
                isCheckSite = false
            } else {
                fetchAllSitesFailure(code.toInt(), responseData, this)
            }
        }

        is Failed -> fetchAllSitesFailedReason(responseData, this)

        is Error -> {
            withContext(Dispatchers.Main) {
                notifyChannelDataObserver()
                shareViewModel?.setAllSiteList(shareViewModel?.allSiteList?.value)
                isCheckSite = false
                _showError.value = shareViewModel?.allSiteList?.value.isNullOrEmpty()
            }
        }
    }
}
