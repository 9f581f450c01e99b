/*
 * Handles a failed site channel list request by logging the code, refreshing channel observers and
 * handing the code to the shared failure toast interceptor.
 */
package com.zalvolio.module.device.channel

import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.common.intercept.RequestFailedToastIntercept

/**
 * 设备ipc列表 请求失败
 */
suspend fun ChannelViewModel.siteAllChannelFailed(code: Int, responseData: BaseResponse<*>) {
    TLog.e("requestSiteAllChannel onFailed", "onFailed: " + code)
    // Observers are notified even on failure, so screens waiting on the channel list are not left
    // pending.
    notifyChannelDataObserver()
    (responseData.data as? ResponseResultRpy<*>)
    RequestFailedToastIntercept.intercept(code)
}
