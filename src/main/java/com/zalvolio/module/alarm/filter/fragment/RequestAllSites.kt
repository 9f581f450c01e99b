/*
 * Fetches the full site list as a suspending SDK request with a timeout, can toggle the shared
 * loading view, and copies the returned records into the view model's site list. AllSitesCallback
 * resumes the suspended request, and the requester then reports Success, Failed or Error. Only a
 * Success whose code equals TD200 refills the list. Any other code shows a toast through the
 * interceptor. Every outcome except a Success with no code writes the list back to _allSiteList.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteListRpy
import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.executeOnMainThread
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

suspend fun requestAllSites(
    showLoading: Boolean,
    commonModel: CommonViewModel,
    showContent: Boolean,
    url: String,
    reqBean: Any?,
    isLoading: Boolean,
    model:ScreenTypeViewModule
) {
    if (showLoading)
        commonModel.showLoading(LceLoadingProperty(showContentWhenNormalLoading = showContent))
    val requester = CommonRequester.instance
    // The SDK request stays suspended until AllSitesCallback resumes it, with a 50000 ms limit
    // passed to doJNITimeOutRequest.
    val response = requester.doJNITimeOutRequest(50000L) {
        suspendCancellableCoroutine<Any?> { resultCoroutine ->
            CloudNetSDK
                .getInstance()
                .request(url, reqBean, AllSitesCallback(requester, resultCoroutine))
        }
    }
    // Content is restored only when isLoading is set, whatever showLoading was.
    if (isLoading)
        commonModel.showContent()
    when (response) {
        is Success -> {
            val resultData = response.data as ResponseResultRpy<*>?
            // Nothing is done when the reply carries no result code
            val resultCode = resultData?.basic?.code
            if (resultCode != null) {
                if (resultCode.toInt() == CloudNetErrorCode.TD200.code()) {
                    val datas: Any? = response.data
                    val record: SiteListRpy? = (datas as ResponseResultRpy<*>?)?.data as SiteListRpy?
                    val size = record?.records?.size ?: 0
                    TLog.e("fetchAllSites", size.toString())
                    // The existing list is cleared and refilled in place. If records is null, size
                    // logs 0 and the list is left empty. If the list itself is null, every step is
                    // skipped.
                    val list = model.allSiteList.value as MutableList<SiteRecord>?
                    list?.clear()
                    record?.records?.forEach {
                        list?.add(it)
                    }
                    executeOnMainThread(model._allSiteList, model.allSiteList.value)
                } else {
                    val code =
                        (response.data as ResponseResultRpy<*>?)?.basic?.code?.toInt() ?: 0
                    withContext(Dispatchers.Main) {
                        TLog.e("fetchAllSites onFailed", "onFailed: $code")
                        // The current list is written back unchanged on the main thread, so
                        // observers of _allSiteList receive a value on failure as well as on
                        // success.
                        model._allSiteList.value = model.allSiteList.value
                        RequestFailedToastIntercept.intercept(code)
                    }
                }
            }
        }
        is Failed -> {
            // On Failed and Error the list contents stay as they were and only the write-back
            // happens.
            withContext(Dispatchers.Main) {
                model._allSiteList.value = model.allSiteList.value
            }
        }
        is Error -> {
            withContext(Dispatchers.Main) {
                model._allSiteList.value = model.allSiteList.value
            }
        }
    }
}
