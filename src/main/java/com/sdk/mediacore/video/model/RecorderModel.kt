/*
 * Records a live stream of video and audio packets into a series of part files through an
 * H264Decode recorder, saving one thumbnail per part from a key frame. recordFrame runs once per
 * video packet: it checks recorderFileBean, ends the part on a size limit or a format change,
 * opens the recorder lazily, drops frames until a key frame, then writes frames and updates the
 * bean's startTime and timeLength. stopPartRecorder and stopRecorder both reset per-part state
 * through innerStopRecorder. The first advances curIndex and the second clears the bean. Bean
 * fields are written under recorderFileLock.
 */
package com.sdk.mediacore.video.model

import android.text.TextUtils
import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.logsdk.TLog
import com.sdk.mediacodec.H264Decode
import com.sdk.mediacore.bean.EncodeType
import com.sdk.mediacore.bean.RecorderFileBean
import com.sdk.mediacore.utils.FileUtils
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.mediacore.video.contract.PlayerSurfaceViewContract
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs

class RecorderModel(private var presenter: PlayerSurfaceViewContract.IPresenter<PlayerSurfaceViewContract.IView>) {

    companion object {
        /**
         * Key frames whose byIPFrameType equals this value are not kept in mIFrame.
         */
        const val VI_FRAME_TYPE = -0x80
    }

    private var h264PicDecode: H264Decode? = null
    private var h264Recorder: H264Decode? = null
    private var mIFrame: AVPack? = null

    private var lastFrameTime = 0L
    private var iRecPreviousWidth: Int = 0
    private var iRecPreviousHeight: Int = 0
    /**
     * Bytes of video and audio written to the current part, checked against the file size limit on
     * key frames.
     */
    private var lRecFileSize: Long = 0L

    /**
     * Gap between the two latest nonzero relative timestamps. For example, 1,000,000 then
     * 1,040,000 gives 40,000, which startRecorder passes as 40.
     */
    private var averInternal = 0L

    private val audioSampleRate = 8000
    private val audioChannels = 1
    private val audioBitRate = 8000L
    /**
     * Compared with each packet's encode type to detect a format change. It is reset to the H264
     * ordinal between parts.
     */
    private var iRecEncodeType: Int = EncodeType.H264.ordinal

    private val recorderFileLock = ReentrantLock()
    private var savePicSucc = false
    /**
     * Stays true from the start of a part until its first key frame, so earlier frames are never
     * written.
     */
    var isWaitIFrame = true
        private set
    var recorderFileBean: RecorderFileBean? = null

    fun recordFrame(iAtom: AVPack) {
        val tempRecorderFileBean = recorderFileBean?.clone()
        // A missing bean or a failed check ends the whole recording, not just the part.
        if (tempRecorderFileBean == null || !tempRecorderFileBean.checkSucc()) {
            TLog.d(this.simpleClassName(), "stopRecorder")
            presenter.stopRecorder()
            return
        }

        // Only true after a frame has already been recorded in this part, because width and height
        // are zero at its start. For example, 1280x720 followed by 640x360 gives true.
        val changeSize = iRecPreviousWidth != 0 && iRecPreviousHeight != 0 &&
                (iAtom.m_iVideoWidth != iRecPreviousWidth || iAtom.m_iVideoHeight != iRecPreviousHeight || iAtom.m_iEncodeType != iRecEncodeType)

        // Start a new part file when the current one is too large or the stream format changed
        if ((iAtom.m_bkeyFrame && FileUtils.isRecordFileSizeAboveLimit(lRecFileSize)) || changeSize) {
            TLog.d(this.simpleClassName(), "stopPartRecorder lRecFileSize = $lRecFileSize,recorderFileBean = $tempRecorderFileBean")
            presenter.stopPartRecorder()

            TLog.d(this.simpleClassName(), "stopPartRecorder lRecFileSize = $lRecFileSize,recorderFileBean = $tempRecorderFileBean")
            if (lastFrameTime != 0L && iAtom.m_lRelativeTime != 0L) {
                averInternal = abs(iAtom.m_lRelativeTime - lastFrameTime)
            }
            if (iAtom.m_lRelativeTime != 0L) {
                lastFrameTime = iAtom.m_lRelativeTime
            }
            // The same packet is retried as the first frame of the next part. This only ends if
            // stopping the part reset the stored size, width and height, since otherwise the same
            // condition holds again.
            return recordFrame(iAtom)
        }

        // Packets with a zero timestamp neither set nor break the interval.
        if (lastFrameTime != 0L && iAtom.m_lRelativeTime != 0L) {
            averInternal = abs(iAtom.m_lRelativeTime - lastFrameTime)
        }
        if (iAtom.m_lRelativeTime != 0L) {
            lastFrameTime = iAtom.m_lRelativeTime
        }

        if (iAtom.m_bkeyFrame && iAtom.byIPFrameType != VI_FRAME_TYPE)
            mIFrame = clone(iAtom)

        iRecPreviousWidth = iAtom.m_iVideoWidth
        iRecPreviousHeight = iAtom.m_iVideoHeight
        iRecEncodeType = iAtom.m_iEncodeType
        // Opens the recorder on the first frame of each part. It uses the encode type stored just
        // above, so that assignment must come first.
        if (h264Recorder == null) {
            startRecorder(tempRecorderFileBean.getCurFileRealPath())
        }
        // The old flag is kept so that the frame which ends the wait can be recognised below.
        val tempIsWaitIFrame = isWaitIFrame
        if (iAtom.m_bkeyFrame) {
            isWaitIFrame = false
        }

        if (!isWaitIFrame) {
            // Retried on every frame until one save succeeds; saveVideoThumbPic itself rejects
            // non-key frames.
            if (!savePicSucc && FileUtils.isSDCardFree(tempRecorderFileBean?.getCurFileRealPicName()!!)) {
                savePicSucc = saveVideoThumbPic(iAtom, tempRecorderFileBean?.getCurFileRealPicName()!!)
            }
            TLog.d(this.simpleClassName(), "WriteVideoFrame path = " + tempRecorderFileBean?.getCurFileRealPath())

            // Running out of space stops the whole recording.
            if (FileUtils.isSDCardFree(tempRecorderFileBean?.getCurFileRealPath()!!)) {

                if (h264Recorder != null) {

                    h264Recorder?.WriteVideoFrame(iAtom.m_iSourceBuffer, iAtom.m_iSourceLength, iAtom.m_bkeyFrame, iAtom.m_lRelativeTime)
                    lRecFileSize += iAtom.m_iSourceLength.toLong()

                    // The first written key frame of a part fixes the part's startTime to its
                    // relative time.
                    if (tempIsWaitIFrame && !isWaitIFrame && tempRecorderFileBean.startTime == 0L) {
                        changeRecorderFileBeanStartTime(iAtom.m_lRelativeTime)
                    }
                    if (tempRecorderFileBean.startTime != 0L) {
                        val timeLength = tempRecorderFileBean.timeLength
                        val tempTimeLength = iAtom.m_lRelativeTime - tempRecorderFileBean.startTime
                        changeRecorderFileBeanStartTime(tempRecorderFileBean.startTime, tempTimeLength)
                        // Refreshes only when the whole number of millions changes. For example,
                        // start 5,000,000 and current 6,200,000 give 1,200,000; if the previous
                        // length was 900,000, then 1 differs from 0 and 1200 is sent.
                        if (tempTimeLength / 1000000 != timeLength / 1000000) {
                            presenter.refreshRecordTime(tempTimeLength / 1000L)
                        }
                    }

                }
            } else {
                TLog.d(this.simpleClassName(), "stopRecorder")
                presenter.stopRecorder()
            }
        }
    }

    /**
     * Creates the decoder at the frame's size on first use. On success it releases the decoder so
     * the next part builds one at its own size; on failure it keeps it for the next try. Returns
     * false for a null or non-key frame or an empty name.
     */
    private fun saveVideoThumbPic(pSaveFrame: AVPack?, recordFirstPicName: String?): Boolean {
        var bRet = false
        if (pSaveFrame != null && pSaveFrame.m_bkeyFrame && !TextUtils.isEmpty(recordFirstPicName)) {
            if (h264PicDecode == null) {
                h264PicDecode = H264Decode()
                h264PicDecode?.initH264Decode(pSaveFrame.m_iEncodeType, pSaveFrame.m_iVideoWidth, pSaveFrame.m_iVideoHeight, true)
            }
            val iRet = h264PicDecode?.SaveImage(pSaveFrame.m_iSourceBuffer, pSaveFrame.m_iSourceLength, pSaveFrame.m_iVideoWidth, pSaveFrame.m_iVideoHeight, recordFirstPicName)
                    ?: -1
            if (iRet >= 0) {
                h264PicDecode?.cleanup()
                h264PicDecode = null
                bRet = true
            }
        }
        return bRet
    }

    /**
     * Field-by-field rebuild through the AVPack constructor.
     */
    private fun clone(avPack: AVPack): AVPack {
        return AVPack(avPack.m_iChannel, avPack.m_iSourceBuffer, avPack.m_iSourceLength,
                avPack.m_lTime, avPack.m_bkeyFrame, avPack.m_iVideoWidth, avPack.m_iVideoHeight,
                avPack.m_lRelativeTime, avPack.m_iFrameIndex, avPack.m_iStreamID,
                avPack.m_iEncodeType, avPack.byIPFrameType, avPack.byFrameType, avPack.descList)
    }

    /**
     * When space is free, it starts the file and zeroes startTime so the part's first key frame
     * can set it.
     */
    @Synchronized
    private fun startRecorder(path: String) {

        if (h264Recorder == null) {
            h264Recorder = H264Decode()
            TLog.d(this.simpleClassName(), "startRecorder path = $path")

            if (FileUtils.isSDCardFree(path)) {
                h264Recorder?.StartRecord(path, iRecEncodeType, audioSampleRate,
                        audioChannels, audioBitRate, averInternal.toInt() / 1000)
                changeRecorderFileBeanStartTime(0L)
            } else {
                TLog.d(this.simpleClassName(), "stopRecorder")
                presenter.stopRecorder()
            }
        }

    }

    /**
     * Moving curIndex on selects the next part's path and picture name.
     */
    private fun incRecorderFileBeanIndex() {
        recorderFileLock.lock()
        try {
            recorderFileBean?.checkSucc()
            recorderFileBean?.let { it.curIndex = it.curIndex + 1 }
        } finally {
            recorderFileLock.unlock()
        }
    }

    /**
     * Length defaults to 0, so a call with only a start time also clears timeLength.
     */
    private fun changeRecorderFileBeanStartTime(startTime: Long, length: Long = 0) {
        recorderFileLock.lock()
        try {
            recorderFileBean?.checkSucc()
            recorderFileBean?.startTime = startTime
            recorderFileBean?.timeLength = length
        } finally {
            recorderFileLock.unlock()
        }
    }

    /**
     * The bean is kept, so the next frame opens the next part's file.
     */
    fun stopPartRecorder() {
        innerStopRecorder()
        incRecorderFileBeanIndex()
    }

    /**
     * Clearing the bean makes later recordFrame calls stop the recording at once.
     */
    fun stopRecorder() {
        innerStopRecorder()
        changeRecorderFileBeanStartTime(0L)
        recorderFileBean = null
    }

    /**
     * Resets every per-part value, so the next frame starts a fresh part that waits for a key
     * frame, saves a new thumbnail and counts size from zero.
     */
    private fun innerStopRecorder() {
        if (h264Recorder != null) {
            TLog.d(this.simpleClassName(), "innerStopRecorder")

            h264Recorder?.StopRecord()
            h264Recorder?.cleanup()
            h264Recorder = null
        }
        h264PicDecode?.cleanup()
        h264PicDecode = null
        iRecPreviousWidth = 0
        iRecPreviousHeight = 0
        iRecEncodeType = EncodeType.H264.ordinal
        lRecFileSize = 0L
        savePicSucc = false
        isWaitIFrame = true
        lastFrameTime = 0L
        mIFrame = null

        averInternal = 0L
    }

    /**
     * Audio is dropped while no recorder is open. The bytes written count towards the part size
     * limit.
     */
    fun writeRecordAudioData(arrayData: ByteArray?, arrayDataLen: Int) {
        if (h264Recorder != null) {
            h264Recorder!!.WriteAudioFrame(arrayData, arrayDataLen)
            lRecFileSize += arrayDataLen.toLong()

        }
    }

}
