/*
 * Records a stream of audio and video AVPack frames into a series of part files through
 * H264Decode, and reports progress to the observer held by the DecodeBean. setDecodeBean arms
 * recording by creating a RecorderFileBean. recordFrame then opens a part on a video frame, drops
 * frames until a video key frame arrives, saves one thumbnail, and writes frames while counting
 * their source bytes. A change of video size or encode type, or a size limit reached on a key
 * frame, closes the part through stopPartRecorder, advances the file index and replays the frame
 * into a new part. stopRecorder, a failed bean check or a failed free-space check closes the part
 * and clears the bean, so later frames are ignored.
 */
package com.sdk.mediacore.ffmpeg.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.logsdk.TLog
import com.sdk.mediacodec.AudioCodec
import com.sdk.mediacodec.H264Decode
import com.sdk.mediacore.bean.EncodeType
import com.sdk.mediacore.bean.RecorderFileBean
import com.sdk.mediacore.ffmpeg.bean.DecodeBean
import com.sdk.mediacore.utils.FileUtils
import com.sdk.mediacore.utils.simpleClassName
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs

class RecorderModel {

    companion object {
        /**
         * byIPFrameType value for which a key frame is not kept as mIFrame.
         */
        const val VI_FRAME_TYPE: Int = -128

    }

    /**
     * Source of the observer and decodeId; startRecorder and innerStopRecorder write the current
     * part's file name, path and cover bitmap into it before the callbacks read them.
     */
    private var decodeBean: DecodeBean? = null
    /**
     * Used only for the thumbnail: created on the first key frame that reaches saveVideoThumbPic,
     * released after one successful save or when the part closes.
     */
    private var h264PicDecode: H264Decode? = null
    /**
     * Fixed audio settings passed to StartRecord for every part.
     */
    private val audioSampleRate = 8000
    private val audioChannels = 1
    private val audioBitRate = 8000L
    /**
     * Encode type of the latest video frame, checked against each new video frame and reset to the
     * H264 ordinal at part end.
     */
    private var iRecEncodeType = EncodeType.H264.ordinal
    /**
     * Non-null exactly while a part file is open; innerStopRecorder cleans it up and nulls it.
     */
    private var h264Recorder: H264Decode? = null
    /**
     * Created on the first audio frame and never reset, so its format follows that first frame's
     * encode type across all parts.
     */
    private var g711Decode: AudioCodec? = null
    /**
     * True from part start until a video key frame arrives; while true, recordFrame writes
     * nothing.
     */
    private var isWaitIFrame = true
    /**
     * Bytes written into the current part, counted from source lengths and zeroed at part end.
     */
    private var lRecFileSize: Long = 0
    /**
     * Zero means no video frame has been recorded in this part, which turns off the size-change
     * check.
     */
    private var iRecPreviousWidth = 0
    private var iRecPreviousHeight = 0
    /**
     * Absolute gap between the two latest nonzero relative timestamps.
     */
    private var averInternal: Long = 0
    private var lastFrameTime: Long = 0
    private var savePicSucc = false
    /**
     * Copy of the latest key frame whose byIPFrameType is not VI_FRAME_TYPE; cleared at part end.
     */
    private var mIFrame: AVPack? = null
    /**
     * Guards the curIndex increment on recorderFileBean.
     */
    private val recorderFileLock: ReentrantLock = ReentrantLock()

    /**
     * Null means recording is off; set by setDecodeBean and cleared by stopRecorder.
     */
    private var recorderFileBean: RecorderFileBean? = null

    /**
     * Cloned from the very first frame, then only its key flag, frame index and stream ID are
     * overwritten; replyFrameIndex reports those three fields.
     */
    private var avPack: AVPack? = null
    private var replayFrameIndexFlag = false
    /**
     * Held by replyFrameIndex while it copies the three fields.
     */
    private var avPackLock: ReentrantLock = ReentrantLock()

    fun recordFrame(iAtom: AVPack) {
        TLog.d(simpleClassName(), "recordFrame lRecFileSize = $lRecFileSize,recorderFileBean = $recorderFileBean")

        // Only the first frame ever seen is cloned; setDecodeBean does not reset it.
        if (avPack == null) {
            avPack = clone(iAtom)
        }

        // The paths read below come from this snapshot of the shared bean.
        val tmpRecFileBean = recorderFileBean?.clone()
        // A file bean that fails checkSucc ends the whole recording. With no file bean, frames are
        // ignored until setDecodeBean is called again.
        if (null == tmpRecFileBean || !tmpRecFileBean.checkSucc()) {
            if (null != recorderFileBean) {
                TLog.d(simpleClassName(), "stopRecorder")
                stopRecorder()
            }
            return
        }

        var bRecStopFlag = false
        // Only video frames trigger this check, and only after the part has a recorded size; for
        // example, 1280x720 followed by 640x480 closes the part.
        if (iAtom.isVideo() && 0 != iRecPreviousWidth && 0 != iRecPreviousHeight
            && (iAtom.m_iVideoWidth != iRecPreviousWidth
                    || iAtom.m_iVideoHeight != iRecPreviousHeight
                    || iAtom.m_iEncodeType != iRecEncodeType)
        ) {
            bRecStopFlag = true
        }

        // The size limit is checked only on key frames, so a part split by size starts at a key
        // frame.
        if (iAtom.m_bkeyFrame) {
            if (FileUtils.isRecordFileSizeAboveLimit(lRecFileSize)) {
                TLog.d(simpleClassName(), "stopPartRecorder lRecFileSize = $lRecFileSize,iAtom = $iAtom")
                bRecStopFlag = true
            }
        }
        if (bRecStopFlag) {
            TLog.d(simpleClassName(), "stopPartRecorder lRecFileSize = $lRecFileSize,recorderFileBean = $tmpRecFileBean")
            // This resets lastFrameTime, averInternal, the stored size and lRecFileSize to zero,
            // so the replayed call below cannot take this branch again.
            stopPartRecorder()
            TLog.d(simpleClassName(), "stopPartRecorder lRecFileSize = $lRecFileSize,recorderFileBean = $tmpRecFileBean")
            if (lastFrameTime != 0L && iAtom.m_lRelativeTime != 0L) {
                averInternal = abs(iAtom.m_lRelativeTime - lastFrameTime)
            }
            if (0L != iAtom.m_lRelativeTime) {
                lastFrameTime = iAtom.m_lRelativeTime
            }
            // Replays the same frame into the fresh part; since lastFrameTime already equals its
            // timestamp, the gap computed there is 0.
            recordFrame(iAtom)
            return
        }

        // For example, timestamps 1000 then 1040 give averInternal 40; a zero timestamp leaves
        // both fields unchanged.
        if (lastFrameTime != 0L && iAtom.m_lRelativeTime != 0L) {
            averInternal = abs(iAtom.m_lRelativeTime - lastFrameTime)
        }
        if (0L != iAtom.m_lRelativeTime) {
            lastFrameTime = iAtom.m_lRelativeTime
        }

        if (iAtom.m_bkeyFrame && VI_FRAME_TYPE != iAtom.byIPFrameType) {
            mIFrame = clone(iAtom)
        }

        // Audio frames never change the stored size or encode type.
        if (iAtom.isVideo()) {
            iRecPreviousWidth = iAtom.m_iVideoWidth
            iRecPreviousHeight = iAtom.m_iVideoHeight
            iRecEncodeType = iAtom.m_iEncodeType
        }

        // StartRecord receives averInternal / 1000. For example, 40000 becomes 40. On the first
        // frame of a part averInternal is 0. A part opens on a video frame, so it gets the video
        // encode type.
        if (null == h264Recorder && iAtom.isVideo()) {
            startRecorder(tmpRecFileBean.getCurFileRealPath())
        }

        // Only a video key frame ends the wait; an audio key frame does not.
        if (iAtom.m_bkeyFrame) {
            if (iAtom.isVideo()) {
                isWaitIFrame = false
            }
        }

        // Audio that arrives before the first video key frame is dropped as well.
        if (isWaitIFrame) {
            return
        }

        // write pic
        if (!savePicSucc) {
            // Tried on each frame written until one save succeeds; saveVideoThumbPic returns false
            // for non-key frames, so the first key frame that saves becomes the thumbnail.
            if (FileUtils.isSDCardFree(tmpRecFileBean.getCurFileRealPicName()!!)) {
                savePicSucc = saveVideoThumbPic(iAtom, tmpRecFileBean.getCurFileRealPicName()!!)
            }
        }

        // write video to sd-card
        TLog.d(simpleClassName(), "WriteVideoFrame path = ${tmpRecFileBean.getCurFileRealPath()}")
        // A failed free-space check ends the whole recording, not just the part.
        if (FileUtils.isSDCardFree(tmpRecFileBean.getCurFileRealPath())) {
            TLog.d(simpleClassName(), "WriteVideoFrame iAtom = $iAtom")
            if (iAtom.isVideo()) {
                h264Recorder?.WriteVideoFrame(
                    iAtom.m_iSourceBuffer,
                    iAtom.m_iSourceLength,
                    iAtom.m_bkeyFrame,
                    iAtom.m_lRelativeTime
                )
            } else if (iAtom.isAudio()) {
                // Types 0 and 2 pick ADPCM and any other type picks G711.
                if (null == g711Decode) {
                    g711Decode = when (iAtom.m_iEncodeType) {
                        0, 2 -> AudioCodec(AudioCodec.AUDIO_FORMAT_ADPCM)
                        else -> AudioCodec(AudioCodec.AUDIO_FORMAT_G711)
                    }
                }
                var audAdioData: ByteArray? = null
                var audAdioiLen = 0
                // The last argument sets a decode mode per encode type: 0 and 2 use mode 0, 3 and
                // 4 use mode 1, and 7 uses mode 2; types 1 and 6 use the DVR4 call with modes 1
                // and 2. Any other type leaves the length at 0, so nothing is written.
                when (iAtom.m_iEncodeType) {
                    0, 2 -> {
                        audAdioData = g711Decode?.DecodeOneAudioStream(
                            iAtom.m_iSourceBuffer,
                            iAtom.m_iSourceLength,
                            0
                        )
                        audAdioiLen = g711Decode?.GetDecodeAudioLength()!!
                    }
                    3, 4 -> {
                        audAdioData = g711Decode?.DecodeOneAudioStream(
                            iAtom.m_iSourceBuffer,
                            iAtom.m_iSourceLength,
                            1
                        )
                        audAdioiLen = g711Decode?.GetDecodeAudioLength()!!
                    }
                    1 -> {
                        audAdioData = g711Decode?.DVR4DecodeOneAudioStream(
                            iAtom.m_iSourceBuffer,
                            iAtom.m_iSourceLength,
                            1
                        )
                        audAdioiLen = g711Decode?.GetDecodeAudioLength()!!
                    }
                    7 -> {
                        audAdioData = g711Decode?.DecodeOneAudioStream(
                            iAtom.m_iSourceBuffer,
                            iAtom.m_iSourceLength,
                            2
                        )
                        audAdioiLen = g711Decode?.GetDecodeAudioLength()!!
                    }
                    6 -> {
                        audAdioData = g711Decode?.DVR4DecodeOneAudioStream(
                            iAtom.m_iSourceBuffer,
                            iAtom.m_iSourceLength,
                            2
                        )
                        audAdioiLen = g711Decode?.GetDecodeAudioLength()!!
                    }
                }
                if (audAdioiLen > 0) {
                    h264Recorder?.WriteAudioFrame(audAdioData, audAdioiLen)
                }
            }
            // These fields feed replyFrameIndex, which reports the last frame written.
            avPack?.m_bkeyFrame = iAtom.m_bkeyFrame
            avPack?.m_iFrameIndex = iAtom.m_iFrameIndex
            avPack?.m_iStreamID = iAtom.m_iStreamID

            // Audio is counted at its source length, not the decoded length that was written.
            lRecFileSize += iAtom.m_iSourceLength.toLong()

            if (iAtom.isVideo()) {
                TLog.d(simpleClassName(), "WriteVideoFrame iAtom replyFrameIndex")
                // Only written video frames are reported to the observer.
                replyFrameIndex()
            }
        } else {
            TLog.d(simpleClassName(), "stopRecorder")
            stopRecorder()
        }
    }

    /**
     * 保存视频缩略图
     */
    private fun saveVideoThumbPic(saveFrame: AVPack?, recordFirstPicName: String?): Boolean {
        // Returns true only when SaveImage returns a nonnegative code; on failure the decoder, set
        // up with the first tried frame's encode type and size, is kept for the next key frame.
        var saveSucc = false
        if (saveFrame != null && saveFrame.m_bkeyFrame && !TextUtils.isEmpty(recordFirstPicName)) {
            if (null == h264PicDecode) {
                h264PicDecode = H264Decode()
                h264PicDecode?.initH264Decode(
                    saveFrame.m_iEncodeType,
                    saveFrame.m_iVideoWidth,
                    saveFrame.m_iVideoHeight,
                    true
                )
            }
            val nSaveRet = h264PicDecode?.SaveImage(saveFrame.m_iSourceBuffer, saveFrame.m_iSourceLength,
                saveFrame.m_iVideoWidth,saveFrame.m_iVideoHeight, recordFirstPicName) ?: -1
            if (nSaveRet >= 0) {
                TLog.i("", "1 H264Decode cleanup")
                h264PicDecode?.cleanup()
                h264PicDecode = null
                saveSucc = true
            }
        }

        return saveSucc
    }


    /**
     * 复制一个视频帧对象（AVPack）
     */
    private fun clone(avPack: AVPack): AVPack {
        // Builds a separate AVPack, so later writes to avPack's fields do not touch the caller's
        // frame object.
        return AVPack(
            avPack.m_iChannel,
            avPack.m_iSourceBuffer,
            avPack.m_iSourceLength,
            avPack.m_lTime,
            avPack.m_bkeyFrame,
            avPack.m_iVideoWidth,
            avPack.m_iVideoHeight,
            avPack.m_lRelativeTime,
            avPack.m_iFrameIndex,
            avPack.m_iStreamID,
            avPack.m_iEncodeType,
            avPack.byIPFrameType,
            avPack.byFrameType,
            avPack.descList
        )
    }

    /**
     * 开始一个视频录制
     */
    @Synchronized
    private fun startRecorder(path: String) {
        // Does nothing while a part is open. If the free-space check fails, stopRecorder discards
        // the new H264Decode and ends recording. On success the observer gets the new part's name
        // and path, along with whatever cover bitmap the bean already holds.
        if (null == h264Recorder) {
            h264Recorder = H264Decode()
            TLog.d(simpleClassName(),"startRecorder path = $path")
            if (FileUtils.isSDCardFree(path)) {
                h264Recorder?.StartRecord(
                    path, iRecEncodeType, audioSampleRate,
                    audioChannels, audioBitRate, averInternal.toInt() / 1000
                )
                recorderFileBean?.getCurFileRealName()?.let { decodeBean?.fileName = it }
                recorderFileBean?.getCurFileRealPath()?.let { decodeBean?.filePath = it }
                decodeBean?.let {
                    it.ffmpegObserver.onStartRecorder(it.decodeId, it.fileName, it.filePath, it.coverBitmap)
                }
            } else {
                TLog.d(simpleClassName(),"stopRecorder")
                stopRecorder()
            }
        }
    }

    /**
     * The result of checkSucc is ignored and the index always advances; the check in the next
     * recordFrame call decides whether recording continues.
     */
    private fun incRecorderFileBeanIndex() {
        recorderFileLock.lock()
        try {
            recorderFileBean?.let {
                it.checkSucc()
                it.curIndex++
            }
        } finally {
            recorderFileLock.unlock()
        }
    }

    fun stopPartRecorder(){
        // Must run before the index increment, so that the cover, name and path stored for the
        // callback describe the part just closed.
        innerStopRecorder()
        incRecorderFileBeanIndex()
        decodeBean?.let {
            it.ffmpegObserver.onStopPartRecorder(it.decodeId, it.fileName, it.filePath, it.coverBitmap)
        }
    }

    /**
     * After this, recordFrame ignores frames until setDecodeBean is called again; the callback
     * carries the last part's name, path and cover.
     */
    fun stopRecorder(){
        replayFrameIndexFlag = false
        innerStopRecorder()
        recorderFileBean = null
        decodeBean?.let {
            it.ffmpegObserver.onStopRecorder(it.decodeId, it.fileName, it.filePath, it.coverBitmap)
        }
    }

    /**
     * Closes the open part and resets every per-part field, so the next video frame opens a new
     * part that waits for a key frame.
     */
    private fun innerStopRecorder(){
        // stop file recording
        if (null != h264Recorder) {
            TLog.d(simpleClassName(),"innerStopRecorder")
            h264Recorder?.StopRecord()
            TLog.i("", "2 H264Decode cleanup")
            h264Recorder?.cleanup()
            h264Recorder = null
        }
        h264PicDecode?.cleanup()
        h264PicDecode = null
        var coverBitmap: Bitmap? = null
        // Any exception leaves the cover null; the picture path is that of the part just closed,
        // because the index has not advanced yet.
        try {
            coverBitmap = BitmapFactory.decodeFile(recorderFileBean?.getCurFileRealPicName())
        } catch (e: Exception) {
        }
        decodeBean?.coverBitmap = coverBitmap
        recorderFileBean?.getCurFileRealName()?.let { decodeBean?.fileName = it }
        recorderFileBean?.getCurFileRealPath()?.let { decodeBean?.filePath = it }
        iRecPreviousWidth = 0
        iRecPreviousHeight = 0
        iRecEncodeType = EncodeType.H264.ordinal
        lRecFileSize = 0
        savePicSucc = false
        isWaitIFrame = true
        lastFrameTime = 0L
        mIFrame = null
        averInternal = 0L
    }

    fun isWaitIFrame(): Boolean {
        return isWaitIFrame
    }

    fun writeRecordAudioData(arrayData: ByteArray?, arrayDataLen: Int) {
        // Writes the caller's audio straight into the open part, skipping the key-frame wait and
        // the free-space check, and counts it toward the size limit. Ignored when no part is open.
        if (h264Recorder != null) {
            h264Recorder!!.WriteAudioFrame(arrayData, arrayDataLen)
            lRecFileSize += arrayDataLen
        }
    }

    /**
     * reply iFrameIndex
     */
    private fun replyFrameIndex() {
        // Returns early when no observer exists. The three fields are copied under the lock, and
        // the observer is called after unlocking, so the callback never runs while the lock is
        // held.
        val ffmpegObserver = decodeBean?.ffmpegObserver ?: return
        avPackLock.lock()
        val curAvPack = avPack
        if (curAvPack == null) {
            avPackLock.unlock()
            return
        }
        val bkeyFrame = curAvPack.m_bkeyFrame
        val iFrameIndex = curAvPack.m_iFrameIndex
        val iStreamID = curAvPack.m_iStreamID
        avPackLock.unlock()

        ffmpegObserver.replyFrameIndex(bkeyFrame, iFrameIndex, iStreamID)
    }



    fun setDecodeBean(decodeBean: DecodeBean) {
        // Only arms recording; the next video frame passed to recordFrame opens the first part.
        recorderFileBean = RecorderFileBean(decodeBean.filePath, decodeBean.fileName)
        this.decodeBean = decodeBean
        replayFrameIndexFlag = true
    }

    fun getDecodeBean(): DecodeBean? {
        return decodeBean
    }
}
