/*
 * Fetches one site's channel list from the cloud SDK, filtered by online status and keywords, and
 * stores the records in a shared view model's channel search list. initShareViewModel must run
 * before a request; without a shared view model the records are parsed and then dropped. The SDK's
 * callback request is turned into a suspending call under a timeout. The reply code then decides
 * between filling the list and showing an error toast.
 */
package com.zalvolio.module.device.channel.search

import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.SiteIPCListReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCListRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ChannelSearchViewModel : CommonViewModel() {
    @JvmField
    var shareViewModel: DeviceSiteChannelShareVM? = null

    fun initShareViewModel(share: DeviceSiteChannelShareVM) {
        this.shareViewModel = share
    }
    /**
     * A pageNum of 0 clears the shared list first, while any other page appends to it. The default
     * pageSize of Int.MAX_VALUE asks for every channel in one page.
     */
    fun requestSiteAllChannel(siteId : String, siteName: String, channelStatus:Int, keywords: String
                              ,pageNum:Int = 0, pageSize:Int = Int.MAX_VALUE,showLoading:Boolean = false) {
        val siteIPCListReq = SiteIPCListReq()
        siteIPCListReq.siteId = siteId
        siteIPCListReq.onlineStatus = channelStatus
        siteIPCListReq.keywords = keywords
        siteIPCListReq.pageNum = pageNum
        siteIPCListReq.pageSize = pageSize

        viewModelScope.launch(Dispatchers.Main) {
            if (showLoading) showLoading(LceLoadingProperty(showContentWhenNormalLoading = false))

            val requester = CommonRequester.Instance
            // Wrap the SDK callback into a suspending call with a 50 s timeout
            val response = requester.doJNITimeOutRequest(50000L) {
                // Both callbacks resume the same continuation. onFailed packs errCode and errMsg
                // into an empty ResponseResultRpy, so SDK failures reach the code check below
                // instead of throwing.
                suspendCancellableCoroutine<ResponseResultRpy<SiteIPCListRpy>> { continuation ->
                    CloudNetSDK.getInstance().request("/vms/site/channel-list", siteIPCListReq,
                        object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<SiteIPCListRpy>> {
                            override fun onSuccess(rpy: ResponseResultRpy<SiteIPCListRpy>) {
                                requester.resumeSafe(continuation, rpy)
                            }

                            override fun onFailed(errCode: Int, errMsg: String?) {
                                val basicRpy = BasicRpy()
                                basicRpy.code = errCode
                                basicRpy.msg = errMsg
                                val resultRpy = ResponseResultRpy<SiteIPCListRpy>()
                                resultRpy.basic = basicRpy
                                requester.resumeSafe(continuation, resultRpy)
                                TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                            }
                        })
                }
            }
            // Runs before the result is examined, so the loading view is dismissed whatever the
            // outcome.
            showContent()
            when (response) {
                is Success -> {
                    response.data?.basic?.code?.let { basicCode ->
                        if (basicCode.toInt() == CloudNetErrorCode.TD200.code()) {
                            // Falls back to 0 when the reply has no data, and is used only for the
                            // log line.
                            val totalSize = response.data?.data?.ipcTotalNum ?: 0
                            // 设置主数据源
                            val data = shareViewModel?.channelSearchList?.value as MutableList<ChannelInfo>?
                            if (data != null) {
                                if (pageNum == 0) {
                                    // 清空
                                    data.clear()
                                }
                            }
                            // 设置主数据源
                            response.data?.data?.pageOutVo?.records?.let {
                                it.forEach { record ->
                                    val channelInfo = ChannelInfo().apply { parseFromSiteIPCRecord(record) }
                                    channelInfo.siteName = siteName
                                    // The index is 1-based and runs on from the list's current
                                    // size. For example, if page 0 left 20 items, the first record
                                    // of the next page gets 21.
                                    channelInfo.currentIndex = (data?.size ?: 0) + 1
                                    data?.add(channelInfo)
                                }
                            }

                            // Hands the updated list back to the shared view model once every
                            // record has been added.
                            shareViewModel?.setChannelSearchList(data)
                            TLog.e("requestSiteAllChannel", "totalSize: $totalSize")
                        } else {
                            val code = response.data?.basic?.code ?: 0
                            withContext(Dispatchers.Main) {
                                TLog.e("requestSiteAllChannel onFailed", "onFailed: $code")
                                // Turns the failing reply code into the toast shown to the user.
                                RequestFailedToastIntercept.intercept(code)
                            }
                        }
                    }
                }
                is Failed -> {
                    withContext(Dispatchers.Main) {
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

}
