/*
 * Drives a device settings screen: it loads every channel of one device by serial number, counts
 * the online ones, refills a shared channel list, publishes the device detail, unbinds the device
 * and reports whether a cloud upgrade is available. Both network calls go through the private
 * request helper, which turns the SDK callback into a suspending call. Each call shows loading
 * over the content, restores the content, then switches to the empty view on failure. The
 * initShareViewModel overloads should run first; while the shared models are unset, list sharing
 * and upgrade checks are skipped.
 */
package com.zalvolio.module.device.device.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.SiteIPCListReq
import com.sdk.cloudnetsdk.reqBean.UnBindDeviceReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.DeviceDetailRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCListRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.app
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.livedata.BooleanLiveData
import com.zalvolio.common.livedata.IntLiveData
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.upgrade.CloudUpgradeShareModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DeviceSettingViewModel : CommonViewModel() {

    /**
     * Total and online counts start at 0 and change only through setChannelOnlineAndCountNum.
     */
    private val _channelAllCount = IntLiveData().apply { value = 0 }
    private val _channelOnlineCount = IntLiveData().apply { value = 0 }
    /**
     * Turns true only after a successful unbind and is reset to false at the start of each unbind
     * attempt.
     */
    private val _unBindDevice = BooleanLiveData().apply { value = false }
    private val _deviceDetailRpy =
        MutableLiveData<DeviceDetailRpy?>().apply { value = null }  // 设备详情信息
    /**
     * While null, counts are still computed but no channel list is built or shared.
     */
    private var shareViewModel : DeviceSiteChannelShareVM? =null

    val channelAllCount: LiveData<Int> = _channelAllCount
    val channelOnlineCount: LiveData<Int> = _channelOnlineCount
    val unBindDevice: LiveData<Boolean> = _unBindDevice
    val deviceDetailRpy: LiveData<DeviceDetailRpy?> = _deviceDetailRpy


    fun requestDeviceChannels(sn: String) {
        val siteIPCListReq = SiteIPCListReq().apply {
            this.siteId = ""
            this.onlineStatus = 0
            this.pageNum = 0
            // A single page of size Int.MAX_VALUE returns every channel in one reply.
            this.pageSize = Int.MAX_VALUE //默认获取设备的所有通道
            this.sn = sn
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Content stays visible under the loading indicator; showContent runs before the
            // result is examined, so failure branches then replace it with the empty view.
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val respResult = request<ResponseResultRpy<SiteIPCListRpy?>> {
                CloudNetSDK.getInstance().request(
                    "/vms/site/channel-list",
                    siteIPCListReq,
                    this
                )
            }
            showContent()

            if (respResult is Success) {
                // If the reply carries no code, neither branch runs and the screen just keeps its
                // content.
                respResult.data?.basic?.code?.toInt()?.let {
                    if (it == CloudNetErrorCode.TD200.code()) {

                        val pageListRpy = respResult.data?.data
                        // The total comes from the server's page total, while the online count is
                        // tallied from the returned records, so the two can come from different
                        // sources.
                        val allCount = pageListRpy?.pageOutVo?.total ?: 0
                        // The shared list is cleared and refilled in place, so channels from an
                        // earlier request never linger.
                        var settingList: MutableList<ChannelInfo>? = shareViewModel?.channelSettingList?.value as MutableList<ChannelInfo>?
                        settingList?.clear()

                        var onlineCount = 0
                        pageListRpy?.pageOutVo?.records?.forEach { cl ->
                            ChannelInfo().apply {
                                this.parseFromSiteIPCRecord(cl)
                                if (this.onlineStatus == 1) {
                                    onlineCount += 1
                                }
                                settingList?.add(this)
                                // The index is the 1-based position after adding: the first record
                                // gets 1, the third gets 3; with no shared list every record gets
                                // 1.
                                this.currentIndex =
                                    if (settingList != null) settingList.size else 1
                            }

                        }

                        setChannelOnlineAndCountNum(
                            allCount,
                            onlineCount
                        )

                        // The same list instance that was refilled is handed back so observers of
                        // the share model are notified.
                        shareViewModel?.setSettingList(settingList)

                        _deviceDetailRpy.value = pageListRpy?.resourceDevice

                    } else {
                        // A non-success code shows the empty view, logs the code and lets the
                        // intercept choose the toast.
                        val code = respResult.data?.basic?.code ?: 0
                        withContext(Dispatchers.Main) {
                            showEmpty()
                            TLog.e("requestSiteAllChannel onFailed", "onFailed: ${code}")
                            RequestFailedToastIntercept.intercept(code)
                        }
                    }
                }
            } else if (respResult is Failed) {
                withContext(Dispatchers.Main) {
                    showEmpty()
                }
            } else if (respResult is Error) {
                withContext(Dispatchers.Main) {
                    showEmpty()
                }
            }
        }

    }


    fun unbindDevice(sn: String) {
        val unbindDeviceReq = UnBindDeviceReq().apply {
            this.sn = sn
        }
        // Resetting first lets observers see a fresh false-to-true change for this attempt.
        _unBindDevice.value = false
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val respResult = request<ResponseResultRpy<EmptyRpy?>> {
                CloudNetSDK.getInstance()
                    .request("/vms/device/unbind", unbindDeviceReq, this)
            }
            showContent()
            if (respResult is Success) {
                respResult.data?.basic?.code?.toInt()?.let {
                    if (it == CloudNetErrorCode.TD200.code()) {
                        // A success code shows the delete-success toast before the flag flips, so
                        // the screen can close afterwards.
                        ToastUtils.show(R.string.common_delete_success)
                        _unBindDevice.value = true
                    } else {
                        val code = respResult.data?.basic?.code?.toInt() ?: 0
                        withContext(Dispatchers.Main) {
                            RequestFailedToastIntercept.intercept(code)
                        }
                    }
                }

            } else if (respResult is Failed) {
                // Failed and Error results only leave the restored content; no message is shown.
                withContext(Dispatchers.Main) {}
            } else if (respResult is Error) {
                withContext(Dispatchers.Main) {}
            }
        }
    }

    // Runs an SDK request as a suspending call with a 50 s timeout; SDK failures come back as a
    // ResponseResultRpy that only carries the error code and message.
    // Inline and reified so the callback object carries the concrete reply type the SDK parses into.
    private suspend inline fun <reified T> request(crossinline block: CloudNetSDK.CloudNetReqCallBack<T>.() -> Unit) =
        CommonRequester.Instance.let { requester ->
            requester.doJNITimeOutRequest(50000L) {
                // Suspends until either callback resumes it through resumeSafe.
                suspendCancellableCoroutine<T> { cont ->
                    object : CloudNetSDK.CloudNetReqCallBack<T> {
                        override fun onSuccess(rpy: T) {
                            requester.resumeSafe(cont, rpy)
                        }

                        override fun onFailed(errCode: Int, errMsg: String?) {
                            val basicRpy = BasicRpy().apply {
                                code = errCode
                                msg = errMsg
                            }
                            // The unchecked cast holds only because both callers pass
                            // ResponseResultRpy as T; the error is logged after resuming.
                            requester.resumeSafe(cont, ResponseResultRpy<Any?>().apply { basic = basicRpy } as T)
                            TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                        }
                    }.block()
                }
            }
        }

    /**
     * Overloaded by parameter type; this one enables channel-list sharing in
     * requestDeviceChannels.
     */
    fun initShareViewModel(shareVM : DeviceSiteChannelShareVM){
        this.shareViewModel=shareVM
    }

    private  var _cloudSV:CloudUpgradeShareModel?=null

    /**
     * This overload supplies the upgrade map read by haveCloudUpgrade.
     */
    fun initShareViewModel(shareVM : CloudUpgradeShareModel){
        _cloudSV=shareVM
    }

    /**
     * A null or empty key, a missing share model or a missing map entry all give false.
     */
    fun haveCloudUpgrade(snCipher:String?):Boolean{
        if (!snCipher.isNullOrEmpty()) {
            return _cloudSV?.cloudUpgradeInfo?.get(snCipher)?.haveCloudUpgrade() ?: false
        }
        return false

    }

    /**
     * Shows the empty view with the no-camera warning text.
     */
    fun showEmpty() {
        showEmpty(LceEmptyProperty(warn = app.getString(R.string.common_no_camera)))
    }

    /**
     * Called once per successful channel fetch; both values are set together so observers never
     * see a new total with a stale online count.
     */
    fun setChannelOnlineAndCountNum(countNum: Int, onlineNum: Int) {
        _channelAllCount.value = countNum
        _channelOnlineCount.value = onlineNum
    }

}
