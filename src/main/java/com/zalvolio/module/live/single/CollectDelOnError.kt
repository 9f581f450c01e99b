/*
 * Logs the failure reason of a Failed response; passing any other BaseResponse subtype makes the
 * cast throw.
 */
package com.zalvolio.module.live.single

import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Failed

fun collectDelOnError(result: BaseResponse<*>) {
    TLog.e(
        "cancelCollection onFailed",
        "onError: null,msg:${(result as Failed).failedReason}"
    )

}
