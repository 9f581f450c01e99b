/*
 * Handles a Failed response the same way: the shared alarm list for the entry type is re-stored,
 * and requestError runs when it is null or empty.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Failed

internal fun SearchRefreshViewModel.handleFailed(response: BaseResponse<Any?>, enterType: Int) {
    val failedReason = (response as Failed).failedReason
    shareVM?.setAlarmEventList(shareVM?.getAlarmEventList(enterType), enterType)
    if (shareVM?.getAlarmEventList(enterType).isNullOrEmpty()) {
        requestError()
    }

}
