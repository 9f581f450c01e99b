/*
 * Each call returns a new proxy, typed as its interface.
 */
package com.sdk.mediacore.proxy

/**
 *  创建播放器代理服务
 */
object MediaPlayerProxyFactory {
    fun newMediaPlayerProxy(): MediaPlayerProxyInterface {
        return MediaPlayerProxy.newProxyInstance()
    }
}
