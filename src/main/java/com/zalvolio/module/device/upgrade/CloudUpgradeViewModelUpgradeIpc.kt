/*
 * Sends an IPC upgrade command to a device and reflects the outcome in the observable IPC list.
 * upgradeIpcJniRequest runs under doJNITimeOutRequest with the given timeout. The caller supplies
 * two entry/list pairs: info and ipcList are used when the reply parses to the code 0X20000013,
 * and errorInfo and errorList are used when the request fails. Either way the chosen entry's
 * ipcConnectStatus is set to 2 and its list is posted.
 */
package com.zalvolio.module.device.upgrade

import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.deviceaccess.devapi.result.ApiCustomResult
import com.sdk.deviceaccess.devapi.result.BaseResult
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.repository.CommonRequester

internal suspend fun CloudUpgradeViewModel.upgradeIpcRequest(
    devId: String,
    req: ApiCustomReq,
    timeout: Long,
    info: IpcUpgradeInfo,
    ipcList: MutableList<IpcUpgradeInfo>,
    errorInfo: IpcUpgradeInfo,
    errorList: MutableList<IpcUpgradeInfo>
) {
    val requester = CommonRequester.Instance
    when (val result = requester.doJNITimeOutRequest(timeout) {
        upgradeIpcJniRequest(
            devId = devId,
            req = req,
            requester
        )
    }) {

        is Success -> {
            val data = result.data
            when {
                data is BaseResult && data.dwErrCode != null -> {
                    // A device-side error code only restores the content view; neither list is
                    // posted.
                    showContent()
                    TLog.e("CloudUpgradeViewModel", data.toString())
                }

                else -> {
                    val customResult = data as ApiCustomResult?
                    TLog.e("CloudUpgradeViewModel", customResult.toString())
                    if (customResult != null) {
                        val upgradeStatus = parseCloudUpgrade(customResult.xmlString)
                        // errorCode is nullable, so a missing code gives null and is never equal
                        // to the constant. Any other code leaves both the list and the view state
                        // unchanged, and showContent is not called.
                        if (upgradeStatus.errorCode?.toInt() == 0X20000013) {
                            // info is mutated in place before the whole ipcList is posted, so
                            // observers see the change only if info belongs to that list.
                            info.ipcConnectStatus = 2
                            _ipcList.postValue(ipcList)
                        }
                    }
                }
            }
        }

        is Failed -> {
            showErrorToast(null)
            showContent()
            // This is the same handling as the Error branch, except that no error object is passed
            // to the toast.
            errorInfo.ipcConnectStatus = 2
            _ipcList.postValue(errorList)
        }

        is Error -> {
            val error = result.error
            showErrorToast(error)
            showContent()
            errorInfo.ipcConnectStatus = 2
            _ipcList.postValue(errorList)
        }
    }
}
