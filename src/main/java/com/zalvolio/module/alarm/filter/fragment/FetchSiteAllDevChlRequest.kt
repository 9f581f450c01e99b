/*
 * Fetches all sites with their devices and channels from the cloud SDK, then flattens the reply
 * into the channel and device lists that ScreenTypeViewModule holds. The SDK callback is wrapped
 * in a cancellable suspension inside CommonRequester's timed request, so the function suspends
 * until the result is Failed, Error or Success. A TD200 success clears both lists, refills them in
 * place and then publishes them. A failure, an error or any other code only republishes the
 * current channel list.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteAllDevChlRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun fetchSiteAllDevChlRequest(
    module: ScreenTypeViewModule,
    viewModel: CommonViewModel,
    showLoading: Boolean,
    showContentWhenNormalLoading: Boolean,
    url: String,
    reqBean: Any,
    autoShowContent: Boolean = false,
) {

    // The loading state appears before the request starts. showContentWhenNormalLoading is passed
    // to the loading property unchanged.
    if (showLoading) {
        viewModel.showLoading(LceLoadingProperty(
            showContentWhenNormalLoading = showContentWhenNormalLoading
        ))
    }

    val context = CommonRequester.getInstance()
    val result = context.doJNITimeOutRequest<ResponseResultRpy<SiteAllDevChlRpy>>(50000L) {
        // Turns the callback-style SDK request into a suspension. SiteDevChlCallback receives both
        // the requester and the continuation.
        suspendCancellableCoroutine { continuation ->
            CloudNetSDK.getInstance()
                .request(
                    url, reqBean, SiteDevChlCallback(
                        context,
                        continuation
                    )
                )
        }
    }

    // This runs for every result type, before the branches below.
    if (autoShowContent) {
        viewModel.showContent()
    }

    when (result) {
        is Failed -> {
            // Reassigns the unchanged channel list on the main dispatcher so that observers still
            // get a value after a failure.
            withContext(Dispatchers.Main) {
                module._allSiteDevChlList.value = module.allSiteDevChlList.value
            }
        }
        is Error -> {
            withContext(Dispatchers.Main) {
                module._allSiteDevChlList.value = module.allSiteDevChlList.value
            }

        }
        is Success -> {

            // A response without a result code is ignored
            val resultCode = result.data?.basic?.code
            if (resultCode != null) {
                if (resultCode.toInt() == CloudNetErrorCode.TD200.code()) {
                    TLog.e("fetchSiteAllDevChl", "${result.data?.data?.size ?: 0}")


                    (module.allSiteDevChlList.value as? MutableList)?.clear()
                    (module.allSiteDevList.value as? MutableList)?.clear()

                    // An entry with direct channels adds only those channels. Otherwise its
                    // devices are walked: two devices with 3 and 1 channels add 4 channels and 2
                    // devices.
                    result.data?.data?.forEachIndexed { index, item->
                        if(!item.siteDeviceChlOutVos.isNullOrEmpty()) {
                            item.siteDeviceChlOutVos?.forEach {
                                if(it == null)return@forEach
                                (module.allSiteDevChlList.value as? MutableList)?.add(it)
                            }
                        }else{

                            item.siteDeviceOutVos?.forEach {
                                if(it == null)return@forEach

                                it.siteDeviceChlOutVos?.forEach { chl->
                                    if(chl == null)return@forEach
                                    (module.allSiteDevChlList.value as? MutableList)?.add(chl)
                                }
                                (module.allSiteDevList.value as? MutableList)?.add(it)
                            }
                        }
                    }
                    // Publishes the refilled lists through the backing holders, device list first.
                    executeOnMainThread(module._allSiteDevList, module.allSiteDevList.value)
                    executeOnMainThread(module._allSiteDevChlList, module.allSiteDevChlList.value)
                }else{
                    // A non-TD200 code is logged, the channel list is republished and the code is
                    // passed to the toast interceptor.
                    val code = result.data?.basic?.code ?: 0
                    withContext(Dispatchers.Main) {
                        TLog.e("fetchSiteAllDevChl onFailed", "onFailed: ${code}")
                        module._allSiteDevChlList.value = module.allSiteDevChlList.value
                        RequestFailedToastIntercept.intercept(code)
                    }
                }
            }
        }
    }

}
