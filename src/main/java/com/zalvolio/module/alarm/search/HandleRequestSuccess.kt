/*
 * Handles a reply that carries a result code: re-stores the shared alarm list for the entry type,
 * calls requestFailed, calls requestError when that list is null or empty, and finally passes the
 * code to RequestFailedToastIntercept.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.rpyBean.EventListRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.common.intercept.RequestFailedToastIntercept

internal fun SearchRefreshViewModel.handleRequestSuccess(code: Int, response: BaseResponse<Any?>, enterType: Int) {
    val data = response.data as ResponseResultRpy<EventListRpy>?
    shareVM?.setAlarmEventList(shareVM?.getAlarmEventList(enterType), enterType)
    requestFailed()
    if (shareVM?.getAlarmEventList(enterType).isNullOrEmpty()) {
        requestError()
    }
    RequestFailedToastIntercept.intercept(code)
}
