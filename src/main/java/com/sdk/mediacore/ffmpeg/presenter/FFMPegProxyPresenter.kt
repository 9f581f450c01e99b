/*
 * Keeps a table of RecorderModel instances keyed by increasing integer ids. startWriteMP4 creates
 * a recorder and returns its id. writeMP4 sends each audio or video packet to the recorder with
 * that id, and stopWriteMP4 or quit stops it and removes it.
 */
package com.sdk.mediacore.ffmpeg.presenter

import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.mediacore.ffmpeg.bean.DecodeBean
import com.sdk.mediacore.ffmpeg.model.RecorderModel
import com.sdk.mediacore.ffmpeg.proxy.FFMPegObserver
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class FFMPegProxyPresenter {

    var MAX_DECODE = 8

    private var atomic = AtomicInteger()
    /**
     * Holds only open recorders: stopWriteMP4 removes an entry before stopping it, and quit clears
     * the map.
     */
    private var decodeMap = ConcurrentHashMap<Int, RecorderModel>()

    fun init(maxDecode: Int) {
        MAX_DECODE = maxDecode
        // Fresh map and counter, so the first id handed out after init is 1.
        decodeMap = ConcurrentHashMap()
        atomic = AtomicInteger()
    }

    fun quit() {
        decodeMap.keys.forEach { stopWriteMP4(it) }
        decodeMap.clear()
    }

    fun startWriteMP4(filePath: String, fileName: String, observer: FFMPegObserver): Int {
        if (decodeMap.size > MAX_DECODE) {
            return -1
        }

        // Ids run 1, 2, 3 and so on, so the -1 refusal value never matches a real id.
        val decodeId = atomic.incrementAndGet()

        val decoder = RecorderModel().apply {
            setDecodeBean(DecodeBean(decodeId, filePath, fileName, observer, null))
        }

        decodeMap[decodeId] = decoder
        return decodeId
    }

    fun stopWriteMP4(decodeId: Int) {
        val model: RecorderModel? = decodeMap.remove(decodeId)
        model?.stopRecorder()
    }

    /**
     * A packet that is neither video nor audio, or whose id has no recorder, is dropped without
     * notice.
     */
    fun writeMP4(avPack: AVPack, decodeId: Int) {
        if (avPack.isVideo()) {
            val model = decodeMap[decodeId]
            model?.recordFrame(avPack)
        } else if (avPack.isAudio()) {
            val model = decodeMap[decodeId]
            model?.recordFrame(avPack)
        }
    }
}
