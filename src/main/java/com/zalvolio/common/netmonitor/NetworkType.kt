package com.zalvolio.common.netmonitor

/**
 * Kind of the active network connection.
 */
enum class NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_ETHERNET,
    NETWORK_OTHER,
    NETWORK_NO
}
