/*
 * Marks alarm events as read on the server and mirrors the change in shared alarm state. readAll
 * builds a request from alarm types and ids, shows a loading dialog on the main thread, then sends
 * the request through the cloud SDK's callback API as a suspend call with a timeout. If the reply
 * carries the success code, the event list that shareVM holds for enterType is rewritten and a
 * toast is shown. Other codes go to the failure-toast interceptor.
 */
package com.zalvolio.module.alarm

import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.EventAllReadReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.app
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.viewmodel.share.AlarmNotifyShareVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class InformationViewModel : CommonViewModel() {

    /**
     * Stays null until the owner assigns it, and every use goes through a safe call, so with no
     * shareVM the default types are empty and no list is updated.
     */
    var shareVM: AlarmNotifyShareVM? = null

    /**
     * The default alarmTypes is computed at call time from shareVM for this enterType and falls
     * back to an empty list; ids default to none.
     */
    fun readAll(
        enterType: Int,
        alarmTypes: List<Int> = shareVM?.getAlarmTypes(enterType) ?: emptyList(),
        ids: Array<String> = emptyArray()
    ) {
        val req = EventAllReadReq().apply {
            alarmType = alarmTypes
            this.ids = ids.toList()
        }
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showDialog = true))
            val responseResult = CommonRequester.instance.run {
                // Limits the wait to 50000 ms, which is 50 seconds.
                doJNITimeOutRequest(50000L) {
                    // Turns the SDK callback into a suspend call, and both onSuccess and onFailed
                    // resume this same continuation.
                    suspendCancellableCoroutine<ResponseResultRpy<Any>> { continuation ->
                        CloudNetSDK.getInstance()
                            .request("/vms/event/alarm/update/read/status", req, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<Any>> {

                                override fun onSuccess(result: ResponseResultRpy<Any>) {
                                    continuation.resumeSafe(result)
                                }

                                override fun onFailed(errCode: Int, errMsg: String?) {
                                    // Wraps an SDK failure in a reply that carries the SDK's own
                                    // code and message, so the result has the same basic.code
                                    // shape as a server reply.
                                    continuation.resumeSafe(ResponseResultRpy<Any>().apply {
                                        basic = BasicRpy().apply {
                                            code = errCode
                                            msg = errMsg
                                        }
                                    })
                                    TLog.e("netRequest", "errCode:${errCode}, errMsg:${errMsg}")
                                }
                            })
                    }
                }
            }
            // Clears the loading dialog before the branches run, so it is dismissed whatever the
            // outcome.
            showContent()
            when (responseResult) {
                is Success -> {
                    // Responses without a result code are ignored
                    responseResult.data?.basic?.code?.let { code ->
                        if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                            responseResult.data?.apply {
                                // Only the first push info of each event is changed. It is set
                                // to readStatus 1, the all-read state. New items are stored, so the
                                // list's differ sees the change and rebinds the rows.
                                shareVM?.setAlarmEventList(shareVM?.getAlarmEventList(enterType)?.map {
                                    // Copies each event instead of changing it in place, and an
                                    // event whose alarmPushInfos is null keeps null.
                                    it.copy(alarmPushInfos = it.alarmPushInfos?.mapIndexed { i, p -> if (i == 0) p.copy(readStatus = 1) else p })
                                }, enterType)

                                ToastUtils.show(app.getString(R.string.common_all_read))
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                RequestFailedToastIntercept.intercept(responseResult.data?.basic?.code ?: 0)
                            }
                        }
                    }
                }
                is Failed -> withContext(Dispatchers.Main) {
                }
                is Error -> withContext(Dispatchers.Main) {
                }
            }
        }
    }
}
