/*
 * Backs a device info screen: it renames a device through a cloud request and fetches a device's
 * cloud upgrade configuration through a custom device API call, publishing the name and upgrade
 * type as LiveData. Both request paths wrap a callback API in suspendCancellableCoroutine inside
 * CommonRequester's timeout wrapper and then branch on the Success, Failed or Error result. A
 * loading view is shown before each request and switched back to content afterwards.
 * haveCloudUpgrade reads only from the shared upgrade model passed to setShareVM, and returns
 * false until that model is set.
 */
package com.zalvolio.module.device.device.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.EditDeviceReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.logsdk.TLog
import com.sdk.mediacore.utils.simpleClassName
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.livedata.StringLiveData
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.device.R
import com.zalvolio.module.device.upgrade.CloudUpgradeShareModel
import com.zalvolio.module.device.upgrade.parse.CloudUpgradeCfg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DeviceInfoViewModel: CommonViewModel() {

    /**
     * Starts as an empty string so observers get a non-null value before any rename. It changes
     * only after the server confirms a rename, or through updateDeviceName.
     */
    private val _deviceName = StringLiveData().apply { value = "" }
    val deviceName: LiveData<String> = _deviceName

    /**
     * Filled from the parsed upgrade configuration in paresCloudUpgradeInfo.
     */
    private val _upgradeType = StringLiveData().apply { value = "" }
    val upgradeType: LiveData<String> = _upgradeType

    /**
     * Stays null until setShareVM is called, and haveCloudUpgrade returns false while it is null.
     */
    private var _cloudSV: CloudUpgradeShareModel? = null
    /**
     * Sends the trimmed name for device sn. On a TD200 result it stores the name and shows a
     * success toast; any other code is handed to RequestFailedToastIntercept.
     */
    fun setDeviceName(sn: String, deviceName: String) {
        val reqBean = EditDeviceReq().apply {
            this.sn = sn
            this.devName = deviceName.trim()
        }
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            // Allows up to 50000 ms (50 seconds) for the cloud reply.
            val response = CommonRequester.Instance.doJNITimeOutRequest(50000L) {
                suspendCancellableCoroutine<ResponseResultRpy<EmptyRpy>> { continuation ->
                    CloudNetSDK.getInstance().request(
                        "/vms/device/edit",
                        reqBean,
                        object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>> {
                            override fun onSuccess(rpy: ResponseResultRpy<EmptyRpy>) {
                                CommonRequester.Instance.resumeSafe(continuation, rpy)
                            }

                            // SDK failures are wrapped in a ResponseResultRpy, so they arrive in
                            // the Success branch with their own code. For example, errCode 500
                            // becomes basic.code 500, which is not TD200, so the interceptor
                            // receives 500.
                            override fun onFailed(errCode: Int, errMsg: String?) {
                                val basicRpy = BasicRpy().apply {
                                    setCode(errCode)
                                    setMsg(errMsg)
                                }
                                val result = ResponseResultRpy<EmptyRpy>().apply {
                                    basic = basicRpy
                                }
                                CommonRequester.Instance.resumeSafe(continuation, result)
                                TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                            }
                        }
                    )
                }
            }
            // Runs before the result branch, so the loading view is cleared whatever the outcome.
            showContent()
            // 根据返回值，提示相应的成功或者失败信息
            when (response) {
                is Success -> {
                    val resultCode = response.data?.basic?.code
                    // If the reply has no basic code, neither a toast nor a name update happens.
                    if (resultCode != null) {
                        if (resultCode.toInt() == CloudNetErrorCode.TD200.code()) {
                            _deviceName.value = deviceName
                            // 修改成功，提示用户
                            ToastUtils.show(R.string.common_modify_success)
                        } else {
                            val code = response.data?.basic?.code?.toInt() ?: 0
                            withContext(Dispatchers.Main) {
                                RequestFailedToastIntercept.intercept(code)
                            }
                        }
                    }
                }
                is Failed -> {
                    withContext(Dispatchers.Main) {
                    }
                }
                is com.zalvolio.base.respository.response.Error -> {
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

    fun updateDeviceName(name: String) {
        _deviceName.value = name
    }

    fun setShareVM(shareVM: CloudUpgradeShareModel) {
        _cloudSV = shareVM
    }

    /**
     * Returns false for a null or empty key, a missing share model, or a key that has no entry in
     * the upgrade info map.
     */
    fun haveCloudUpgrade(snCipher: String?): Boolean {
        if (snCipher.isNullOrEmpty()) {
            return false
        }
        return _cloudSV?.getCloudUpgradeInfo()?.get(snCipher)?.haveCloudUpgrade() ?: false
    }

    fun getCloudUpgradeInfo(snCipher: String?) {
        // Loading is shown before the key check, so the empty-key path must call showContent
        // itself before returning.
        showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
        if (snCipher.isNullOrEmpty()) {
            showContent()
            return
        }
        val reqContent = ApiCustomReq().apply {
            // The request asks the device for queryCloudUpgradeCfg and sends an empty body.
            reqUrl = "queryCloudUpgradeCfg"
            reqContent = ""
        }
        viewModelScope.launch {
            // Allows the device up to 20000 ms (20 seconds) to answer.
            val response = CommonRequester.Instance.doJNITimeOutRequest(20000L) {
                suspendCancellableCoroutine<BaseResult> { continuation->
                    val reqTaskId = commonDeviceAccessManager.queryApiCustom(snCipher, reqContent, object : DeviceApiTaskObserver {
                        override fun onApiTaskSuccess(taskId: Int, bean: Any?) {
                            CommonRequester.Instance.resumeSafe(continuation, bean as ApiCustomResult)
                        }

                        // Errors resume with a plain BaseResult that carries the error code and
                        // task id, and the Success branch checks it by its dwErrCode.
                        override fun onApiTaskError(taskId: Int, dwErrCode: Int) {
                            val res = BaseResult().apply {
                                this.dwErrCode = dwErrCode
                                this.taskId = taskId
                            }
                            CommonRequester.Instance.resumeSafe(continuation, res)
                        }
                    })
                    // A task is executed only when queryApiCustom returns a positive id. Otherwise
                    // the request ends only through a callback or the 20-second timeout.
                    if (reqTaskId > 0) {
                        commonDeviceAccessManager.exeTask(reqTaskId)
                    }
                }
            }
            // 根据返回值，提示相应的成功或者失败信息
            when (response) {
                is Success -> {
                    val apiCustom = response.data
                    // A BaseResult with a non-null dwErrCode is treated as the device error built
                    // in onApiTaskError, which is logged with no toast.
                    if (apiCustom is BaseResult && apiCustom.dwErrCode != null) {
                        showContent()
                        //  在此处理错误吗
                        TLog.e(this@DeviceInfoViewModel.simpleClassName(), "onFailed")
                    } else {
                        val result = apiCustom as ApiCustomResult?
                        TLog.e(this@DeviceInfoViewModel.simpleClassName(), "$result")
                        if (result != null) {
                            // paresCloudUpgradeInfo calls showContent itself, so this path clears
                            // the loading view while parsing.
                            paresCloudUpgradeInfo(result.xmlString)
                        }
                    }
                }
                is Failed -> {
                    // Passing null shows no toast, because showErrorToast reacts only to a
                    // timeout.
                    showErrorToast(null)
                    showContent()
                    TLog.e(this@DeviceInfoViewModel.simpleClassName(), "onError t = ${null as String?}")
                }
                is com.zalvolio.base.respository.response.Error -> {
                    val errorCode = response.error
                    showErrorToast(errorCode)
                    showContent()
                    TLog.e(this@DeviceInfoViewModel.simpleClassName(), "onError t = ${errorCode?.message}")
                }
            }
        }
    }

    /**
     * Only a TimeoutCancellationException produces the "can't connect" toast. Any other throwable,
     * or null, is ignored.
     */
    fun showErrorToast(t: Throwable?) {
        when (t) {
            is TimeoutCancellationException -> {
                ToastUtils.show(R.string.common_cant_connect_device)
            }
        }
    }

    fun paresCloudUpgradeInfo(message: String) {
        showContent()
        val bean = CloudUpgradeCfg.deserialize(message)
        TLog.e(simpleClassName(), bean.toString())
        // postValue lets this run off the main thread, and observers receive the value later on
        // the main thread.
        _upgradeType.postValue(bean.upgradeType)
    }
}
