/*
 * Runs one cloud request for channel records while model shows loading and then content, and folds
 * the reply into ipcList. CloudNetCallback bridges the SDK callback to the suspended coroutine,
 * and doJNITimeOutRequest turns the outcome into Success, Failed or Error. Only Success is
 * examined further: a TD200 reply updates the matching entries and reposts the list, and any other
 * code is passed to RequestFailedToastIntercept on the main thread.
 */
package com.zalvolio.module.device.upgrade

import androidx.lifecycle.MutableLiveData
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCRecord
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Fetches channel records from the cloud and merges name, version and online state into the
 * existing IPC list.
 */
internal suspend fun requestIpcChannelDetails(
    ipcList: MutableLiveData<MutableList<IpcUpgradeInfo>>,
    showLoading: Boolean,
    model: CommonViewModel,
    showContentWhenNormalLoading: Boolean,
    url: String,
    reqBean: Any?,
    autoShowContent: Boolean
) {
    // Loading is shown only when asked for, and showContentWhenNormalLoading is passed to the
    // loading state unchanged.
    if (showLoading) {
        model.showLoading(LceLoadingProperty(showContentWhenNormalLoading = showContentWhenNormalLoading))
    }
    val response = with(CommonRequester.Instance) {
        // Waits up to 50000 ms. Cloud failures arrive as a response carrying an error code, not as
        // Failed.
        doJNITimeOutRequest(50000L, requestBlock = {
            suspendCancellableCoroutine<ResponseResultRpy<List<SiteIPCRecord>?>> { con ->
                CloudNetSDK.getInstance().request(
                    url, reqBean, CloudNetCallback(this@with,con)
                )
            }
        })
    }
    // Content is shown before the reply is examined, so when autoShowContent is true it appears
    // whatever the outcome.
    if (autoShowContent) {
        model.showContent()
    }
    when (response) {
        is Success -> {
            (response.data)?.let {
                // basic.code goes through toInt. When basic or code is null, the list is not
                // updated and no toast is shown.
                it.basic?.code?.toInt()?.let{
                    // Only a TD200 code updates the list. Any other code goes to the failure
                    // toast.
                    if (it==CloudNetErrorCode.TD200.code()){
                    // A TD200 reply with null data changes nothing and posts nothing.
                    response.data?.data?.let {
                        // ipcList must already hold a list, or this throws.
                        val ipcInfoList = ipcList.value!!
                        // Every record is compared with every list entry, so the work is records
                        // times entries; for example, 3 records and 8 entries make 24 comparisons.
                        for(ipcRecord in it) {
                            for(ipcUpgradeInfo in ipcInfoList) {
                                // Records are matched by chlIndex. Unmatched records are ignored,
                                // and if two records share an index, the later one wins.
                                if(ipcRecord.chlIndex == ipcUpgradeInfo.chlIndex) {
                                    ipcUpgradeInfo.ipcName = ipcRecord.chlName
                                    ipcUpgradeInfo.currentVersion = ipcRecord.version
                                    // 1 = online, 2 = offline
                                    ipcUpgradeInfo.ipcConnectStatus = if(ipcRecord.onlineStatus == 1) {
                                        1
                                    } else {
                                        // Any onlineStatus other than 1 ends up here, so unknown
                                        // states are shown as offline.
                                        2
                                    }
                                    // One log line is written per matched entry, after its status
                                    // has been set.
                                    TLog.d(
                                        "requestIpcList", "requestIpcList chlIndex = " +
                                            ipcUpgradeInfo.chlIndex + " ipcConnectStatus = " + ipcUpgradeInfo.ipcConnectStatus
                                    )
                                }
                            }
                        }
                        // The same list is mutated in place, then reposted so observers refresh.
                        // postValue is used because this may run off the main thread.
                        ipcList.postValue(ipcInfoList)
                    }
                }else{
                    // The interceptor receives the raw code as it was before the toInt conversion.
                    val code = response.data?.basic?.code?:0
                    // The toast shows UI, so it must run on the main thread.
                    withContext(Dispatchers.Main){
                        RequestFailedToastIntercept.intercept(code)
                    }
                }

                }

            }
        }
        is Failed -> {
            withContext(Dispatchers.Main) {
                response.failedReason
            }
        }
        is Error -> {
            withContext(Dispatchers.Main) {
                response.error
                response.errorMsg
            }
        }

    }
}
