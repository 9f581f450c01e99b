/*
 * Fetches all device channels of a site and rebuilds two shared lists from the reply. Loading is
 * optionally shown, the JNI request runs under a timeout, and content is optionally shown whatever
 * the outcome. A Success with code TD200 refills allSiteDevChlList and allSiteDevList, republishes
 * them and shows a pending channel popup. Any other code, Failed or Error is handed to the
 * matching helper on the main thread.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteAllDevChlRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取监控点下所有设备通道
 */
suspend fun SearchRefreshViewModel.requestSiteAllDevChl(viewModel: CommonViewModel, showLoading: Boolean, showContentWhenNormalLoading: Boolean, url: String, reqBean: Any, autoShowContent: Boolean) {
    if (showLoading) viewModel.showLoading(LceLoadingProperty(showContentWhenNormalLoading = showContentWhenNormalLoading))
    val apiRequester = CommonRequester.getInstance()
    // 50 * 1000L is 50000, so the SDK call is limited to 50 seconds if the value is read as
    // milliseconds.
    val response: BaseResponse<ResponseResultRpy<SiteAllDevChlRpy>> = apiRequester.doJNITimeOutRequest(50 * 1000L, requestBlock = { apiRequester.fetchSiteAllDevChlJniCall(url, reqBean) })
    if (autoShowContent) viewModel.showContent()
    // A Success whose basic block or code is null matches no branch, so neither the lists nor the
    // popup change.
    when (response) {
        is Success -> {
            (response.data as ResponseResultRpy<SiteAllDevChlRpy>?)?.basic?.code?.toInt()?.let { code ->
                if (code == CloudNetErrorCode.TD200.code()) {
                    // The size is used only for the log, and a null data list logs 0.
                    val size = (response.data as ResponseResultRpy<SiteAllDevChlRpy>?)?.data?.size ?: 0
                    TLog.e("fetchSiteAllDevChl", size.toString())

                    // Both lists are emptied before refilling so that a repeated fetch does not
                    // duplicate entries.
                    allSiteDevChlList.value?.clear()
                    allSiteDevList.value?.clear()
                    (response.data as ResponseResultRpy<SiteAllDevChlRpy>?)?.apply {
                        data?.forEach {
                            // A site entry's direct channels take precedence. For example, an
                            // entry with 2 channels and 3 devices adds only the 2 channels and
                            // none of the devices.
                            if (!it.siteDeviceChlOutVos.isNullOrEmpty()) {
                                it.siteDeviceChlOutVos?.forEach { eventChannel ->
                                    if (eventChannel != null) {
                                        allSiteDevChlList.value?.add(eventChannel)
                                    }
                                }
                            } else {
                                // Otherwise each non-null device adds its non-null channels, and
                                // the device itself is listed even when it has no channels.
                                it.siteDeviceOutVos?.forEach { eventDevice ->
                                    if (null != eventDevice) {
                                        eventDevice.siteDeviceChlOutVos?.forEach { channel ->
                                            if (null != channel) {
                                                allSiteDevChlList.value?.add(channel)
                                            }
                                        }
                                    }
                                    if (null != eventDevice) {
                                        allSiteDevList.value?.add(eventDevice)
                                    }
                                }
                            }
                        }
                    }
                    // Assigning the mutated lists publishes them.
                    _allSiteDevList.value = allSiteDevList.value
                    _allSiteDevChlList.value = allSiteDevChlList.value
                    if (isWaitShowPop) {
                        isWaitShowPop = false
                        executeOnMainThread(_isShowChannelPop, true)
                    }
                } else {
                    // Any other result code goes to the toast helper on the main thread.
                    withContext(Dispatchers.Main) {
                        fetchSiteAllDevChlFailedToast(code, response)
                    }
                }
            }
        }
        is Failed -> {
            withContext(Dispatchers.Main) {
                fetchSiteAllDevChlFailed(response)
            }
        }
        is Error -> {
            withContext(Dispatchers.Main) {
                fetchSiteAllDevChlError(response)
            }
        }
    }
}
