/*
 * Dispatches event messages for one player surface to handlers that drive decoding, audio,
 * recording, capture, fisheye movement and playback flow control. interceptEventMessage picks a
 * handler by arg1, and most handlers drop messages whose arg2 is not the view's parent id. State
 * is shared between those handlers, the view's render and decode callbacks, IO coroutines and the
 * cruise executor thread: player type and state, render mode, speed, the recorder guarded by
 * iRecordLock, and the last decoded frame node guarded by mReplyIndexFrameLock. AVPacks flow into
 * the view and the recorder, decoded PCM returns through playAudioData, and each rendered frame
 * can trigger events, captures and a frame index reply.
 */
package com.sdk.mediacore.video.presenter

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.hardware.SensorManager
import android.os.Message
import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.common.datadefine.mediautils.bean.FrameNode
import com.sdk.logsdk.TLog
import com.sdk.mediacore.audio.AudioPlay
import com.sdk.mediacore.audio.bean.AudioFormatSample
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.PlayerStatusBean
import com.sdk.mediacore.bean.PlayerType
import com.sdk.mediacore.bean.RecordStatus
import com.sdk.mediacore.bean.RecorderFileBean
import com.sdk.mediacore.bean.RecorderNotifyBean
import com.sdk.mediacore.bean.RenderModel
import com.sdk.mediacore.utils.Constant
import com.sdk.mediacore.utils.EventUtils
import com.sdk.mediacore.utils.GyroScopeUtils
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.mediacore.video.contract.PlayerSurfaceViewContract
import com.sdk.mediacore.video.model.PlayerSurfaceViewModel
import com.sdk.mediacore.video.model.RecorderModel
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Presenter bound to one PlayerSurfaceViewContract view, which it reaches through the inherited
 * nullable view property.
 */
class PlayerSurfaceViewPresenter(mView: PlayerSurfaceViewContract.IView) :
    PlayerSurfaceViewContract.IPresenter<PlayerSurfaceViewContract.IView>(mView) {

    /**
     * A null message returns false at once; arg1 values not listed fall through, and false is
     * returned in every case.
     */
    override fun interceptEventMessage(message: Message?): Boolean {
        message ?: return false
        when (message.arg1) {
            // stream frame input
            Constant.EVENT_INPUT_AVPACK -> {
                onAVPackInput(message)
            }
            // player type change
            Constant.EVENT_PLAYER_TYPE_CHANGE -> {
                onPlayerTypeChange(message)
            }
            // player window mode change
            Constant.EVENT_CHANGE_MODEL -> {
                changeModel(message)
            }
            // redraw current frame
            Constant.EVENT_REDRAW_CURRENT_FRAME -> {
                reDrawCurrentFrame(message)
            }
            // view to front
            Constant.HANDLER_VIEW_LEVEL_TO_FRONT -> {
                onViewToFront(message)
            }
            // view to back
            Constant.HANDLER_VIEW_LEVEL_TO_BACK -> {
                onViewToBack(message)
            }
            // render mode change
            Constant.EVENT_CHANGE_RENDER_MODEL -> {
                onRenderModeChange(message)
            }
            // auto cruise change
            Constant.EVENT_CHANGE_AUTO_CRUISE -> {
                onAutoCruiseChange(message)
            }
            // continuous capture
            Constant.EVENT_CAPTURE_CONTINUOUS -> {
                onCaptureContinuous(message)
            }
            // capture all windows
            Constant.EVENT_CAPTURE_ALL -> {
                onCaptureAll(message)
            }
            // start recording
            Constant.EVENT_RECORDER -> {
                onStartRecorder(message)
            }
            // stop recording
            Constant.EVENT_STOP_RECORDER -> {
                onStopRecorder(message)
            }
            // start / resume play
            Constant.EVENT_START_PLAY -> {
                onStartPlay(message)
            }
            // stop play
            Constant.EVENT_STOP_PLAY -> {
                onStopPlay(message)
            }
            // pause play
            Constant.EVENT_PAUSE_PLAY -> {
                onPausePlay(message)
            }
            // parent destroyed
            Constant.HANDLER_LIFE_PARENT_DESTROY -> {
                onParentDestroy(message)
            }
            // player status change
            Constant.EVENT_CHANGE_STATUS -> {
                onPlayerStateChange(message)
            }
            // playback speed change
            Constant.EVENT_CHANGE_SPEED -> {
                onPlayerSpeedChange(message)
            }
        }
        return false
    }

    /**
     * A non-Float obj keeps the old speed. Buffers are cleared and the last decoded frame node is
     * sent again only when the speed crosses the 1x line: 1.0 to 2.0, or 4.0 to 0.5, does this,
     * but 2.0 to 4.0 only stores the value that getRealFrameInternal later reads.
     */
    private fun onPlayerSpeedChange(message: Message){
        val view = this.view ?:return
        if (message.arg2 != view.getParentViewId())return
        val oldSpeed = playbackSpeed
        val obj = message.obj
        if (obj is Float){
            playbackSpeed = obj
        }
        TLog.d(simpleClassName(),"changeSpeed onPlayerSpeedChange oldSpeed = $oldSpeed,playbackSpeed = $playbackSpeed")
        if((oldSpeed > 1f && playbackSpeed <= 1f) || (oldSpeed <= 1f && playbackSpeed > 1f )){
            this.view?.clearAVPacketAndFrameList()
            clearReplyFrameIndexReplyStatus()
            replyFrameIndex()
        }
    }

    /**
     * Clearing isReplyed lets the next replyFrameIndex send again even though no new frame has
     * been decoded since the last reply.
     */
    private fun clearReplyFrameIndexReplyStatus(){
        mReplyIndexFrameLock.lock()
        if (mReplyIndexFrame.isReplyed){
            mReplyIndexFrame.isReplyed = false
        }
        mReplyIndexFrameLock.unlock()
    }

    private fun reDrawCurrentFrame(message: Message) {
        if (view == null || message.arg2 != view!!.getParentViewId()) {
            return
        }
        view?.reDrawCurrentFrame()
    }

    /**
     * granted holds the state before this message. ERROR and STOP both lead to onStopPlay; only a
     * playback player that goes from PLAYING to ERROR keeps its buffered frames, and every other
     * stop clears them.
     */
    private fun onPlayerStateChange(message: Message) {
        view ?: return
        if (message.arg2 != view!!.getParentViewId()) return
        val granted = playerState
        val obj = message.obj
        if (obj is PlayerStatusBean) {
            playerState = obj.playerStatus
        }
        if (playerState == PlayerStatus.ERROR || playerState == PlayerStatus.STOP) {
            onStopPlay(
                message,
                if (playerType == PlayerType.PLAYBACK && granted == PlayerStatus.PLAYING && playerState == PlayerStatus.ERROR) false else true
            )
        }
    }

    /**
     * Created lazily by playAudioData and dropped on pause and stop, so the next audio data builds
     * a fresh instance.
     */
    private var mPcmAudioPlay: AudioPlay? = null

    private var autoCruiseFlag = false
    private var mGyroScope: GyroScopeUtils? = null
    /**
     * Single-thread scheduler running auto cruise; replaced on each start and shut down when
     * cruise is turned off, on parent destroy, or before a restart.
     */
    private var mExecutorService: ScheduledExecutorService? = null
    /**
     * Number of rendered frames still to capture; onRenderedOneFrame decrements it once per frame
     * while it stays above zero.
     */
    private var captureCount = 0;
    private var recorderModel: RecorderModel? = null
    private var recorderModelLock = ReentrantLock()
    private var playerType = PlayerType.LIVE
    private var mode: PlayerMode? = null
    private var renderModel = RenderModel.ID_NORMAL
    /**
     * 1 for LIVE and 0 for any other type, set in onPlayerTypeChange and passed straight to
     * playVideoData.
     */
    private var dropFlag = 1
    private var playbackSpeed = 1f
    /**
     * getRealFrameInternal treats 1 as speed-scaled and 2 as a fixed divide by 8; it starts at 1.
     */
    private var playbackDirection = 1

    /**
     * Position of the latest decoded playback frame, written by currentDecodeFrame and cloned by
     * replyFrameIndex; isReplyed marks that this position was already sent.
     */
    private var mReplyIndexFrame: FrameNode = FrameNode()
    private val mReplyIndexFrameLock: ReentrantLock = ReentrantLock()
    private val iRecordLock = ReentrantLock()
    private var playerState = PlayerStatus.STOP
    private var recordState = RecordStatus.STOP

    /**
     * Gates the first-frame event; pause, stop and parent destroy reset it, so each new play
     * reports its first frame again.
     */
    private var firstRenderFrame = false
    private var firstDecodeFrame = false
    private var mModel: PlayerSurfaceViewContract.IModel? = PlayerSurfaceViewModel()

    /**
     * This handler skips the arg2 filter, so cruise and gyro stop synchronously for any target.
     * The recorder stop inside the coroutine still filters by arg2, and the window is then stopped
     * with both flags true before the render mode returns to normal.
     */
    private fun onParentDestroy(message: Message) {
        firstRenderFrame = false
        firstDecodeFrame = false
        shutDownAutoExecutor()
        stopGyroScope()

        CoroutineScope(Dispatchers.IO).launch {
            if (recordState == RecordStatus.RECORDING) {
                onStopRecorder(message)
            }
            view?.stopPlayerWindow(true, true)
            renderModel = RenderModel.ID_NORMAL
        }
    }

    /**
     * Audio and recording stop for any player type, but only a playback window is paused; a live
     * window keeps running.
     */
    private fun onPausePlay(message: Message) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) return
        view?.onNewPlayerDao()
        firstRenderFrame = false
        firstDecodeFrame = false

        CoroutineScope(Dispatchers.IO).launch {
            mPcmAudioPlay?.stopAudioPlay()
            mPcmAudioPlay = null
            if (recordState == RecordStatus.RECORDING) {
                onStopRecorder(message)
            }
            if (playerType == PlayerType.PLAYBACK) {
                view?.pausePlayerWindow()
            }
        }
    }

    /**
     * Only a playback window is resumed; a live player only gets onNewPlayerDao here.
     */
    private fun onStartPlay(message: Message) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) return
        view?.onNewPlayerDao()
        CoroutineScope(Dispatchers.IO).launch {
            if (playerType == PlayerType.PLAYBACK) {
                view?.resumePlayerWindow()
            }
        }
    }

    /**
     * The speed resets to 1 at once, while audio, recorder and window teardown run later on an IO
     * coroutine; clearFrameList becomes the second argument of stopPlayerWindow.
     */
    private fun onStopPlay(message: Message, clearFrameList: Boolean = true) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) return
        view?.onNewPlayerDao()
        firstRenderFrame = false
        firstDecodeFrame = false
        playbackSpeed = 1f
        CoroutineScope(Dispatchers.IO).launch {
            mPcmAudioPlay?.stopAudioPlay()
            mPcmAudioPlay = null
            if (recordState == RecordStatus.RECORDING) {
                onStopRecorder(message)
            }
            view?.stopPlayerWindow(false, clearFrameList)
            renderModel = RenderModel.ID_NORMAL
        }

    }

    /**
     * An existing recorder model is reused and given the new file bean. The notify codes used in
     * this class are 1 on start, 0 on full stop and 2 on part stop.
     */
    override fun startRecorder(recorderFileBean: RecorderFileBean) {
        if (recorderModel == null) {
            recorderModel = RecorderModel(this)
        }
        recorderFileBean.checkSucc()
        recorderModel?.recorderFileBean = recorderFileBean
        recordState = RecordStatus.RECORDING
        view?.sendEventMessage(
            EventUtils.getRecordStateChangeMessage(
                view?.getParentViewId()!!,
                RecorderNotifyBean(1, recorderFileBean)
            )
        )
    }

    /**
     * The bean is cloned before the model is discarded so the stop notice still carries file
     * details. State and model change under iRecordLock, and the safe calls in recordFrame and
     * writeRecordAudioData tolerate the model turning null.
     */
    override fun stopRecorder() {
        if (recorderModel == null) return
        val recorderFileBean = recorderModel?.recorderFileBean?.clone()
        iRecordLock.lock()
        recorderModel?.stopRecorder()
        recordState = RecordStatus.STOP
        recorderModel = null
        iRecordLock.unlock()
        if (recorderFileBean != null) {
            recorderFileBean.checkSucc()
            view?.sendEventMessage(
                EventUtils.getRecordStateChangeMessage(
                    view?.getParentViewId()!!,
                    RecorderNotifyBean(0, recorderFileBean)
                )
            )
        }
    }

    /**
     * Returns without notifying when there is no recorder or file bean; the clone is only checked,
     * and the event carries just the length.
     */
    override fun refreshRecordTime(timeLength: Long) {
        val temp = recorderModel?.recorderFileBean?.clone() ?: return
        temp.checkSucc()
        view?.sendEventMessage(
            EventUtils.getRecordTimeLengthChangeMessage(
                view?.getParentViewId()!!,
                timeLength
            )
        )
    }

    /**
     * Leaves recordState and the model in place, so recording goes on after the part stop; the
     * notice uses code 2.
     */
    override fun stopPartRecorder() {
        if (recorderModel == null) return
        val recorderFileBean = recorderModel?.recorderFileBean?.clone()
        recorderModel?.stopPartRecorder()
        if (recorderFileBean != null) {
            recorderFileBean.checkSucc()
            view?.sendEventMessage(
                EventUtils.getRecordStateChangeMessage(
                    view?.getParentViewId()!!,
                    RecorderNotifyBean(2, recorderFileBean)
                )
            )
        }
    }

    private fun onStopRecorder(message: Message) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) return
        TLog.d(simpleClassName(), "onStopRecorder")
        stopRecorder()
    }

    /**
     * obj values that are not a RecorderFileBean are ignored.
     */
    private fun onStartRecorder(message: Message) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) return
        val obj = message.obj
        if (obj is RecorderFileBean) {
            startRecorder(obj)
        }
    }

    /**
     * Unlike onCaptureContinuous there is no arg2 filter, so every presenter that gets this
     * message sets its own count.
     */
    private fun onCaptureAll(message: Message) {
        val obj = message.obj
        if (obj is Int) {
            captureCount = obj
        }
    }

    private fun onCaptureContinuous(message: Message) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) return
        val obj = message.obj
        if (obj is Int) {
            captureCount = obj
        }
    }

    /**
     * Turning cruise on while in VR mode stores the flag but starts no executor; turning it off
     * shuts the executor down in any mode.
     */
    private fun onAutoCruiseChange(message: Message) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) return
        val obj = message.obj
        if (obj is Boolean) {
            autoCruiseFlag = obj
            if (autoCruiseFlag) {
                if (renderModel == RenderModel.ID_VR) {
                    return
                }
                startAutoExecutor()
            } else {
                shutDownAutoExecutor()
            }
        }
    }

    /**
     * shutdown lets a running tick finish but schedules no more.
     */
    private fun shutDownAutoExecutor() {
        mExecutorService?.shutdown()
        mExecutorService = null
    }

    /**
     * The old executor is shut down first so only one scheduler ticks. Every 50 ms, on the
     * executor thread, it calls setMoving with 0.005; the direction flag is true only in square
     * mode.
     */
    private fun startAutoExecutor() {
        shutDownAutoExecutor()
        mExecutorService = Executors.newSingleThreadScheduledExecutor()
        mExecutorService?.scheduleWithFixedDelay({
            this@PlayerSurfaceViewPresenter.setMoving(
                0.005f,
                this@PlayerSurfaceViewPresenter.renderModel == RenderModel.ID_SQUARE,
                true
            )
        }, 50, 50, TimeUnit.MILLISECONDS)
    }

    /**
     * Worked ticks for the cruise call: cylinder with direction false gives -0.005, then negated
     * and times 0.8 gives fishEyeMove(0, 0.004); square gives +0.005 as is; sphere with direction
     * false gives -0.005 times 0.5, so each of windows 0 to 3 rotates by 0.0025; any other mode
     * gives 0.005 times 0.5, so window 0 rotates by 0.0025.
     */
    private fun setMoving(moving: Float, direction: Boolean, auto: Boolean) {
        var moving = moving
        if (!direction) {
            moving = -moving
        }
        if (renderModel == RenderModel.ID_CYLINDER) {
            if (auto) {
                moving = -moving
                moving *= 0.8f
            } else {
                moving *= 0.6f
            }
            view?.fishEyeMove(0, moving, 0F)
        } else if (renderModel == RenderModel.ID_SQUARE) {
            view?.fishEyeMove(0, moving, 0F)
        } else if (renderModel == RenderModel.ID_SPHERE) {
            if (!auto) {
                val orentation = moving * 0.025f
                view?.fishEyeRotate(0, -orentation)
            } else {
                val orentation = moving * 0.5f
                for (index in 0..3) {
                    view?.fishEyeRotate(index, -orentation)
                }
            }
        } else {
            if (auto) {
                moving = -moving
                moving *= 0.5f
            } else {
                moving *= -0.8f
            }
            view?.fishEyeRotate(0, moving)
        }

    }

    /**
     * VR starts the gyroscope; any other mode stops it and drops it, so a later VR switch builds a
     * new one.
     */
    private fun onRenderModeChange(message: Message) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) return
        val obj = message.obj
        if (obj is RenderModel) {
            renderModel = obj
            if (renderModel == RenderModel.ID_VR) {
                startGyroScope()
            } else {
                stopGyroScope()
            }
        }
    }

    /**
     * Builds the helper once, using the view's context. The callback acts only while the mode is
     * still VR: in landscape it remaps the rotation array in place to axes Y and minus X, then
     * negates elements 0, 1, 4, 5, 8 and 9, so the array needs at least ten entries.
     */
    private fun startGyroScope() {
        if (mGyroScope == null) {
            mGyroScope = view?.getViewContext()?.let { context ->
                GyroScopeUtils(
                    context,
                    object : GyroScopeUtils.GyroScopeCallback {
                        override fun onGyroScopeRotation(floats: FloatArray) {
                            if (this@PlayerSurfaceViewPresenter.renderModel == RenderModel.ID_VR) {
                                if (this@PlayerSurfaceViewPresenter.view != null && this@PlayerSurfaceViewPresenter.view!!.getOrientation() == ORIENTATION_LANDSCAPE) {
                                    SensorManager.remapCoordinateSystem(
                                        floats,
                                        SensorManager.AXIS_Y,
                                        SensorManager.AXIS_MINUS_X,
                                        floats
                                    )
                                }
                                floats[0] = -floats[0]
                                floats[1] = -floats[1]
                                floats[4] = -floats[4]
                                floats[5] = -floats[5]
                                floats[8] = -floats[8]
                                floats[9] = -floats[9]
                                onGyroRotation(floats)
                            }
                        }
                    })
            }
        }
        // Starts only if not already started, so a repeated VR message does not restart the
        // sensor.
        if (!mGyroScope!!.isStart) {
            mGyroScope!!.start()
        }
    }

    private fun stopGyroScope() {
        mGyroScope?.stop()
        mGyroScope = null
    }

    private fun onGyroRotation(floatArray: FloatArray) {
        view?.fishEyeGyroRotation(floatArray)

    }

    /**
     * A window that is not the target is sent to back, so only the targeted window ends up in
     * front.
     */
    private fun onViewToFront(message: Message) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) {
            presenterView.onViewLevelToBack()
            return
        }
        presenterView.onViewLevelToFront()
    }

    private fun onViewToBack(message: Message) {
        val presenterView = view ?: return
        if (message.arg2 != presenterView.getParentViewId()) {
            return
        }
        presenterView.onViewLevelToBack()
    }

    /**
     * The last frame is redrawn before the new mode is stored, and only when the mode differs; the
     * first mode set from null also redraws.
     */
    private fun changeModel(message: Message) {
        val obj = message.obj
        if (obj is PlayerMode) {
            if (mode != obj) {
                drawLastFrame()
            }
            mode = message.obj as PlayerMode
        }
    }

    /**
     * Writes only while recording with a file bean present; the write runs under iRecordLock, the
     * same lock stopRecorder holds.
     */
    private fun recordFrame(avPack: AVPack) {
        if (recordState != RecordStatus.RECORDING || view == null) return
        val recorderFileBean = recorderModel?.recorderFileBean ?: return
        recorderFileBean.checkSucc()
        iRecordLock.lock()
        recorderModel?.recordFrame(avPack)
        iRecordLock.unlock()
    }

    /**
     * Video is still recorded when mode is null, even though it is not played. In ONE mode a frame
     * of at least 921,600 pixels gets false as the second argument: 1280x720 is exactly 921,600,
     * so it gets false, while 1280x719 gets true. A non-video pack goes to playVideoAudioData only
     * when byFrameType is 1; other packs are dropped.
     */
    private fun onAVPackInput(message: Message) {
        view ?: return
        if (message.arg2 != view!!.getParentViewId()) return
        val obj = message.obj
        if (obj is AVPack) {
            val avPack = obj
            if (avPack.isVideo()) {
                if (mode != null) {
                    if (mode == PlayerMode.ONE && avPack.m_iVideoWidth * avPack.m_iVideoHeight >= 960*960) {
                        view?.playVideoData(avPack, false, dropFlag)
                    } else {
                        view?.playVideoData(avPack, true, dropFlag)
                    }
                }
                recordFrame(avPack)
            } else if (avPack.byFrameType == 1) {
                view?.playVideoAudioData(avPack)
            }
        }
    }

    private fun onPlayerTypeChange(message: Message) {
        val obj = message.obj
        if (obj is PlayerType) {
            playerType = obj
            dropFlag = if (playerType == PlayerType.LIVE){
                1
            }else{
                0
            }
        }
    }

    override fun getRenderMode(): Int {
        return renderModel.type
    }

    /**
     * The player is built on the first call at 8000 samples, and drop-pack is turned off for
     * playback. Null data skips playback but still reaches writeRecordAudioData, which ignores it.
     */
    override fun playAudioData(arrayData: ByteArray?, arrayDataLen: Int) {
        if (mPcmAudioPlay == null) {
            mPcmAudioPlay = AudioPlay()
            mPcmAudioPlay?.initAudioPlay(true, AudioFormatSample.AUDIO_FORMAT_SAMPLE_8000)
            if (playerType == PlayerType.PLAYBACK) {
                mPcmAudioPlay?.setDropPackFlag(false)
            }
        }
        if (arrayData != null) {
            mPcmAudioPlay?.startAudioPlay(arrayData, arrayDataLen)
        }
        writeRecordAudioData(arrayData, arrayDataLen)
    }

    /*
     * 录制音频PCM数据
     */
    private fun writeRecordAudioData(arrayData: ByteArray?, arrayDataLen: Int) {
        // While the recorder reports isWaitIFrame, audio is discarded rather than queued.
        if (recorderModel == null || recordState != RecordStatus.RECORDING) return
        if (recorderModel?.isWaitIFrame == true) {
            return
        }
        if (arrayData != null && arrayDataLen > 0) {
            iRecordLock.lock()
            recorderModel?.writeRecordAudioData(arrayData, arrayDataLen)
            iRecordLock.unlock()
        }
    }

    /**
     * The first rendered frame sends a first-frame event; later frames send a per-frame event only
     * in playback. Then a pending capture, a LOADING to PLAYING event posted to the view thread,
     * and a frame index reply are handled in that order.
     */
    override fun onRenderedOneFrame(timeTs: Long) {
        if (!firstRenderFrame) {
            firstRenderFrame = true
            view?.sendEventMessage(
                EventUtils.createOnRenderedFirstFrameEventMessage(
                    view!!.getParentViewId(),
                    timeTs
                )
            )
        } else if (playerType == PlayerType.PLAYBACK) {
            view?.sendEventMessage(
                EventUtils.createOnRenderedOneFrameEventMessage(
                    view!!.getParentViewId(),
                    timeTs
                )
            )
        }
        if (captureCount > 0) {
            val model = mModel
            if (model != null) {
                // With captureCount 3, the next three rendered frames each request one JPEG named
                // by the frame timestamp; the count drops even when no path comes back.
                val path = model.getRandomCaptureFileName(view?.getViewContext()!!, false, "$timeTs")
                path?.let { view?.captureJPEG(it) }
                captureCount--
            }
        }
        if (playerState == PlayerStatus.LOADING) {
            TLog.d(simpleClassName(), "onRenderedOneFrame[$playerState]")
            view?.postRun {
                TLog.d(simpleClassName(), "onRenderedOneFrame postRun")
                view?.sendEventMessage(
                    EventUtils.createSetPlayerStatusEventMessage(
                        view!!.getParentViewId(), PlayerStatus.PLAYING, ""
                    )
                )
            }
        }
        replyFrameIndex()
    }

    /**
     * 回复解码的帧索引
     */
    private fun replyFrameIndex() {
        val size = surplusFrameNum
        if (playerType == PlayerType.PLAYBACK && playerState == PlayerStatus.PLAYING && size < 20) {
            mReplyIndexFrameLock.lock()
            if (mReplyIndexFrame.isReplyed) {
                mReplyIndexFrameLock.unlock()
                return
            }
            val copy = mReplyIndexFrame.clone()
            mReplyIndexFrame.isReplyed = true
            mReplyIndexFrameLock.unlock()
            TLog.d(
                simpleClassName(),
                "replyFrameIndex size = $size playerState = $playerState,frameNode = $copy"
            )
            view?.sendEventMessage(
                EventUtils.createReplyFrameIndexEventMessage(
                    view!!.getParentViewId(),
                    copy
                )
            )
        }
    }

    /**
     * Is 0 when there is no view, which passes the under-20 check in replyFrameIndex.
     */
    private val surplusFrameNum: Int
        get() {
            val renderSize = view?.getSurplusFrameNum()
            return renderSize ?: 0
        }

    /**
     * Live players ignore decode positions; playback overwrites the node under the lock and clears
     * isReplyed so the next reply can send it.
     */
    override fun currentDecodeFrame(
        bKeyFrame: Boolean,
        iChannel: Int,
        iFrameIndex: Int,
        iStreamID: Int
    ) {
        if(playerType == PlayerType.PLAYBACK) {
            mReplyIndexFrameLock.withLock {
                mReplyIndexFrame.isReplyed = false
                mReplyIndexFrame.m_bkeyFrame = bKeyFrame
                mReplyIndexFrame.m_iChannel = iChannel
                mReplyIndexFrame.m_iFrameIndex = iFrameIndex
                mReplyIndexFrame.m_iStreamID = iStreamID
            }
        }
    }

    /**
     * Codes 1 and 3 also try a frame index reply; other codes are only logged.
     */
    override fun onDecodeError(errCode: Int) {
        TLog.d(simpleClassName(), "onDecodeError errCode = $errCode ")
        if (errCode == 1 || errCode == 3) {
            replyFrameIndex()
        }
    }

    /**
     * The event is built and sent inside postRun on the view's side rather than on the calling
     * thread.
     */
    override fun onCaptureSuccess(picPath: String) {
        if (mModel != null) {
            view?.postRun {
                view?.sendEventMessage(
                    mModel?.createCaptureSuccessEventMessage(
                        view?.getParentViewId()!!,
                        picPath
                    )
                )
            }
        }
    }

    /**
     * Always returns 0 after asking the view to redraw.
     */
    override fun drawLastFrame(): Int {
        TLog.d(simpleClassName(), "drawLastFrame playerState = $playerState")
        view?.drawLastFrame()
        return 0
    }

    /**
     * Acts only while LOADING or PAUSE; in other states nothing is drawn.
     */
    override fun performDrawLastFrame() {
        if (playerState == PlayerStatus.LOADING || playerState == PlayerStatus.PAUSE) {
            TLog.d(simpleClassName(), "performDrawLastFrame playerState = $playerState")
            view?.performDrawLastFrame()
        }
    }

    /**
     * Playback at speed 2 turns 40 into 20 and at speed 0.5 into 80, direction 2 turns 40 into 5,
     * and speed 0.01 gives 4000, capped to 1000. Playback takes the absolute value, but live only
     * caps, so a negative live value comes back unchanged, as does any other type.
     */
    override fun getRealFrameInternal(frameInternal: Int): Int {
        var frameInternal = frameInternal
        if (playerType == PlayerType.PLAYBACK) {
            if (playbackDirection == 1) {
                if (playbackSpeed > 0f) {
                    frameInternal = (abs(frameInternal).toFloat() / playbackSpeed).toInt()
                }
            } else if (playbackDirection == 2) {
                frameInternal = abs(frameInternal) / 8
            }
            if (frameInternal > 1000) {
                frameInternal = 1000
            }
            return frameInternal
        } else if(playerType == PlayerType.LIVE){
            if (frameInternal > 1000) {
                frameInternal = 1000
            }
            return frameInternal
        }

        return frameInternal

    }

    /**
     * Always returns 0 whatever the timestamp.
     */
    override fun needWaitDecode(timeTs: Long): Int {
        return 0
    }

    /**
     * Always returns 0 whatever the choppy type.
     */
    override fun playChoppy(iChoppyType: Int): Int {
        return 0
    }

}
