/*
 * Contract an app implements to filter and write log messages by level.
 */
package com.sdk.logsdk

/**
 * 上层需要实现的接口，用于具体写日志的函数
 */
interface LogAdapter {

    fun isLoggable(level: TLogLevel, tag: String): Boolean

    fun log(level: TLogLevel, tag: String, message: String)
}
