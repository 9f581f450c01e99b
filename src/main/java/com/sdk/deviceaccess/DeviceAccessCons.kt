/*
 * Shared connection limits, empty-id and zero error-code defaults, a mutable token and timing
 * values for device access.
 */
package com.sdk.deviceaccess

object DeviceAccessCons {
    //最大连接数
    val MAX_CONNECT_NUM: Int = 300

    //最大连接中数
    val MAX_CONNECTING_NUM: Int = 10

    //初始化任务ID和连接句柄ID
    val HANDLE_ID_EMPTY: Int = 0
    val TASK_ID_EMPTY: Int = 0
    val ERROR_CODE0: Int = 0 //初始错误码为0

    //token
    var token: String = ""

    const val INTERVAL_CHECK_DEV_CONNECT: Long = 1000

    const val TIME_OUT_CLEAR_DEV_CONNECT: Int = 60000

    const val TIME_OUT_DEV_CONNECT_BY_SECONDS: Int = 13

}
