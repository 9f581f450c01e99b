/*
 * Three connection states, ordered from unconnected through connecting to connected.
 */
package com.sdk.deviceaccess.cons

/**
 * des 设备连接状态枚举
 */
enum class ConnectStatus {
    UNCONNECT,
    CONNECTING,
    CONNECTED
}
