package com.sdk.common.datadefine.intf

import java.io.IOException

/**
 * 流任务回调，包括媒体流数据以及任务执行状态回调
 */
interface DeviceStreamTaskObserver {
    /**
     * 回调流数据
     * @param taskId task id
     * @param pData media data buffer
     * @param dwDataLen data length
     * @throws IOException 写文件异常是抛此异常
     */
    @Throws(IOException::class)
    fun onStreamTaskSuccess(taskId: Int, pData: ByteArray?, dwDataLen: Int)

    /**
     * 任务执行遇到错误的时候回调
     * @param taskId 任务id
     * @param dwErrCode 错误类型
     */
    fun onStreamTaskError(taskId: Int, dwErrCode: Int)
}
