package com.zalvolio.common.netmonitor

/**
 * @description 网络状态变化观察者
 */
interface NetStateChangeObserver {
    /**
     * 网络连接或切换时
     */
    fun onNetConnected(networkType: NetworkType?)

    /**
     * 当前无网络
     */
    fun onNetDisconnected()
}
