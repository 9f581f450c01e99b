/*
 * Pages through alarm events for one enter type by sending a search request through the cloud SDK
 * and merging each page into a list held by the shared view model. requestEventList fills the
 * request, takes the paging cursor from the last stored event, waits for the SDK callback inside a
 * coroutine with a 50-second timeout, then replaces or extends the stored list. total and hasNext
 * change only on a code-200 reply, and hasMoreDataLoad and checkNoMoreData read hasNext, so both
 * reflect the latest successful page. shareVM must be set before requesting, or no list is read or
 * stored.
 */
package com.zalvolio.module.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.EventListReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.sdk.cloudnetsdk.rpyBean.EventListRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.livedata.BooleanLiveData
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonRefreshViewModel
import com.zalvolio.common.viewmodel.share.AlarmNotifyShareVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class InfoMsgRefreshViewModel : CommonRefreshViewModel() {
    private var total = -1//总数
    private var hasNext = false//下一页
    private val _eventNoMoreData = BooleanLiveData().apply { value = false }
    val eventNoMoreData: LiveData<Boolean> = _eventNoMoreData

    /**
     * Ignores both arguments and returns hasNext from the last successful page, which is false
     * before any page has loaded.
     */
    fun hasMoreDataLoad(pageNum: Int, pageSize: Int): Boolean {
        return hasNext
    }

    /**
     * Publishes true to eventNoMoreData when the last successful page reported no next page; the
     * type argument is not read.
     */
    fun checkNoMoreData(type: Int) {
        _eventNoMoreData.value = !hasNext
    }

    /**
     * Holds the alarm type filters and the event list for each enter type.
     */
    var shareVM : AlarmNotifyShareVM? = null

    /**
     * Default values are worked out on each call, so alarmTypes reflects shareVM at that moment
     * and is empty when shareVM is null.
     */
    fun requestEventList(enterType: Int,pageN : Int = 1, pageS: Int = 12, eventListReq: EventListReq = appViewModel.userDefaultConfigEventAttr,
                         alarmTypes: List<Int> = shareVM?.getAlarmTypes(enterType) ?: emptyList(), showLoading: Boolean = false, showContentWhenNormalLoading: Boolean = true,
                         autoShowContent: Boolean = true, showToast: Boolean = true) {
        // These fields are written into the passed request object itself, so the default config
        // object keeps them after the call.
        eventListReq.alarmType = alarmTypes
        eventListReq.pageNum = pageN
        eventListReq.pageSize = pageS

        // 首页清空 lastId，否则以已加载列表最后一条的 id 继续分页
        if (pageN == 1) {
            eventListReq.lastId = ""
        } else {
            eventListReq.lastId = shareVM?.getAlarmEventList(enterType)?.lastOrNull()?.id.noNull()
        }
        viewModelScope.launch(Dispatchers.Main) {
            if (showLoading) {
                showLoading(LceLoadingProperty(showContentWhenNormalLoading = showContentWhenNormalLoading))
            }
            val requester = CommonRequester.instance
            val result = requester.doJNITimeOutRequest(50000L) {
                // Turns the SDK callback into a suspend call. Both callbacks resume it, and a
                // failure is delivered as a reply whose basic carries errCode and errMsg.
                suspendCancellableCoroutine<ResponseResultRpy<EventListRpy>> { continuation ->
                    CloudNetSDK.getInstance().request(
                        "/vms/event/alarm/search/list",
                        eventListReq,
                        object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EventListRpy>> {
                            override fun onSuccess(rpy: ResponseResultRpy<EventListRpy>) {
                                requester.resumeSafe(continuation, rpy)
                            }

                            override fun onFailed(errCode: Int, errMsg: String?) {
                                requester.resumeSafe(continuation, ResponseResultRpy<EventListRpy>().apply { basic = BasicRpy().apply { code = errCode;msg = errMsg } })
                                TLog.e("netRequest", "errCode:${errCode}, errMsg:$errMsg")
                            }
                        }
                    )
                }
            }
            // Content is shown before the result is checked, so a requestError call below
            // overrides it.
            if (autoShowContent) {
                showContent()
            }
            when (result) {
                is Success -> {
                    // When the reply has no basic code, no branch runs and the stored list is left
                    // as it was.
                    result.data?.basic?.code?.let { code ->
                        when (code) {
                            CloudNetErrorCode.TD200.code() -> {
                                val pageInfo = result.data?.data
                                val list = pageInfo?.records ?: mutableListOf<EventDetail>()
                                // A missing total becomes whatever noNull gives for null.
                                total = pageInfo?.total?.toInt().noNull()
                                hasNext = pageInfo?.hasNext==true
                                TLog.d("requestEventList","requestEventList total:${total},hasNext:${hasNext}")
                                // Page 1 replaces the stored list, and later pages append to it.
                                // With 12 events stored and 12 more arriving, the list grows to
                                // 24, and the next call sends the 24th event's id as lastId.
                                if (eventListReq.pageNum == 1) {
                                    shareVM?.setAlarmEventList(list.toMutableList(),enterType)
                                } else {
                                    val localList = shareVM?.getAlarmEventList(enterType)?.toMutableList()?.apply { addAll(list) }?: list
                                    shareVM?.setAlarmEventList(localList.toMutableList(),enterType)
                                }
                            }
                            else -> {
                                withContext(Dispatchers.Main) {
                                    // Writes the current list back unchanged. The error view
                                    // appears only when nothing is stored, so a failed later page
                                    // keeps the loaded events visible.
                                    shareVM?.setAlarmEventList(shareVM?.getAlarmEventList(enterType),enterType)
                                    val value = shareVM?.getAlarmEventList(enterType)
                                    if (value.isNullOrEmpty()) {
                                        requestError()
                                    }
                                    if (showToast) {
                                        // Shows a toast for the non-200 code only when showToast
                                        // is true.
                                        RequestFailedToastIntercept.intercept(code)
                                    }
                                }
                            }
                        }
                    }
                }
                is Failed -> {
                    // Same handling as a non-200 code, but without a toast.
                    withContext(Dispatchers.Main) {
                        shareVM?.setAlarmEventList(shareVM?.getAlarmEventList(enterType),enterType)
                        val value = shareVM?.getAlarmEventList(enterType)
                        if (value.isNullOrEmpty()) {
                            requestError()
                        }
                    }
                }
                is Error -> {
                    withContext(Dispatchers.Main) {
                        shareVM?.setAlarmEventList(shareVM?.getAlarmEventList(enterType),enterType)
                        val value = shareVM?.getAlarmEventList(enterType)
                        if (value.isNullOrEmpty()) {
                            requestError()
                        }
                    }
                }
            }
        }
    }
}
