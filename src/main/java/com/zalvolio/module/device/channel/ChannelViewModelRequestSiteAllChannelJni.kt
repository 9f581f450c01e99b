/*
 * Fetches a site's full channel list through a JNI request with a timeout, then splits the
 * returned records into all, online and offline lists held by the shared view model. The three
 * small callable classes are handed to doJNITimeOutRequest and withContext: one as the request
 * block, the others as main-thread handlers for non-200 codes and for Failed or Error results. On
 * a 200 reply the counts are set first, then each list is cleared or kept by page, appended to and
 * set back.
 */
package com.zalvolio.module.device.channel

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCListRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Request block run by doJNITimeOutRequest; it forwards url and reqBean, plus the requester
 * itself, to siteAllChannelRequest.
 */
internal class ChannelViewModelRequestSiteAllChannelJniRequest(private val url: String, private val reqBean: Any?, private val commonRequester: CommonRequester) :
    suspend () -> ResponseResultRpy<SiteIPCListRpy>? {
    override suspend fun invoke(): ResponseResultRpy<SiteIPCListRpy>? =
        commonRequester.siteAllChannelRequest(url, reqBean, commonRequester)
}

/**
 * A reply with a code other than 200: observers are notified and the code goes to the toast
 * intercept.
 */
internal class ChannelViewModelRequestSiteAllChannelJniSuccess(private val resCode: Int, private val response: BaseResponse<*>, private val viewModel: ChannelViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.siteAllChannelFailed(resCode, response)
    }

}

/**
 * Used for both Failed and Error results; it only notifies channel observers and passes on no
 * error code.
 */
internal class ChannelViewModelRequestSiteAllChannelJniFail(private val viewModel: ChannelViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notifyChannelDataObserver()
    }
}

/**
 * Loading is shown before the request and content after it whatever the outcome, each only when
 * its flag is set.
 */
suspend fun ChannelViewModel.requestSiteAllChannelJni(showLoading: Boolean,
                                              commonViewModel: CommonViewModel,
                                              showContentWhenNormalLoading: Boolean,
                                              url: String,
                                              reqBean: Any?,
                                              autoShowContent: Boolean,
                                              pageNum: Int
) {
    if (showLoading) {
        commonViewModel.showLoading(LceLoadingProperty(showContentWhenNormalLoading = showContentWhenNormalLoading))
    }
    val commonRequester = CommonRequester.Instance
    val response    = commonRequester.doJNITimeOutRequest(timeOut = 50000,
                                                                   requestBlock = ChannelViewModelRequestSiteAllChannelJniRequest(url = url,
                                                                                                                   reqBean = reqBean,
                                                                                                                    commonRequester = commonRequester))
    if (autoShowContent) {
        commonViewModel.showContent()
    }
    when (response) {
        is Success   -> {
            // A missing body, basic or code yields null, which matches neither branch, so nothing
            // is updated or notified.
            val resultCode = (response.data as ResponseResultRpy<*>?)?.basic?.code?.toInt()
            if (resultCode == CloudNetErrorCode.TD200.code()){
                val shareViewModel = this.shareViewModel
                val totalSize     = (response.data as ResponseResultRpy<SiteIPCListRpy>?)?.data?.ipcTotalNum ?: 0L
                val onlineNum     = (response.data as ResponseResultRpy<SiteIPCListRpy>?)?.data?.ipcOnlineNum ?: 0L
                // The offline count is derived, not returned: total 10 with 7 online gives 3. All
                // three Longs are narrowed with toInt when stored.
                val offlineNum    =  totalSize - onlineNum
                shareViewModel?.setChannelAllCount(totalSize.toInt())
                shareViewModel?.setChannelOnlineCount(onlineNum.toInt())
                shareViewModel?.setChannelOfflineCount(offlineNum.toInt())

                // The lists are the current values from the shared view model, changed in place.
                // pageNum 0 drops earlier entries for a fresh first page, while later pages
                // append. A zero count also clears its list on any page.
                var allList =  shareViewModel?.channelAllList?.value as MutableList<ChannelInfo>?
                if (pageNum == 0 || totalSize == 0L) allList?.clear()
                var onlineList =  shareViewModel?.channelOnlineList?.value as MutableList<ChannelInfo>?
                if (pageNum == 0 || onlineNum == 0L) onlineList?.clear()
                var offlineList =  shareViewModel?.channelOfflineList?.value as MutableList<ChannelInfo>?
                if (pageNum == 0 || offlineNum == 0L) offlineList?.clear()

                (response.data as ResponseResultRpy<SiteIPCListRpy>?)
                    ?.data?.pageOutVo?.records?.forEach { ipcRecord ->
                        ChannelInfo().apply {
                            parseFromSiteIPCRecord(ipcRecord)
                            // currentIndex is a 1-based position computed before the add, so with
                            // 5 channels already in allList the new one gets 6.
                            currentIndex = (allList?.size ?: 0) + 1
                        }.also { channel ->
                            allList?.add(channel)
                            // Status 1 goes to the online list and 2 to the offline list; any
                            // other value leaves the channel only in allList.
                            when (ipcRecord.onlineStatus) {
                                1 -> {
                                    // A copy is added so the online list's own index does not
                                    // overwrite the index of the allList entry.
                                    onlineList?.add(channel.copy().apply {
                                        currentIndex = (onlineList?.size ?: 0) + 1
                                    })
                                }
                                2 -> {
                                    offlineList?.add(channel.copy().apply {
                                        currentIndex = (offlineList?.size ?: 0) + 1
                                    })
                                }
                                else -> {
                                }
                            }
                        }
                    }
                // The same list objects, now holding every appended record, are set back on the
                // shared view model.
                shareViewModel?.setChannelAllList(allList)
                shareViewModel?.setChannelOnlineList(onlineList)
                shareViewModel?.setChannelOfflineList(offlineList)

                TLog.e("requestSiteAllChannel", "totalSize: $totalSize")
            }else if (resultCode != null){
                // A non-200 code is handled on the main thread, where siteAllChannelFailed gets
                // the code and the whole response.
                withContext(Dispatchers.Main, ChannelViewModelRequestSiteAllChannelJniSuccess(resultCode, response, this))
            }
        }
        is Failed    -> withContext(Dispatchers.Main, ChannelViewModelRequestSiteAllChannelJniFail(this))
        is Error     -> withContext(Dispatchers.Main, ChannelViewModelRequestSiteAllChannelJniFail(this))
    }
}
