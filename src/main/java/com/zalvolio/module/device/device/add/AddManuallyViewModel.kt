/*
 * Adds a device to the user's account in two cloud steps and reports the results through LiveData.
 * checkDeviceBind sends an MD5 digest of the serial number to the bind-check endpoint and posts
 * whether the device is already bound. addDevice sends the serial number, code, device name and
 * site id to the bind endpoint and sets preBindSuccess to true when the reply code matches TD200.
 * Both methods wrap the callback-based CloudNetSDK request in a suspending call. They turn an SDK
 * failure into a reply object, so both callbacks resume with the same type and the result is
 * branched on its code.
 */
package com.zalvolio.module.device.device.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.DeviceBindCheckReq
import com.sdk.cloudnetsdk.reqBean.DeviceBindReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.DeviceBindCheckRpy
import com.sdk.cloudnetsdk.rpyBean.DeviceBindRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.executeOnMainThread
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.Md5Utils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.device.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AddManuallyViewModel : CommonViewModel() {

    /**
     * 预绑定是否成功
     */
    private val _preBindSuccess: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }
    /**
     * Read-only view of the bind outcome; it starts false and only addDevice sets it, and only to
     * true.
     */
    val preBindSuccess: LiveData<Boolean> = _preBindSuccess
    /**
     * Any argument may be null and is copied into the request unchanged; nothing here validates
     * it.
     */
    fun addDevice(siteId: Long?, sn: String?, code: String?, devName: String?) {
        val req = DeviceBindReq().apply {
            this.code = code
            this.devName = devName
            this.sn = sn
            this.siteId = siteId
        }
        // Runs on Main so that assigning LiveData.value directly later on stays on the main
        // thread, where LiveData requires it.
        viewModelScope.launch(Dispatchers.Main) {
            // The loading indicator is shown on top of the current content rather than replacing
            // it.
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val result = CommonRequester.Instance.doJNITimeOutRequest<ResponseResultRpy<DeviceBindRpy>>(50000L) {
                // Suspends until one of the two SDK callbacks calls resumeSafe, which turns the
                // callback API into a value for doJNITimeOutRequest.
                suspendCancellableCoroutine { continuation ->
                    CloudNetSDK.getInstance().request("/vms/device/bind", req, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<DeviceBindRpy>> {
                        override fun onSuccess(result: ResponseResultRpy<DeviceBindRpy>) {
                            CommonRequester.Instance.resumeSafe(continuation, result)
                        }

                        // Packs the SDK error code and message into a BasicRpy, so a failure
                        // reaches the caller as a normal ResponseResultRpy and passes through the
                        // same code checks as a server reply.
                        override fun onFailed(errcode: Int, errmsg: String?) {
                            val basic = BasicRpy()
                            basic.code = errcode
                            basic.msg = errmsg
                            val result = ResponseResultRpy<DeviceBindRpy>()
                            result.basic = basic
                            CommonRequester.Instance.resumeSafe(continuation, result)
                            TLog.e("netRequest", "errCode:$errcode, errMsg:$errmsg")
                        }

                    })
                }
            }
            when (result) {
                is Success -> {
                    // If the reply, its basic part or its code is null, no branch below runs and
                    // no toast is shown.
                    val rpy = result.data?.basic?.code
                    if (rpy != null) {
                        when {
                            rpy.toInt() == CloudNetErrorCode.TD200.code() -> {
                                _preBindSuccess.value = true
                            }
                            else -> {
                                withContext(Dispatchers.Main){
                                    showContent()
                                    when(rpy.toInt()){
                                        // This code means the device is bound to another account;
                                        // the toast formats that message with the reply's devId.
                                        CloudNetErrorCode.TD7063.code() -> {
                                            val deviceName = result.data?.data?.devId
                                            ToastUtils.show(app.getString(R.string.common_errorCode_device_bind_to_another_account,deviceName))
                                        }
                                        else -> RequestFailedToastIntercept.intercept(rpy.toInt())
                                    }
                                }
                            }
                        }
                    }

                }
                is Failed -> {
                    withContext(Dispatchers.Main){
                        showContent()
                        // A Failed result only restores the content and shows its failure reason
                        // as a toast.
                        ToastUtils.show("${result.failedReason}")
                    }

                }
                is Error -> {
                    withContext(Dispatchers.Main){
                        // An Error result likewise restores the content and shows its error
                        // message as a toast.
                        showContent()
                        result.error
                        ToastUtils.show("${result.errorMsg}")
                    }
                }
            }
        }
    }

    /**
     * 检测设备是否已被绑定
     */
    private val _checkBindSuccess: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }
    val checkBindSuccess: LiveData<Boolean> = _checkBindSuccess
    /**
     * Only the MD5 digest of the serial number is sent, never the raw value.
     */
    fun checkDeviceBind(sn: String?) {

        val req = DeviceBindCheckReq().apply {
            this.sn = Md5Utils.toMd5(sn, "")
        }
        viewModelScope.launch(Dispatchers.Main) {
            val result =
                CommonRequester.Instance.doJNITimeOutRequest<ResponseResultRpy<DeviceBindCheckRpy>>(50000L) {
                    suspendCancellableCoroutine { continuation ->
                        CloudNetSDK.getInstance().request("/vms/device/bind/check", req, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<DeviceBindCheckRpy>> {
                            override fun onSuccess(result: ResponseResultRpy<DeviceBindCheckRpy>) {
                                CommonRequester.Instance.resumeSafe(continuation, result)
                            }

                            override fun onFailed(errcode: Int, errmsg: String?) {
                                val basic = BasicRpy()
                                basic.code = errcode
                                basic.msg = errmsg
                                val result = ResponseResultRpy<DeviceBindCheckRpy>()
                                result.basic = basic
                                CommonRequester.Instance.resumeSafe(continuation, result)
                                TLog.e("netRequest", "errCode:$errcode, errMsg:$errmsg")
                            }

                        })
                    }
                }
            // Called once for every outcome before branching; this method never shows a loading
            // indicator of its own.
            showContent()
            when (result) {
                is Success -> {
                    val rpy = result.data?.basic?.code
                    if (rpy != null) {
                        when {
                            rpy.toInt() == CloudNetErrorCode.TD200.code() -> {
                                // On TD200 the posted value is the reply's bind flag, passed
                                // through noNull, so observers receive true when the server
                                // reports the device as already bound.
                                _checkBindSuccess.executeOnMainThread(
                                    (result.data?.data?.bind).noNull()
                                )
                            }
                            else -> {
                                // Any other code sets the flag back to false before the toast, so
                                // an earlier true does not persist after a failed check.
                                withContext(Dispatchers.Main){
                                    //失败后，需要重置LiveData
                                    _checkBindSuccess.executeOnMainThread(false)
                                    RequestFailedToastIntercept.intercept(rpy.toInt())
                                }
                            }
                        }
                    }
                }
                is Failed -> {
                    // Failed and Error outcomes leave checkBindSuccess unchanged and show no
                    // toast.
                    withContext(Dispatchers.Main){
                        result.failedReason
                    }

                }
                is Error -> {
                    withContext(Dispatchers.Main){
                        result.error
                        result.errorMsg
                    }
                }
            }
        }
    }
}
