/*
 * Pairs an API type with an optional typed request body; the primary constructor stores both
 * through the init block.
 */
package com.sdk.deviceaccess.devapi.request

import com.sdk.deviceaccess.devapi.DevApiType

open class DevApiRequest<T>(devApiType: DevApiType, reqBean: T? = null) {

    /**
     *  该请求对应的接口类型
     * 必传
     */
    var devApiType: DevApiType = DevApiType.TYPE_NULL

    /**
     * 请求接口的内容，非必填字段
     */
    var reqBean: T? = null

    init {
        this.devApiType = devApiType
        this.reqBean = reqBean
    }

    /**
     * The no-argument form gives TYPE_NULL and a null body.
     */
    constructor() : this(DevApiType.TYPE_NULL)

}
