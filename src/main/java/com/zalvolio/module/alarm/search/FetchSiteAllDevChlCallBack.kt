/*
 * Bridges the device-channel request the same way as the site request. The continuation is typed
 * to ResponseResultRpy<SiteAllDevChlRpy>, and both success and failure hand that type to
 * requester.resumeSafe.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.rpyBean.SiteAllDevChlRpy
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.CancellableContinuation

class FetchSiteAllDevChlCallBack(
    private val requester: CommonRequester,
    private val continuation: CancellableContinuation<ResponseResultRpy<SiteAllDevChlRpy>?>
) : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<SiteAllDevChlRpy>> {
    override fun onSuccess(rpy: ResponseResultRpy<SiteAllDevChlRpy>?) {
        requester.resumeSafe(continuation, rpy)
    }

    /**
     * On failure, a new reply is built with only basic filled from errCode and errMsg, so the
     * caller tells the failure apart by its code.
     */
    override fun onFailed(errCode: Int, errMsg: String?) {
        val basicRpy = BasicRpy()
        basicRpy.setCode(errCode)
        basicRpy.setMsg(errMsg)
        requester.resumeSafe(continuation, ResponseResultRpy<SiteAllDevChlRpy>().apply {
            basic = basicRpy
        })
        TLog.e("netRequest", "errCode:${errCode}, errMsg:${errMsg}")
    }

}
