package com.zalvolio.module.live.single

import com.sdk.deviceaccess.devapi.result.BaseResult

/**
 * Default failure callback for cruise requests; ignores code and result.
 */
object CruisesFailedHandler : (Int, BaseResult) -> Unit {
    override fun invoke(dwErrCode: Int, baseResult: BaseResult) {
    }
}
