package com.sdk.deviceaccess.bean.task

import com.sdk.common.datadefine.intf.DeviceApiTaskObserver
import com.sdk.deviceaccess.devapi.request.DevApiRequest

/**
 * Always constructed as a one-shot task; T is the request payload type.
 */
class DevApiTask<T> : BaseTask(true) {
    /** 设备接口请求 包含url 和 请求参数  */
    var devApiRequest: DevApiRequest<T>? = null

    /** 设备接口任务回调接口  */
    var deviceApiTaskObserver: DeviceApiTaskObserver? = null
}
