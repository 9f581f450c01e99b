/*
 * Handles an Error search response by re-storing the shared alarm list for the entry type, then
 * requesting the error state.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error

internal fun SearchRefreshViewModel.handleError(response: BaseResponse<Any?>, enterType: Int) {
    val error = (response as Error).error
    val errorMsg = response.errorMsg
    shareVM?.setAlarmEventList(shareVM?.getAlarmEventList(enterType), enterType)
    // A null shareVM also counts as empty here, so requestError still runs.
    if (shareVM?.getAlarmEventList(enterType).isNullOrEmpty()) {
        requestError()
    }
}
