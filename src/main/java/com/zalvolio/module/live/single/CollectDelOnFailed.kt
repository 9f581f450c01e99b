/*
 * Logs a non-success reply code and its payload, then asks the view model to recheck favorite
 * status. Null data or data of another type makes the cast throw.
 */
package com.zalvolio.module.live.single

import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.BaseResponse

fun collectDelOnFailed(
    code: Int,
    result: BaseResponse<*>,
    mViewModel: SingleLiveViewModel
) {
    TLog.e(
        "cancelCollection onFailed",
        "onFailed: $code,data:${(result.data as ResponseResultRpy<*>)}"
    )
    mViewModel.checkChannelsFavStatus()
}
