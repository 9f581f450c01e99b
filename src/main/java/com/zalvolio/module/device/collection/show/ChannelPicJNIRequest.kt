/*
 * Runs a channel snapshot as a coroutine on the ViewModel's scope. streamTimeOutRequest supplies
 * the scope, the device task's callbacks push each reply into it with sendSafe, and result hands
 * each reply to block. Because finishPredict always returns true, the first reply ends the wait,
 * and closeBlock then cancels the task when it is given an Int id.
 */
package com.zalvolio.module.device.collection.show

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.zalvolio.common.bean.ChannelPicResponse
import com.zalvolio.common.ext.commonDeviceAccessManager
import com.zalvolio.common.repository.CommonRequester
import kotlinx.coroutines.launch

/**
 * Takes one snapshot of a channel through the device's picture task and hands the reply (picture
 * or error) to block; the task is closed after the first reply or after 50 s.
 */
internal fun ViewModel.channelPicJNIRequest(devId: String, chlIndex: Int, block: suspend (ChannelPicResponse) -> Unit) {
    viewModelScope.launch {
        val requester = CommonRequester.Instance
        requester.streamTimeOutRequest<ChannelPicResponse>(
            result = { block(it) },
            closeBlock = { taskId -> if (taskId is Int) commonDeviceAccessManager.cancelTask(taskId) },
            finishPredict = { true },
            time = 50 * 1000L
        ) {
            // The scope is captured here because the observer callbacks below run outside this
            // block but must send into the request's scope.
            val scope = this
            // createChannelPicTask returns the task id, and only a positive id is passed to
            // exeTask.
            commonDeviceAccessManager.createChannelPicTask(devId, chlIndex, object : DeviceStreamTaskObserver {
                override fun onStreamTaskSuccess(taskId: Int, data: ByteArray?, dwDataLen: Int) {
                    // A success reply carries the task id together with the picture bytes and
                    // their length.
                    with(requester) { scope.sendSafe(ChannelPicResponse().also { it.taskId = taskId; it.pData = data; it.dwDataLen = dwDataLen }) }
                }

                override fun onStreamTaskError(taskId: Int, dwErrCode: Int) {
                    // An error reply carries only the task id and the error code, so the picture
                    // fields are left unset.
                    with(requester) { scope.sendSafe(ChannelPicResponse().also { it.taskId = taskId; it.dwErrCode = dwErrCode }) }
                }
            }).also { if (it > 0) commonDeviceAccessManager.exeTask(it) }
        }
    }
}
