package com.sdk.common.datadefine.intf

/**
 * 设备api调用任务回调
 */
interface DeviceApiTaskObserver {
    /**
     * 任务执行遇到错误的时候回调
     * @param taskId 任务id
     * @param dwErrCode 错误类型
     */
    fun onApiTaskError(taskId: Int, dwErrCode: Int)

    /**
     *  任务执行成功后回调
     * @param taskId 任务id
     * @param bean 任务执行返回的数据
     */
    fun onApiTaskSuccess(taskId: Int, bean: Any?)
}
