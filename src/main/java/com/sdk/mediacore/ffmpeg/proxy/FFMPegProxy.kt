/*
 * Facade that implements FFMPegProxyInterface by forwarding each call unchanged to its own
 * FFMPegProxyPresenter. newProxyInstance returns a new proxy with a separate presenter each time.
 */
package com.sdk.mediacore.ffmpeg.proxy

import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.mediacore.ffmpeg.presenter.FFMPegProxyPresenter

class FFMPegProxy : FFMPegProxyInterface{
    companion object {
        fun newProxyInstance(): FFMPegProxy {
            return FFMPegProxy()
        }
    }

    /**
     * Each proxy owns its presenter, so recorder ids and tables are never shared between proxies.
     */
    private val presenter: FFMPegProxyPresenter = FFMPegProxyPresenter()

    /**
     * Callers cannot choose the recorder limit: the public init fixes it at 8, and the overload
     * that takes a limit is private.
     */
    override fun init() {
        init(8);
    }

    private fun init(maxDecode: Int) {
        presenter.init(maxDecode)
    }

    override fun quit() {
        presenter.quit()
    }

    override fun startWriteMP4(filePath: String, fileName: String, observer: FFMPegObserver): Int {
        return presenter.startWriteMP4(filePath, fileName, observer)
    }

    override fun stopWriteMP4(decodeId: Int) {
        presenter.stopWriteMP4(decodeId)
    }

    override fun writeMP4(avPack: AVPack, decodeId: Int) {
        presenter.writeMP4(avPack, decodeId)
    }
}
