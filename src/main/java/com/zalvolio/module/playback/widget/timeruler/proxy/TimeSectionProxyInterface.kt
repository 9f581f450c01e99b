package com.zalvolio.module.playback.widget.timeruler.proxy

interface TimeSectionProxyInterface {
    fun startDownLoad()
    fun stopDownLoad()
}
