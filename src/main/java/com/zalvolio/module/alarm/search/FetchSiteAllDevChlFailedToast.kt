/*
 * Handles a non-success result code from the fetch. It logs the code, republishes the channel
 * list, shows any pending channel popup, and finally passes the code to the failed-request toast
 * interceptor.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.common.intercept.RequestFailedToastIntercept

fun SearchRefreshViewModel.fetchSiteAllDevChlFailedToast(
    code: Int,
    response: BaseResponse<*>
) {
    val data = response.data as ResponseResultRpy<*>?

    TLog.e("fetchSiteAllDevChl onFailed", "onFailed: $code")
    _allSiteDevChlList.value = allSiteDevChlList.value
    if (isWaitShowPop) {
        isWaitShowPop = false
        executeOnMainThread(_isShowChannelPop, true)
    }
    RequestFailedToastIntercept.intercept(code)
}
