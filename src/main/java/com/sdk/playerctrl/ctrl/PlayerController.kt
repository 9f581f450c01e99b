/*
 * Coordinates live view, playback and two-way talk for a grid of video panes, sitting between a
 * device stream layer (PlayCtrlStreamInterface) and a media player proxy that draws the panes.
 * Per-pane state lives in playerViewMap keyed by proxy player id. Every stream the layer creates
 * is tracked twice: mBaseTaskMap keeps the open parameters per task id, and playerIdMap maps that
 * task id back to its pane. Callers use pane indices, which are turned into player ids through the
 * proxy. Stream results come back through onStreamTaskSuccess (media packets) and
 * onStreamTaskError (status codes), while a scheduled watchdog reopens panes that stop delivering
 * video. init must run first, because it fills the pane table and starts the watchdog; quit tears
 * both down.
 */
package com.sdk.playerctrl.ctrl

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.util.Size
import android.view.MotionEvent
import android.view.WindowManager

import com.sdk.common.datadefine.device.ChangeLiveStreamInfo
import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.common.datadefine.device.cons.PlayerCtrlCons
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.sdk.common.datadefine.intf.PlayCtrlStreamInterface
import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.common.datadefine.mediautils.bean.VideoSize
import com.sdk.common.datadefine.mediautils.utils.AVPackUtils
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.sdk.logsdk.TLog
import com.sdk.mediacore.bean.DirectionType
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.PlayerType
import com.sdk.mediacore.bean.RenderModel
import com.sdk.mediacore.proxy.MediaPlayerCallbackInterface
import com.sdk.mediacore.proxy.MediaPlayerLayout
import com.sdk.mediacore.proxy.MediaPlayerProxyFactory
import com.sdk.mediacore.proxy.MediaPlayerProxyInterface
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.playerctrl.bean.BaseTask
import com.sdk.playerctrl.bean.PlayerCtrlTaskType
import com.sdk.playerctrl.bean.PlayerViewData
import com.sdk.playerctrl.intf.PlayerControllerCallback
import com.sdk.playerctrl.intf.PlayerControllerInterface
import com.sdk.playerctrl.util.PlayCtrlTips

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as the public controller, as the stream-task observer passed to the stream layer when tasks
 * are created, and as the proxy's callback target, so events from both sides meet in this one
 * object.
 */
class PlayerController private constructor() : PlayerControllerInterface, DeviceStreamTaskObserver,
    MediaPlayerCallbackInterface {
    private val TAG = javaClass.simpleName
    private var context: Context? = null
    private var playCtrlStreamInterface: PlayCtrlStreamInterface? = null
    private var playerControllerCallback: PlayerControllerCallback? = null
    /**
     * Created once per controller; init hands it this controller as its callback, and almost every
     * pane operation ends with a call on it.
     */
    private val mediaPlayerProxy: MediaPlayerProxyInterface = MediaPlayerProxyFactory.newMediaPlayerProxy()
    /**
     * Player id of the selected pane as last reported by onVideoViewSelected or
     * onVideoViewExchanged; in single-pane mode the pause, resume and watchdog paths act on this
     * pane alone.
     */
    private var selectedPlayerId = -1
    /**
     * Local copy of the layout, kept in step by changeModel and onPlayerModeChanged; its type is
     * used as the count of visible panes in the pause, resume and watchdog loops.
     */
    private var playerMode = PlayerMode.ONE
    /**
     * Selects between the live and playback branches in quit, onPause, onResume and the watchdog,
     * and picks the tip text through isPlayback.
     */
    private var playerType = PlayerType.LIVE
    /**
     * One mutable PlayerViewData per proxy player id; init creates an entry for every slot up to
     * SIXTEEN.type, and later code only mutates these entries, never adds or removes them.
     */
    private val playerViewMap = ConcurrentHashMap<Int, PlayerViewData>()
    /**
     * Open parameters of each stream task, keyed by task id; resume and watchdog paths replay
     * playChannel or playBack from these values, and onStreamTaskSuccess reads and updates them
     * for every packet.
     */
    private val mBaseTaskMap = ConcurrentHashMap<Int, BaseTask>()
    /**
     * Maps a task id to the player id it feeds. Close paths overwrite the value with -1 instead of
     * removing it, so late callbacks for a closed task are ignored (see onStreamTaskError and
     * onStreamTaskSuccess).
     */
    private val playerIdMap = ConcurrentHashMap<Int, Int>()
    private val dataLock: ReentrantLock = ReentrantLock()
    private val avPackLock: ReentrantLock = ReentrantLock()
    /**
     * Orientation flag reported through isLandspace and passed to the proxy; it is changed only
     * when the context is an Activity.
     */
    private var isLandspace = false
    /**
     * Single-thread scheduler that runs the stall watchdog; null whenever the watchdog is stopped.
     */
    private var mThreadExecutors: ScheduledExecutorService? = null
    /**
     * Stores the collaborators, initialises the proxy with this controller as its callback and,
     * only when the proxy returns 0, creates one idle PlayerViewData per slot. The proxy result is
     * returned unchanged.
     */
    override fun init(
        context: Context,
        playCtrlStreamInterface: PlayCtrlStreamInterface,
        playerControllerCallback: PlayerControllerCallback
    ): Int {
        this.context = context
        this.playCtrlStreamInterface = playCtrlStreamInterface
        this.playerControllerCallback = playerControllerCallback
        isLandspace = false
        val initResult = mediaPlayerProxy.init(context, this)
        // Any non-zero proxy result leaves playerViewMap empty, so later pane lookups find nothing
        // and most operations return -2.
        if (initResult == 0) {
            val modelCount = PlayerMode.SIXTEEN.type
            // All SIXTEEN.type slots are prepared whatever the current layout, so switching
            // layouts later needs no new entries.
            for (i in 0 until modelCount) {
                val playerId = mediaPlayerProxy.getPlayerIdByIndex(i)
                // taskId -1 and channelIndex -1 mark an idle pane: the close and error paths treat
                // taskId <= 0 as no stream ever opened.
                val channelInfo = PlayerViewData(
                    isPaused = false, isAudioOpen = false, isTalkOpen = false,
                    isPlaying = false, renderModel = RenderModel.ID_NORMAL,
                    devId = "", channelIndex = -1, taskId = -1
                )
                playerViewMap[playerId] = channelInfo
            }
        }
        // The watchdog starts even when the proxy failed; checkThreadStart stops any earlier
        // scheduler first, so repeated init calls leave only one running.
        checkThreadStart()
        return initResult
    }

    /**
     * Switches the proxy layout and, when the layout shrinks, closes the panes that fall off the
     * grid; the local playerMode is updated only after those closes so the loop bound uses the old
     * and new counts correctly.
     */
    override fun changeModel(playerMode: PlayerMode) {
        val t = System.currentTimeMillis()
        try {
            mediaPlayerProxy.changeModel(playerMode)
            // 分屏数减少时，关闭多出来的窗口
            if (playerMode.type < this.playerMode.type) {
                // Walks from the new pane count up to SIXTEEN.type, so idle slots are included;
                // for those closeLiveStream takes its no-task branch, which still stops the view
                // and fires a STOP callback.
                for (i in playerMode.type until PlayerMode.SIXTEEN.type) {
                    closeLiveStream(i)
                }
            }
            this.playerMode = playerMode
        } finally {
            val d = System.currentTimeMillis() - t
            TLog.d("logCostTime", "changeModel costtime = $d")
        }
    }

    /**
     * Tears down streams of the current type first, while playerControllerCallback is still set so
     * their STOP and talk callbacks still reach the caller, then drops the context and callback,
     * quits the proxy and stops the watchdog.
     */
    override fun quit() {
        val t = System.currentTimeMillis()
        try {
            if (playerType == PlayerType.PLAYBACK) {
                closeAllPlayback()
            } else if (playerType == PlayerType.LIVE) {
                // Talk is closed before the live streams; closeLiveStream would also close talk
                // per pane, but only for panes it reaches with a task.
                closeAllTalk()
                closeAllLiveStream()
            }
            context = null
            playerControllerCallback = null
            isLandspace = false
            mediaPlayerProxy.quit()
            checkThreadStop()
        } finally {
            val d = System.currentTimeMillis() - t
            TLog.d("logCostTime", "quit costtime = $d")
        }
    }

    /**
     * The non-null assertion throws NullPointerException if the proxy returns no layout.
     */
    override fun getPlayerVideoView(): MediaPlayerLayout {
        return mediaPlayerProxy.getPlayerVideoView()!!
    }

    /**
     * Stores the render model on the pane and pushes it to the proxy. Entering VR also turns auto
     * cruise off in both places, which keeps setAutoCruise's VR refusal consistent with the pane
     * state.
     */
    override fun setRenderModel(playerIndex: Int, renderModel: RenderModel) {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            channelInfo.renderModel = renderModel
        }
        if (renderModel == RenderModel.ID_VR) {
            playerViewMap[playerId]?.autoCruise = false
            mediaPlayerProxy.setAutoCruise(playerId, false)
        }
        mediaPlayerProxy.setRenderModel(playerId, renderModel)
    }

    override fun setPlayerStatus(playerIndex: Int, playerStatus: PlayerStatus, errMsg: String) {
        val playerId = getPlayerIdByIndex(playerIndex)
        mediaPlayerProxy.setPlayerStatus(playerId, playerStatus, errMsg)
    }

    /**
     * Returns -1 when the pane is in VR mode and -2 when the requested value equals the stored
     * one. For a player id with no pane entry neither check matches, the stored value is not
     * written, and the proxy is still told and 0 is returned.
     */
    override fun setAutoCruise(playerIndex: Int, isAutoCruise: Boolean): Int {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo?.renderModel == RenderModel.ID_VR) {
            return -1
        }
        if (playerViewMap[playerId]?.autoCruise == isAutoCruise) {
            return -2
        }
        playerViewMap[playerId]?.autoCruise = isAutoCruise
        mediaPlayerProxy.setAutoCruise(playerId, isAutoCruise)
        return 0
    }

    /**
     * Negative player ids yield false; for any other id without a pane entry the non-null
     * assertion throws.
     */
    override fun getAutoCruise(playerIndex: Int): Boolean {
        val playerId = getPlayerIdByIndex(playerIndex)
        if (playerId < 0) {
            return false
        }
        return playerViewMap[playerId]?.autoCruise!!
    }

    override fun setDimensionRatio(size: Size) {
        mediaPlayerProxy.setDimensionRatio(size)
    }

    override fun capture() {
        mediaPlayerProxy.capture()
    }

    override fun captureAll() {
        mediaPlayerProxy.captureAll()
    }

    override fun captureContinuous(count: Int) {
        mediaPlayerProxy.captureContinuous(count)
    }

    override fun setPlayerType(playerType: PlayerType) {
        this.playerType = playerType
        mediaPlayerProxy.setPlayerType(playerType)
    }

    /**
     * Runs the proxy call on the IO dispatcher and returns at once; the outcome arrives later
     * through onStartRecorder, which adds device and channel details.
     */
    override fun startRecorder(dirPath: String, fileName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            mediaPlayerProxy.startRecorder(dirPath, fileName)
        }
    }

    override fun stopRecorder() {
        CoroutineScope(Dispatchers.IO).launch {
            mediaPlayerProxy.stopRecorder()
        }
    }

    /**
     * Changes the selection only inside the proxy; selectedPlayerId here is updated when the proxy
     * reports the change back through onVideoViewSelected.
     */
    override fun setSelectedPlayerIndex(playerIndex: Int) {
        TLog.d(TAG, "onVideoViewSelected setSelectedPlayerIndex playerIndex : $playerIndex")
        mediaPlayerProxy.setSelectedPlayerId(mediaPlayerProxy.getPlayerIdByIndex(playerIndex))
    }

    override fun getSelectedPlayerIndex(): Int {
        return mediaPlayerProxy.getPlayerIndexByPlayerId(mediaPlayerProxy.getSelectedPlayerId())
    }

    override fun getSelectedPlayerId(): Int {
        return mediaPlayerProxy.getSelectedPlayerId()
    }

    override fun getPlayerIdByIndex(playerIndex: Int): Int {
        return mediaPlayerProxy.getPlayerIdByIndex(playerIndex)
    }

    override fun getPlayerIndexByPlayerId(playerId: Int): Int {
        return mediaPlayerProxy.getPlayerIndexByPlayerId(playerId)
    }

    /**
     * Linear scan for the first pane bound to the given device and channel. Iteration order of
     * ConcurrentHashMap is not defined, so if two panes share the pair either may be returned; -1
     * means no pane matches.
     */
    override fun getPlayerIndexByDevInfo(devId: String, channelIndex: Int): Int {
        playerViewMap.entries.forEach { item ->
            val playerId = item.key
            val channelInfo = item.value
            if (channelInfo.devId == devId && channelInfo.channelIndex == channelIndex
            ) {
                TLog.d(TAG, "getPlayerIndexByDevInfo item key:" + playerId + " , value:" + channelInfo)
                val playerIndex = getPlayerIndexByPlayerId(playerId)
                TLog.d(TAG, "getPlayerIndexByDevInfo item index:" + playerIndex)
                return playerIndex
            }
        }
        return -1
    }

    override fun getMode(): PlayerMode {
        return mediaPlayerProxy.getMode()
    }

    /**
     * Only acts when the stored context is an Activity; otherwise neither the flag nor the window
     * changes. Full screen is set before the orientation request, and changeToPortrait undoes the
     * two in reverse order.
     */
    override fun changeToLandscape() {
        if (context != null && context is Activity) {
            isLandspace = true
            val mActivity = context as Activity
            enterFullScreen(mActivity)
            mActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            mediaPlayerProxy.setLandspace(isLandspace)
        }
    }

    override fun changeToPortrait() {
        if (context != null && context is Activity) {
            isLandspace = false
            val mActivity = context as Activity
            mActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            quitFullScreen(mActivity)
            mediaPlayerProxy.setLandspace(isLandspace)
        }
    }

    /**
     * Returns the VideoSize object held by the pane's current task, which onStreamTaskSuccess
     * keeps updating from key frames, or a new default VideoSize when the pane or task is missing.
     */
    override fun getVideoSize(playerIndex: Int): VideoSize {
        var videoSize: VideoSize = VideoSize()
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            val baseTask = mBaseTaskMap[channelInfo.taskId]
            if (baseTask != null) {
                videoSize = baseTask.videoSize
            }
        }
        TLog.d(TAG, "playerIndex = $playerIndex,getVideoSize $videoSize")
        return videoSize
    }

    /**
     * Forwards microphone data on the pane's talk task, not its video task. Returns -1 when the
     * pane is not playing, -2 when the pane is missing or talk is not yet open, and 0 once the
     * data is handed over.
     */
    override fun sendTalkData(playerIndex: Int, pDataArray: ByteArray, dwDataLen: Int, channelGUID: String): Int {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            if (!channelInfo.isPlaying) {
                return -1
            }
            if (channelInfo.isPlaying && channelInfo.isTalkOpen) {
                playCtrlStreamInterface?.sendTalkData(channelInfo.talkTaskId, pDataArray, dwDataLen, channelGUID)
                return 0
            }
        }
        return -2
    }

    /**
     * Opens channel talk for a playing pane. If talk is already open, only the proxy and callback
     * are refreshed. Otherwise audio and talk are closed on every pane, so at most one pane talks
     * at a time, and a talk task is created and executed.
     */
    override fun openChTalk(playerIndex: Int, byMICIndex: Int, bySPKIndex: Int): Int {
        TLog.d(TAG, "openChTalk playerIndex=$playerIndex")
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            // Talk needs a playing pane; a paused or idle pane returns -1.
            if (channelInfo.isPlaying) {
                if (channelInfo.isTalkOpen == true) {
                    mediaPlayerProxy.openTalk(getPlayerIdByIndex(playerIndex))
                    playerControllerCallback?.onTalkStatusChanged(
                        playerIndex,
                        channelInfo.devId,
                        channelInfo.channelIndex,
                        true,
                        null
                    )
                    return 0
                }
                closeAllAudio()
                closeAllTalk()
                // The controller is passed as observer, so the talk result arrives through
                // onStreamTaskError; isTalkOpen is set to true only there, when the success code
                // comes back.
                val mTaskId = playCtrlStreamInterface?.createOpenChTalkTask(
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    byMICIndex, bySPKIndex, this
                )
                TLog.d(TAG, "createOpenChTalk mTaskId : $mTaskId")
                // Only positive task ids are accepted; a null or non-positive id from the stream
                // layer falls through to -2.
                if (mTaskId != null && mTaskId > 0) {
                    channelInfo.talkTaskId = mTaskId
                    playerIdMap[mTaskId] = playerId
                    val baseTask = BaseTask(
                        PlayerCtrlTaskType.OPEN_CH_TALK,
                        channelInfo.devId,
                        channelInfo.channelIndex
                    )
                    // The talk task is registered with the OPEN_CH_TALK type so onStreamTaskError
                    // routes its result to the talk branch.
                    mBaseTaskMap[mTaskId] = baseTask
                    if (playCtrlStreamInterface?.exeTask(mTaskId) == true) {
                        channelInfo.needNotifyTalkSuccess = true
                        return 0
                    }
                }
            } else {
                return -1
            }
        }
        return -2
    }

    override fun closeDevTalk(playerIndex: Int): Int {
        TODO("Not yet implemented")
    }

    /**
     * Closes talk on one pane. When the pane is not playing or talk is not open, the proxy and
     * callback are still told talk is off and -1 is returned; otherwise the stream layer must
     * confirm the close before state is cleared and 0 returned. A refused close returns -2 and
     * leaves talk marked open.
     */
    override fun closeChTalk(playerIndex: Int, errorCode: DeviceErrorCode?): Int {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            if (!channelInfo.isPlaying || channelInfo.isTalkOpen != true) {
                mediaPlayerProxy.closeTalk(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onTalkStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    false,
                    errorCode
                )
                return -1
            } else {
                val t1 = System.currentTimeMillis()
                val closeTalkResult = playCtrlStreamInterface?.closeChTalk(channelInfo.talkTaskId)
                val d1 = System.currentTimeMillis() - t1
                TLog.d("logCostTime", "closeChTalk costtime = $d1")
                TLog.d(TAG, "closeChTalk taskId : " + channelInfo.talkTaskId)
                if (closeTalkResult == true) {
                    // Marking the task -1 rather than removing it makes onStreamTaskError return
                    // early for any report still in flight for this talk task.
                    playerIdMap[channelInfo.talkTaskId] = -1
                    mBaseTaskMap.remove(channelInfo.talkTaskId)
                    channelInfo.isTalkOpen = false
                    mediaPlayerProxy.closeTalk(getPlayerIdByIndex(playerIndex))
                    playerControllerCallback?.onTalkStatusChanged(
                        playerIndex,
                        channelInfo.devId,
                        channelInfo.channelIndex,
                        false,
                        errorCode
                    )
                    return 0
                }
            }
        }
        return -2
    }

    /**
     * Pauses live view for one pane. Returns -1 when it is not playing. A pane flagged both
     * playing and paused is only paused in the proxy and has its flags reset. A normally playing
     * pane has audio, talk and the stream closed, but its taskId and BaseTask are kept so
     * resumePausedLiveStream can reopen it.
     */
    override fun pauseLiveStream(playerIndex: Int, isAutoPause: Boolean): Int {
        TLog.d(TAG, "pauseLiveStream playerIndex : $playerIndex,isAutoPause=$isAutoPause")
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            if (!channelInfo.isPlaying) {
                // 原来不是在播放状态，直接返回失败
                TLog.d(TAG, "pauseLiveStream playerIndex : $playerIndex,isPlaying=false")
                return -1
            } else if (channelInfo.isPlaying && channelInfo.isPaused) {
                TLog.d(
                    TAG,
                    "pauseLiveStream playerIndex : $playerIndex,isPlaying = true, isPaused = true"
                )
                mediaPlayerProxy.pausePlay(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.PAUSE,
                    null
                )
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.PAUSE
                channelInfo.isPaused = true
                channelInfo.isAudioOpen = false
                channelInfo.startOpenTime = 0
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                return 0
            } else {
                // Audio and talk are closed before isPlaying is cleared, because closeAudio and
                // closeChTalk only contact the stream layer while the pane is still playing.
                closeAudio(playerIndex)
                closeChTalk(playerIndex)
                TLog.d(TAG, "pauseLiveStream playerIndex : $playerIndex closeLiveStream 1")
                // The second argument false differs from the close path used by closeLiveStream;
                // the task entry in mBaseTaskMap is not removed here.
                val closeStreamResult =
                    playCtrlStreamInterface?.closeLiveStream(channelInfo.taskId, false)
                TLog.d(TAG, "pauseLiveStream playerIndex : $playerIndex closeLiveStream 2")
                mediaPlayerProxy.pausePlay(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.PAUSE,
                    null
                )
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.PAUSE
                channelInfo.isPaused = true
                channelInfo.isAudioOpen = false
                // isAutoPause is recorded only on this branch; resume with onlyAutoPaused true
                // restores only panes paused this way with true.
                channelInfo.isAutoPause = isAutoPause
                channelInfo.startOpenTime = 0
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                channelInfo.encodeType = 0
                channelInfo.frameWidth = 0
                channelInfo.frameHeight = 0
                channelInfo.playbackSpeed = 1.0f
                // The local pause state is applied whatever the stream layer answered; the return
                // value alone reports a failed close (-2).
                if (closeStreamResult == true) {
                    return 0
                }
            }
        }
        return -2
    }

    /**
     * In single-pane mode only the selected pane is paused; otherwise indices 0 up to the visible
     * count are paused, leaving hidden slots untouched.
     */
    override fun pauseAllLiveStream(isAutoPause: Boolean) {
        TLog.d(TAG, "pauseAllLiveStream isAutoPause = $isAutoPause")
        if (playerMode == PlayerMode.ONE) {
            pauseLiveStream(getPlayerIndexByPlayerId(selectedPlayerId), isAutoPause)
        } else {
            val playerCount = playerMode.type
            for (i in 0 until playerCount) {
                pauseLiveStream(i, isAutoPause)
            }
        }
    }

    /**
     * Puts a live pane into the error state and arms the watchdog to reopen it. A pane with no
     * task only has its flags updated; a pane with a task has audio, talk and stream closed, but
     * keeps taskId and its BaseTask so the watchdog can replay the open.
     */
    fun errorLiveStream(playerIndex: Int, errorCode: DeviceErrorCode): Int {
        TLog.d(TAG, "errorLiveStream playerIndex : $playerIndex,errorCode=$errorCode")
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            if (channelInfo.taskId <= 0)  // 还未给服务器监控发送过直播，直接返回
            {
                TLog.d(TAG, "errorLiveStream 1")
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.ERROR
                // isPaused is cleared because the watchdog skips paused panes; leaving it set
                // would stop the automatic reopen.
                channelInfo.isPaused = false
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                // Backdates the open time so the watchdog fires soon. With a 10 000 ms timeout and
                // startOpenTime 0, it becomes now - 10 000 and the next tick after that sees d
                // above the limit. A pane opened 2 s ago keeps its newer time and waits the full
                // timeout from its open.
                val timeOut = System.currentTimeMillis() - PlayerCtrlCons.TIME_OUT_RETRY_OPENSTREAM
                channelInfo.startOpenTime = Math.max(channelInfo.startOpenTime, timeOut)
                channelInfo.lastRenderedFrameTimeStamp =
                    0 //lastRenderedFrameTimeStamp置为0，避免与下一次重开的时间比较后进行修改startTime的赋值
                channelInfo.lastErrorCode = errorCode
                // The success code updates lastErrorCode without showing a tip or reporting ERROR.
                if (errorCode != DeviceErrorCode.ERRCODE_SUCCESS_200) {
                    mediaPlayerProxy.setPlayerStatus(
                        playerId,
                        PlayerStatus.ERROR,
                        PlayCtrlTips.getErrorCodeTips(context, errorCode.code(), isPlayback())
                    )
                    playerControllerCallback?.onPlayStatusChanged(
                        playerIndex,
                        channelInfo.devId,
                        channelInfo.channelIndex,
                        PlayerStatus.ERROR,
                        errorCode
                    )
                }
                return 0
            } else {
                closeAudio(playerIndex)
                closeChTalk(playerIndex)
                TLog.d(TAG, "errorLiveStream 2 closeLiveStream 1")
                val closeStreamResult = playCtrlStreamInterface?.closeLiveStream(channelInfo.taskId)
                TLog.d(TAG, "errorLiveStream 3 closeLiveStream 2")
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.ERROR
                channelInfo.isPaused = false
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                channelInfo.encodeType = 0
                channelInfo.frameWidth = 0
                channelInfo.frameHeight = 0
                channelInfo.playbackSpeed = 1.0f
                // Same backdating as the no-task branch, so a stream that dies after opening is
                // retried on roughly the same schedule.
                val timeOut = System.currentTimeMillis() - PlayerCtrlCons.TIME_OUT_RETRY_OPENSTREAM
                channelInfo.startOpenTime = Math.max(channelInfo.startOpenTime, timeOut)
                channelInfo.lastRenderedFrameTimeStamp = 0
                channelInfo.lastErrorCode = errorCode
                // The tip is built from lastErrorCode, which was set to errorCode just above, so
                // both branches show the same text.
                if (errorCode != DeviceErrorCode.ERRCODE_SUCCESS_200) {
                    mediaPlayerProxy.setPlayerStatus(
                        playerId,
                        PlayerStatus.ERROR,
                        PlayCtrlTips.getErrorCodeTips(
                            context,
                            channelInfo.lastErrorCode!!.code(),
                            isPlayback()
                        )
                    )
                    playerControllerCallback?.onPlayStatusChanged(
                        playerIndex,
                        channelInfo.devId,
                        channelInfo.channelIndex,
                        PlayerStatus.ERROR,
                        channelInfo.lastErrorCode
                    )
                }
                if (closeStreamResult == true) {
                    return 0
                }
            }
        }
        return -2
    }

    /**
     * Stops a live pane and returns it to the idle state (no device, channel -1, taskId -1, no
     * error code). Returns -1 when no task was ever opened, 0 when the stream layer confirms the
     * close and -2 otherwise, including a missing pane; the local reset happens whatever the
     * stream layer answers.
     */
    override fun closeLiveStream(playerIndex: Int): Int {
        val t = System.currentTimeMillis()
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            if (channelInfo.taskId <= 0)  // 还未给服务器监控发送过直播，直接返回
            {
                // The view is stopped and STOP reported even here, so callers such as changeModel
                // and closeAllLiveStream get a callback for every pane.
                mBaseTaskMap.remove(channelInfo.taskId)
                mediaPlayerProxy.stopPlay(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.STOP,
                    null
                )
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.STOP
                channelInfo.isAudioOpen = false
                channelInfo.devId = ""
                channelInfo.channelIndex = -1
                channelInfo.taskId = -1
                channelInfo.isDefaultOffline = false
                channelInfo.startOpenTime = 0
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                channelInfo.lastErrorCode = null
                channelInfo.encodeType = 0
                channelInfo.frameWidth = 0
                channelInfo.frameHeight = 0
                channelInfo.playbackSpeed = 1.0f
                val d2 = System.currentTimeMillis() - t
                TLog.d(this.simpleClassName(), "closeLiveStream1 costtime =$d2")
                return -1
            } else {
                // Audio and talk go first, while the pane still counts as playing, so their
                // stream-layer closes are actually issued.
                closeAudio(playerIndex)
                closeChTalk(playerIndex)
                val t1 = System.currentTimeMillis()
                val closeStreamResult = playCtrlStreamInterface?.closeLiveStream(channelInfo.taskId)
                val d = System.currentTimeMillis() - t1
                TLog.d("logCostTime", "DeviceAssessManager.closeLiveStream costtime = $d")
                TLog.d(TAG, "closeLiveStream taskId : " + channelInfo.taskId)
                // Marking the old task -1 makes onStreamTaskSuccess drop its packets (playerId
                // must be above zero) and onStreamTaskError ignore its reports.
                playerIdMap[channelInfo.taskId] = -1
                mBaseTaskMap.remove(channelInfo.taskId)
                mediaPlayerProxy.stopPlay(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.STOP,
                    null
                )
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.STOP
                channelInfo.isAudioOpen = false
                channelInfo.devId = ""
                channelInfo.channelIndex = -1
                channelInfo.taskId = -1
                channelInfo.isDefaultOffline = false
                channelInfo.startOpenTime = 0
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                // Clearing lastErrorCode means the next playChannel on this pane starts the proxy
                // normally instead of showing an old error tip.
                channelInfo.lastErrorCode = null
                channelInfo.encodeType = 0
                channelInfo.frameWidth = 0
                channelInfo.frameHeight = 0
                channelInfo.playbackSpeed = 1.0f
                if (closeStreamResult == true) {
                    val d1 = System.currentTimeMillis() - t
                    TLog.d(this.simpleClassName(), "closeLiveStream2 costtime =$d1")
                    return 0
                }
            }
        }
        val d1 = System.currentTimeMillis() - t
        TLog.d(this.simpleClassName(), "closeLiveStream3 costtime =$d1")
        return -2
    }

    /**
     * Closes every slot in playerViewMap, visible or not; each one gets a STOP callback through
     * closeLiveStream.
     */
    override fun closeAllLiveStream() {
        val t = System.currentTimeMillis()
        try {
            playerViewMap.entries.forEach { item ->
                val playerId = item.key
                closeLiveStream(getPlayerIndexByPlayerId(playerId))
            }
        } finally {
            val d = System.currentTimeMillis() - t
            TLog.d("logCostTime", "closeAllLiveStream costtime = $d")
        }
    }

    /**
     * Pauses a playback pane without closing its stream task, unlike pauseLiveStream; only
     * playback audio and the proxy are stopped, so resumePausedPlayback can restart from the same
     * task. Returns -1 when not playing and -2 when the pane is missing.
     */
    override fun pausePlayback(playerIndex: Int, isAutoPause: Boolean): Int {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            if (!channelInfo.isPlaying) {
                // 原来不是在播放状态，直接返回失败
                return -1
            } else if (channelInfo.isPlaying && channelInfo.isPaused) {
                TLog.d(TAG, "pausePlayback playerIndex : $playerIndex,isAutoPause=$isAutoPause")
                mediaPlayerProxy.pausePlay(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.PAUSE,
                    null
                )
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.PAUSE
                channelInfo.isPaused = true
                channelInfo.startOpenTime = 0
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                return 0
            } else {
                // Playback audio is closed before isPlaying is cleared, because closePlaybackAudio
                // only acts on a pane that is playing and not paused.
                closePlaybackAudio(playerIndex)
                TLog.d(TAG, "pausePlayback playerIndex : $playerIndex,isAutoPause=$isAutoPause")
                mediaPlayerProxy.pausePlay(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.PAUSE,
                    null
                )
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.PAUSE
                channelInfo.isPaused = true
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                channelInfo.isAutoPause = isAutoPause
                return 0
            }
        }
        return -2
    }

    /**
     * Mirrors pauseAllLiveStream for playback: only the selected pane in single-pane mode, else
     * the visible indices.
     */
    override fun pauseAllPlayback(isAutoPause: Boolean) {
        TLog.d(TAG, "pauseAllPlayback isAutoPause = $isAutoPause")
        if (playerMode == PlayerMode.ONE) {
            pausePlayback(getPlayerIndexByPlayerId(selectedPlayerId), isAutoPause)
        } else {
            val playerCount = playerMode.type
            for (i in 0 until playerCount) {
                pausePlayback(i, isAutoPause)
            }
        }
    }

    /**
     * Opens a live stream on one pane. With needCheckStatus, returns -1 if any pane, this one
     * included, is already playing the same device and channel. Returns -2 for an unknown pane;
     * otherwise returns 0, even when task creation fails.
     */
    override fun playChannel(
        playerIndex: Int, devId: String, channelIndex: Int, streamType: Int,
        byAudio: Int, changeLiveStreamInfo: ChangeLiveStreamInfo?,
        needCheckStatus: Boolean, defaultOffline: Boolean?
    ): Int {
        TLog.d(
            TAG,
            ("playChannel playerIndex=" + playerIndex
                    + ",devId=" + devId
                    + " ,channelIndex=" + channelIndex
                    + ",streamType=" + streamType
                    + ",byAudio=" + byAudio
                    + ",needCheckStatus=" + needCheckStatus
                    + ",defaultOffline=" + defaultOffline
                    + ",changeLiveStreamInfo=" + changeLiveStreamInfo)
        )
        val playerId = getPlayerIdByIndex(playerIndex)
        if (needCheckStatus) {
            playerViewMap.entries.forEach { item ->
                val channelInfo = item.value
                if (channelInfo.devId == devId && channelInfo.channelIndex == channelIndex) {
                    if (channelInfo.isPlaying) {
                        return -1
                    }
                }
            }
        }

        if (playerViewMap[playerId] == null) {
            return -2
        } else {
            val channelInfo = playerViewMap[playerId]
            if (channelInfo != null) {
                // The previous error code is saved before closeLiveStream clears it and restored
                // afterwards, so a pane reopened after a failure keeps its error tip until the
                // stream reports success.
                val oldErrorCode = channelInfo.lastErrorCode
                //1. 如果是已开播的通道进行重新开播，则先关闭
                if (channelInfo.isPlaying) {
                    closeLiveStream(playerIndex)
                }
                //2. 设置状态
                channelInfo.isPlaying = true
                channelInfo.isPaused = false
                channelInfo.isAutoPause = false
                channelInfo.playerStatus = PlayerStatus.LOADING
                // Audio is requested only when byAudio equals 1; any other value opens the pane
                // muted.
                channelInfo.isAudioOpen = byAudio == 1
                channelInfo.devId = devId
                channelInfo.channelIndex = channelIndex
                channelInfo.isDefaultOffline = defaultOffline == true
                // Starts the watchdog timer: if no video packet refreshes this before the retry
                // timeout, checkStatusByPlayerIndex reopens the pane.
                channelInfo.startOpenTime = System.currentTimeMillis()
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                channelInfo.encodeType = 0
                channelInfo.frameWidth = 0
                channelInfo.frameHeight = 0
                channelInfo.playbackSpeed = 1.0f
                // A clean pane starts the proxy player; a pane with a stored error shows the error
                // tip instead, and onStreamTaskError or the first video packet clears the error
                // later.
                if (oldErrorCode == null || oldErrorCode == DeviceErrorCode.ERRCODE_SUCCESS_200) {
                    mediaPlayerProxy.startPlay(playerId)
                } else {
                    mediaPlayerProxy.setPlayerStatus(
                        playerId,
                        PlayerStatus.ERROR,
                        PlayCtrlTips.getErrorCodeTips(context, oldErrorCode.code(), isPlayback())
                    )
                }
                channelInfo.lastErrorCode = oldErrorCode
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.LOADING,
                    null
                )
                //3. 打开通道
                val mTaskId = playCtrlStreamInterface?.createLiveStreamTask(
                    devId,
                    channelIndex, streamType, byAudio,
                    changeLiveStreamInfo, this
                )
                TLog.d(TAG, "createLiveStreamTask mTaskId : $mTaskId")
                // On a null or non-positive task id the pane stays LOADING with no new task
                // registered; the watchdog only reopens panes whose taskId still has a BaseTask.
                if (mTaskId != null && mTaskId > 0) {
                    channelInfo.taskId = mTaskId
                    channelInfo.lastErrorCode = oldErrorCode
                    playerIdMap[mTaskId] = playerId
                    val baseTask = BaseTask(
                        PlayerCtrlTaskType.OPEN_LIVE_STREAM,
                        devId, channelIndex, streamType, byAudio
                    )
                    baseTask.lastChangeLiveStreamInfo = changeLiveStreamInfo
                    // mainStream is true exactly when streamType is 0; onStreamTaskSuccess
                    // recomputes the same flag from each key frame.
                    baseTask.videoSize.mainStream = baseTask.streamType == 0
                    baseTask.videoSize.streamType = baseTask.streamType
                    mBaseTaskMap[mTaskId] = baseTask
                    // The exeTask result is not checked; a task that never delivers is caught by
                    // the watchdog timeout.
                    playCtrlStreamInterface?.exeTask(mTaskId)
                    playerControllerCallback?.onPlayChannel(
                        playerIndex, channelInfo.devId, channelInfo.channelIndex
                    )
                    // isAudioOpen was already set from byAudio, so openAudio takes its
                    // already-open branch: it opens audio in the proxy and reports it without
                    // asking the stream layer, which received byAudio at task creation.
                    if (channelInfo.isAudioOpen) {
                        openAudio(playerIndex)
                    }
                }
            }
        }
        return 0
    }

    /**
     * Requests new encoding parameters for a playing live pane without sending them yet. They are
     * stored as the last values, reused on any reopen, and as pending values that
     * onStreamTaskSuccess sends on the next video packet and then clears. Returns -1 when not
     * playing, -2 for a missing pane, otherwise 0, even when the pane has no BaseTask.
     */
    override fun changeLiveStream(
        playerIndex: Int,
        dwVideoWith: Int,
        dwVideoHeight: Int,
        pEncodeType: String,
        pEncodeMode: String,
        dwQuality: Int,
        byRate: Int,
        byLevel: Int,
        usGOP: Int
    ): Int {
        TLog.d(
            TAG, "changeLiveStream playerIndex : " + playerIndex
                    + ",dwVideoWith = " + dwVideoWith + ",dwVideoHeight=" + dwVideoHeight
                    + ",pEncodeType=" + pEncodeType + ",pEncodeMode=" + pEncodeMode
                    + ",dwQuality=" + dwQuality + ",byRate=" + byRate + ",byLevel=" + byLevel
                    + ",usGOP=" + usGOP
        )
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            if (!channelInfo.isPlaying) {
                // 没有播放的通道，做不切流操作
                return -1
            } else {
                val baseTask = mBaseTaskMap[channelInfo.taskId]
                // Restarts the watchdog window, giving the stream a full timeout to deliver video
                // in the new format before a reopen.
                channelInfo.startOpenTime = System.currentTimeMillis()
                TLog.d(
                    TAG,
                    "changeLiveStream playerIndex : " + playerIndex + ",dwVideoWith = " + dwVideoWith
                            + ",dwVideoHeight=" + dwVideoHeight + ",startOpenTime:" + channelInfo.startOpenTime
                )
                if (baseTask != null) {
                    baseTask.lastChangeLiveStreamInfo = ChangeLiveStreamInfo(
                        dwVideoWith, dwVideoHeight, pEncodeType, pEncodeMode, dwQuality,
                        byRate, byLevel, usGOP
                    )
                    baseTask.waitChangeLiveStreamInfo = ChangeLiveStreamInfo(
                        dwVideoWith, dwVideoHeight, pEncodeType, pEncodeMode, dwQuality, byRate,
                        byLevel, usGOP
                    )
                }
                return 0
            }
        }
        return -2
    }

    /**
     * Turns on live audio for one pane. Already-open audio only refreshes the proxy and callback.
     * Otherwise audio is closed on every pane first, so at most one pane has audio, and the stream
     * layer must confirm before state changes. Returns -1 when not playing and -2 on a refused
     * open or missing pane.
     */
    override fun openAudio(playerIndex: Int): Int {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            if (!channelInfo.isPlaying) {
                // 没播放不让开音频
                return -1
            } else if (channelInfo.isPlaying && channelInfo.isAudioOpen == true) {
                // Resetting needNotifyAudioSuccess lets onStreamTaskSuccess report audio again
                // when the next audio packet arrives.
                channelInfo.needNotifyAudioSuccess = true
                mediaPlayerProxy.openAudio(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onAudioStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    true,
                    null
                )
                return 0
            } else {
                // This also runs closeAudio on the target pane; since its audio is off, that takes
                // the no-op branch and only reports audio off before it is turned on.
                closeAllAudio()
                val openAudioResult = playCtrlStreamInterface?.openAudio(channelInfo.taskId)
                TLog.d(TAG, "openAudio taskId : " + channelInfo.taskId)
                if (openAudioResult == true) {
                    channelInfo.isAudioOpen = true
                    channelInfo.needNotifyAudioSuccess = true
                    mediaPlayerProxy.openAudio(getPlayerIdByIndex(playerIndex))
                    playerControllerCallback?.onAudioStatusChanged(
                        playerIndex,
                        channelInfo.devId,
                        channelInfo.channelIndex,
                        true,
                        null
                    )
                    return 0
                }
            }
        }
        return -2
    }

    /**
     * Turns off live audio for one pane. A pane that is not playing or already muted still gets an
     * audio-off callback and returns -1, so closeAllAudio fires one callback per slot. A playing
     * pane needs the stream layer's confirmation, else -2.
     */
    override fun closeAudio(playerIndex: Int): Int {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            if (!channelInfo.isPlaying || !channelInfo.isAudioOpen) {
                // 没播放，或者是静音状态，直接进行状态改变的回调
                playerControllerCallback?.onAudioStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    false,
                    null
                )
                return -1
            } else {
                val t1 = System.currentTimeMillis()
                val closeAudioResult = playCtrlStreamInterface?.closeAudio(channelInfo.taskId)
                val d1 = System.currentTimeMillis() - t1
                TLog.d("logCostTime", "closeAudio costtime = $d1")
                if (closeAudioResult == true) {
                    channelInfo.isAudioOpen = false
                    mediaPlayerProxy.closeAudio(getPlayerIdByIndex(playerIndex))
                    playerControllerCallback?.onAudioStatusChanged(
                        playerIndex,
                        channelInfo.devId,
                        channelInfo.channelIndex,
                        false,
                        null
                    )
                    return 0
                }
            }
        }
        return -2
    }

    /**
     * Visits every slot, visible or not; each slot gets an audio-off callback from closeAudio.
     */
    override fun closeAllAudio() {
        TLog.d(TAG, "closeAllAudio")
        playerViewMap.entries.forEach { item ->
            val playerId = item.key
            closeAudio(getPlayerIndexByPlayerId(playerId))
        }
    }

    /**
     * Reopens a paused live pane from its stored BaseTask. Returns -1 when the pane is playing,
     * not paused, or was paused by hand while only auto-paused panes are wanted; -2 when the pane
     * or its BaseTask is missing.
     */
    override fun resumePausedLiveStream(playerIndex: Int, onlyAutoPaused: Boolean): Int {
        TLog.d(
            TAG,
            "resumePausedLiveStream playerIndex : " + playerIndex + ",onlyAutoPaused=" + onlyAutoPaused
        )
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            if ((channelInfo.isPlaying) ||  // isPlaying="true" ，不用恢复，直接返回
                (!channelInfo.isPaused)
                || (channelInfo.isPaused && !channelInfo.isAutoPause && onlyAutoPaused) // isPlaying！="true"，但是手动暂停态，不允许准许自动恢复，直接返回
            ) {
                TLog.d(
                    TAG, ("resumePausedLiveStream playerIndex : " + playerIndex
                            + ",isPlaying=" + channelInfo.isPlaying
                            + ",isPaused=" + channelInfo.isPaused
                            + ",isAutoPause=" + channelInfo.isAutoPause + ",")
                )
                return -1
            } else {
                val baseTask = mBaseTaskMap[channelInfo.taskId]
                if (baseTask != null) {
                    val lastChangeLiveStreamInfo = baseTask.lastChangeLiveStreamInfo
                    // Replays the original open with the last changed stream parameters and
                    // needCheckStatus false, so a duplicate on another pane does not block the
                    // resume; playChannel creates a new task id.
                    return playChannel(
                        playerIndex, baseTask.devId, baseTask.channelIndex,
                        baseTask.streamType, baseTask.byAudio, lastChangeLiveStreamInfo, false,
                        channelInfo.isDefaultOffline
                    )
                }
            }
        }
        return -2
    }

    /**
     * Same pane selection as pauseAllLiveStream: the selected pane in single-pane mode, otherwise
     * the visible indices.
     */
    override fun resumeAllLiveStream(onlyAutoPaused: Boolean) {
        TLog.d(TAG, "resumeAllLiveStream onlyAutoPaused = $onlyAutoPaused")
        if (playerMode == PlayerMode.ONE) {
            resumePausedLiveStream(getPlayerIndexByPlayerId(selectedPlayerId), onlyAutoPaused)
        } else {
            val playerCount = playerMode.type
            for (i in 0 until playerCount) {
                resumePausedLiveStream(i, onlyAutoPaused)
            }
        }
    }

    /**
     * Lifecycle hook: passes onlyAutoPaused true, so panes the user paused stay paused and only
     * those paused by onPause come back.
     */
    override fun onResume() {
        if (playerType === PlayerType.PLAYBACK) {
            resumeAllPlayback(true)
        } else if (playerType === PlayerType.LIVE) {
            resumeAllLiveStream(true)
        }
    }

    /**
     * Lifecycle hook: pauses with isAutoPause true, which marks the panes for the matching
     * onResume.
     */
    override fun onPause() {
        if (playerType === PlayerType.PLAYBACK) {
            pauseAllPlayback(true)
        } else if (playerType === PlayerType.LIVE) {
            pauseAllLiveStream(true)
        }
    }

    /**
     * Resets every idle or paused pane except the one at exceptIndex to the empty state and stops
     * its view. The stream layer is not asked to close anything here and no status callbacks are
     * fired.
     */
    override fun closeAllPausedStatus(exceptIndex: Int) {
        playerViewMap.entries.forEach { item ->
            val playerId = item.key
            if (getPlayerIndexByPlayerId(playerId) != exceptIndex) {
                if (!item.value.isPlaying || item.value.isPaused) {
                    val channelInfo = item.value
                    // The task is marked -1 and its BaseTask dropped, so a later resume finds
                    // nothing to reopen for these panes.
                    playerIdMap[channelInfo.taskId] = -1
                    mBaseTaskMap.remove(channelInfo.taskId)
                    channelInfo.isPlaying = false
                    TLog.d(TAG, "isPlaying  = false")
                    channelInfo.playerStatus = PlayerStatus.STOP
                    channelInfo.devId = ""
                    channelInfo.channelIndex = -1
                    channelInfo.taskId = -1
                    channelInfo.isDefaultOffline = false
                    channelInfo.startOpenTime = 0
                    channelInfo.needNotifyVideoSuccess = true
                    channelInfo.needNotifyAudioSuccess = true
                    channelInfo.needNotifyTalkSuccess = true
                    channelInfo.lastErrorCode = null
                    channelInfo.encodeType = 0
                    channelInfo.frameWidth = 0
                    channelInfo.frameHeight = 0
                    channelInfo.playbackSpeed = 1.0f
                    mediaPlayerProxy.stopPlay(playerId)
                }
            }
        }
    }

    /**
     * Reports the double click, then keeps streams in line with the new layout: entering
     * single-pane mode auto-pauses every other slot up to SIXTEEN.type, and leaving it resumes
     * auto-paused panes among the now visible ones. Panes the user paused are not resumed.
     */
    override fun onVideoViewDoubleClick(playerMode: PlayerMode, playerId: Int) {
        val t = System.currentTimeMillis()
        try {
            val playerIndex = getPlayerIndexByPlayerId(playerId)
            playerControllerCallback?.onVideoViewDoubleClick(playerMode, playerIndex)
            if (playerMode == PlayerMode.ONE) {
                //双击切换到1分屏时，暂停除了当前正在播放的视频外的所有视频
                val playerCount = PlayerMode.SIXTEEN.type
                for (i in 0 until playerCount) {
                    if (i != playerIndex) {
                        pauseLiveStream(i, true)
                    }
                }
            } else {
                val playerCount = playerMode.type
                for (i in 0 until playerCount) {
                    resumePausedLiveStream(i, true)
                }
            }
        } finally {
            val d = System.currentTimeMillis() - t
            TLog.d("logCostTime", "onVideoViewDoubleClick costtime = $d")
        }
    }

    /**
     * Forwards the add-icon click to the callback with the pane index in place of the player id.
     */
    override fun onAddIconClick(playerId: Int) {
        super.onPauseIconClick(playerId)
        playerControllerCallback?.onAddIconClick(getPlayerIndexByPlayerId(playerId))
    }

    /**
     * Reports both panes as indices, target first, and makes srcPlayerId the selected pane for the
     * single-pane paths.
     */
    override fun onVideoViewExchanged(targetPlayerId: Int, srcPlayerId: Int) {
        playerControllerCallback?.onVideoViewExchanged(
            getPlayerIndexByPlayerId(targetPlayerId),
            getPlayerIndexByPlayerId(srcPlayerId)
        )
        selectedPlayerId = srcPlayerId
    }

    /**
     * Updates the local layout when the proxy reports a change; unlike changeModel, no panes are
     * closed here.
     */
    override fun onPlayerModeChanged(mode: PlayerMode) {
        this.playerMode = mode
        playerControllerCallback?.onPlayerModeChanged(mode)
    }

    /**
     * Records the selection used by single-pane pause, resume and the watchdog, then reports it as
     * a pane index.
     */
    override fun onVideoViewSelected(playerId: Int) {
        super.onVideoViewSelected(playerId)
        TLog.d(TAG, "onVideoViewSelected playerId = $playerId")
        selectedPlayerId = playerId
        playerControllerCallback?.onVideoViewSelected(getPlayerIndexByPlayerId(playerId))
    }

    override fun onCaptureSuccess(playerId: Int, bitmap: Bitmap) {
        playerControllerCallback?.onCaptureSuccess(getPlayerIndexByPlayerId(playerId), bitmap)
    }

    /**
     * Adds the pane's device and channel to the proxy's recorder event; events for player ids with
     * no pane entry are dropped, as in the two recorder callbacks below.
     */
    override fun onStartRecorder(
        playerId: Int, fileName: String, filePath: String,
        coverBitmap: Bitmap?
    ) {
        val playerIndex = getPlayerIndexByPlayerId(playerId)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            playerControllerCallback?.onStartRecorder(
                playerIndex, channelInfo.devId, channelInfo.channelIndex,
                fileName, filePath, coverBitmap
            )
        }
    }

    override fun onStopPartRecorder(
        playerId: Int, fileName: String, filePath: String,
        coverBitmap: Bitmap?
    ) {
        val playerIndex = getPlayerIndexByPlayerId(playerId)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            playerControllerCallback?.onStopPartRecorder(
                playerIndex, channelInfo.devId, channelInfo.channelIndex,
                fileName, filePath, coverBitmap
            )
        }
    }

    override fun onStopRecorder(
        playerId: Int, fileName: String, filePath: String,
        coverBitmap: Bitmap?
    ) {
        val playerIndex = getPlayerIndexByPlayerId(playerId)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            playerControllerCallback?.onStopRecorder(
                playerIndex, channelInfo.devId, channelInfo.channelIndex,
                fileName, filePath, coverBitmap
            )
        }
    }

    override fun onLongPress(playerId: Int) {
        playerControllerCallback?.onLongPress(getPlayerIndexByPlayerId(playerId))
    }

    /**
     * Forwards the fling with the pane index and the original MotionEvent.
     */
    override fun onFling(playerId: Int, direction: DirectionType, e: MotionEvent) {
        playerControllerCallback?.onFling(getPlayerIndexByPlayerId(playerId), direction, e)
    }

    override fun onPlayChoppy(playerId: Int) {
        playerControllerCallback?.onPlayChoppy(getPlayerIndexByPlayerId(playerId))
    }

    override fun onPlayStatistics(playerId: Int, data: String) {
        playerControllerCallback?.onPlayStatistics(getPlayerIndexByPlayerId(playerId), data)
    }

    /**
     * Returns the flag set by changeToLandscape and changeToPortrait; quit resets it to false.
     */
    override fun isLandspace(): Boolean {
        return isLandspace
    }

    override fun setLeftBottomLabel(playerIndex: Int, text: String) {
        val playerId = getPlayerIdByIndex(playerIndex)
        TLog.d(
            TAG,
            "setLeftBottomLabel playerIndex = $playerIndex playerId = $playerId text = $text"
        )
        mediaPlayerProxy.setLeftBottomLabel(playerId, text)
    }

    override fun setEmptyVideoEnable(enable: Boolean) {
        mediaPlayerProxy.setEmptyVideoEnable(enable)
    }

    override fun getLastMode(): PlayerMode? {
        return mediaPlayerProxy.getLastMode()
    }

    /**
     * Opens a recorded stream on one pane; checks and return codes match playChannel. Unlike live,
     * a paused pane is closed too, because pausePlayback keeps its task open. Speed and audio
     * state survive the reopen, and the task stores record type and time range for later replays.
     */
    override fun playBack(
        playerIndex: Int, devId: String, channelIndex: Int,
        streamType: Int, recordType: Int, startTime: Int,
        endTime: Int, needCheckStatus: Boolean, defaultOffline: Boolean?
    ): Int {
        TLog.d(
            TAG, ("playBack playerIndex=" + playerIndex
                    + ",devId=" + devId
                    + " ,channelIndex=" + channelIndex + ",streamType=" + streamType
                    + ",recordType=" + recordType + ",startTime=" + startTime + ",endTime="
                    + endTime + ",needCheckStatus=" + needCheckStatus + ",defaultOffline="
                    + defaultOffline)
        )
        val playerId = getPlayerIdByIndex(playerIndex)
        if (needCheckStatus) {
            playerViewMap.entries.forEach { item ->
                val channelInfo = item.value
                if (channelInfo.devId == devId && channelInfo.channelIndex == channelIndex) {
                    if (channelInfo.isPlaying) {
                        return -1
                    }
                }
            }
        }
        if (playerViewMap[playerId] == null) {
            return -2
        } else {
            val channelInfo = playerViewMap[playerId]
            if (channelInfo != null) {
                val oldErrorCode = channelInfo.lastErrorCode
                // Speed and audio flag are read before closePlayback, which resets speed to 1.0
                // and closes audio in the proxy; they are written back below.
                val oldSpeed = channelInfo.playbackSpeed
                val oldAudioOpen = channelInfo.isAudioOpen
                //1. 如果是已开播的通道进行重新开播，则先关闭
                if (channelInfo.isPlaying || channelInfo.isPaused) {
                    closePlayback(playerIndex)
                }
                //2. 设置状态
                channelInfo.isPlaying = true
                channelInfo.isPaused = false
                channelInfo.isAutoPause = false
                channelInfo.playerStatus = PlayerStatus.LOADING
                channelInfo.isAudioOpen = oldAudioOpen
                channelInfo.devId = devId
                channelInfo.channelIndex = channelIndex
                channelInfo.isDefaultOffline = defaultOffline == true
                channelInfo.startOpenTime = System.currentTimeMillis()
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                channelInfo.encodeType = 0
                channelInfo.frameWidth = 0
                channelInfo.frameHeight = 0
                channelInfo.playbackSpeed = oldSpeed
                if (oldErrorCode == null || oldErrorCode == DeviceErrorCode.ERRCODE_SUCCESS_200) {
                    mediaPlayerProxy.startPlay(playerId)
                } else {
                    mediaPlayerProxy.setPlayerStatus(
                        playerId,
                        PlayerStatus.ERROR,
                        PlayCtrlTips.getErrorCodeTips(context, oldErrorCode.code(), isPlayback())
                    )
                }
                channelInfo.lastErrorCode = oldErrorCode
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.LOADING,
                    null
                )
                //3. 打开通道
                val mTaskId = playCtrlStreamInterface?.createPlayBackStreamTask(
                    devId, channelIndex,
                    streamType, recordType, startTime, endTime, this
                )
                TLog.d(TAG, "createPlayBackStreamTask mTaskId : $mTaskId")
                if (mTaskId != null && mTaskId > 0) {
                    channelInfo.taskId = mTaskId
                    channelInfo.lastErrorCode = oldErrorCode
                    playerIdMap[mTaskId] = playerId
                    val baseTask = BaseTask(
                        PlayerCtrlTaskType.OPEN_PLAYBACK_STREAM, devId, channelIndex,
                        streamType
                    )
                    baseTask.recordType = recordType
                    // startTime is moved forward by onStreamTaskSuccess and errorPlayback, so a
                    // watchdog reopen with playBack resumes near the last position instead of the
                    // original start.
                    baseTask.startTime = startTime
                    baseTask.endTime = endTime
                    baseTask.videoSize.mainStream = baseTask.streamType == 0
                    baseTask.videoSize.streamType = baseTask.streamType
                    mBaseTaskMap[mTaskId] = baseTask
                    playCtrlStreamInterface?.exeTask(mTaskId)
                    channelInfo.isPlaying = true
                    // Playback audio needs no stream-layer call; turning it on in the proxy is
                    // enough because audio packets already arrive with the stream.
                    if (channelInfo.isAudioOpen) // 播放时候原来音频是开启的
                    {
                        mediaPlayerProxy.openAudio(playerId)
                        playerControllerCallback?.onAudioStatusChanged(
                            playerIndex,
                            channelInfo.devId,
                            channelInfo.channelIndex, true, null
                        )
                    }
                }
            }
        }
        return 0
    }

    /**
     * Playback version of errorLiveStream. It also records where playback got to:
     * lastRenderedFrameTimeStamp is divided by 1 000 000 to get the second the watchdog reopen
     * uses, e.g. 3 600 500 000 gives 3600. Speed is not reset here, so the reopen keeps the user's
     * speed.
     */
    fun errorPlayback(playerIndex: Int, errorCode: DeviceErrorCode): Int {
        TLog.d(TAG, "errorPlayback playerIndex : $playerIndex,errorCode=$errorCode")
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            if (channelInfo.taskId <= 0)  // 还未给服务器监控发送过直播，直接返回
            {
                TLog.d(TAG, "errorPlayback 1")
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.ERROR
                channelInfo.isPaused = false
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                val timeOut = System.currentTimeMillis() - PlayerCtrlCons.TIME_OUT_RETRY_OPENSTREAM
                channelInfo.startOpenTime = Math.max(channelInfo.startOpenTime, timeOut)
                if (channelInfo.lastRenderedFrameTimeStamp > 0) {
                    val baseTask = mBaseTaskMap[channelInfo.taskId]
                    baseTask?.startTime =
                        (channelInfo.lastRenderedFrameTimeStamp / 1000000).toInt()
                }
                // Zeroing the timestamp keeps a stale frame time from moving startTime again on a
                // later error before a new frame is rendered.
                channelInfo.lastRenderedFrameTimeStamp =
                    0 //lastRenderedFrameTimeStamp置为0，避免与下一次重开的时间比较后进行修改startTime的赋值
                channelInfo.lastErrorCode = errorCode
                if (errorCode != DeviceErrorCode.ERRCODE_SUCCESS_200) {
                    mediaPlayerProxy.setPlayerStatus(
                        playerId,
                        PlayerStatus.ERROR,
                        PlayCtrlTips.getErrorCodeTips(context, errorCode.code(), isPlayback())
                    )
                    playerControllerCallback?.onPlayStatusChanged(
                        playerIndex,
                        channelInfo.devId,
                        channelInfo.channelIndex,
                        PlayerStatus.ERROR,
                        errorCode
                    )
                }
                return 0
            } else {
                // Playback audio is closed while the pane is still flagged playing, which
                // closePlaybackAudio requires.
                closePlaybackAudio(playerIndex)
                TLog.d(TAG, "errorPlayback 2 closePlayback 1")
                val closeStreamResult = playCtrlStreamInterface?.closePlayback(channelInfo.taskId)
                TLog.d(TAG, "errorPlayback 3 closePlayback 2")
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.ERROR
                channelInfo.isPaused = false
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                channelInfo.encodeType = 0
                channelInfo.frameWidth = 0
                channelInfo.frameHeight = 0
                val timeOut = System.currentTimeMillis() - PlayerCtrlCons.TIME_OUT_RETRY_OPENSTREAM
                channelInfo.startOpenTime = Math.max(channelInfo.startOpenTime, timeOut)
                channelInfo.lastErrorCode = errorCode
                if (channelInfo.lastRenderedFrameTimeStamp > 0) {
                    val baseTask = mBaseTaskMap[channelInfo.taskId]
                    baseTask?.startTime =
                        (channelInfo.lastRenderedFrameTimeStamp / 1000000).toInt()
                }
                channelInfo.lastRenderedFrameTimeStamp = 0
                if (errorCode != DeviceErrorCode.ERRCODE_SUCCESS_200) {
                    mediaPlayerProxy.setPlayerStatus(
                        playerId,
                        PlayerStatus.ERROR,
                        PlayCtrlTips.getErrorCodeTips(
                            context, channelInfo.lastErrorCode!!.code(),
                            isPlayback()
                        )
                    )
                    playerControllerCallback?.onPlayStatusChanged(
                        playerIndex,
                        channelInfo.devId,
                        channelInfo.channelIndex,
                        PlayerStatus.ERROR,
                        channelInfo.lastErrorCode
                    )
                }
                if (closeStreamResult == true) {
                    return 0
                }
            }
        }
        return -2
    }

    /**
     * Stops a playback pane and resets it to idle. In both branches audio is closed in the proxy
     * and reported off before the STOP report; isAudioOpen itself is left unchanged. Return codes
     * follow closeLiveStream: -1 no task, 0 confirmed, -2 otherwise.
     */
    override fun closePlayback(playerIndex: Int): Int {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo = playerViewMap[playerId]
        if (channelInfo != null) {
            if (channelInfo.taskId <= 0)  // 还未给服务器监控发送过直播，直接返回
            {
                mBaseTaskMap.remove(channelInfo.taskId)
                mediaPlayerProxy.closeAudio(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onAudioStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    false,
                    null
                )
                mediaPlayerProxy.stopPlay(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.STOP,
                    null
                )
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.STOP
                channelInfo.devId = ""
                channelInfo.channelIndex = -1
                channelInfo.taskId = -1
                channelInfo.isDefaultOffline = false
                channelInfo.startOpenTime = 0
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                channelInfo.lastErrorCode = null
                channelInfo.encodeType = 0
                channelInfo.frameWidth = 0
                channelInfo.frameHeight = 0
                channelInfo.playbackSpeed = 1.0f
                return -1
            } else {
                val t1 = System.currentTimeMillis()
                val closeStreamResult = playCtrlStreamInterface?.closePlayback(channelInfo.taskId)
                val d = System.currentTimeMillis() - t1
                TLog.d("logCostTime", "DeviceAssessManager.closePlayback costtime = $d")
                TLog.d(TAG, "closePlayback taskId : " + channelInfo.taskId)
                // Same late-callback guard as closeLiveStream: the old task id now maps to -1.
                playerIdMap[channelInfo.taskId] = -1
                mBaseTaskMap.remove(channelInfo.taskId)
                mediaPlayerProxy.closeAudio(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onAudioStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    false,
                    null
                )
                mediaPlayerProxy.stopPlay(getPlayerIdByIndex(playerIndex))
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.STOP,
                    null
                )
                channelInfo.isPlaying = false
                TLog.d(TAG, "isPlaying  = false")
                channelInfo.playerStatus = PlayerStatus.STOP
                channelInfo.devId = ""
                channelInfo.channelIndex = -1
                channelInfo.taskId = -1
                channelInfo.isDefaultOffline = false
                channelInfo.startOpenTime = 0
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                channelInfo.lastErrorCode = null
                channelInfo.encodeType = 0
                channelInfo.frameWidth = 0
                channelInfo.frameHeight = 0
                channelInfo.playbackSpeed = 1.0f
                if (closeStreamResult == true) {
                    return 0
                }
            }
        }
        return -2
    }

    /**
     * Closes playback on every slot, visible or not; each slot gets audio-off and STOP callbacks.
     */
    override fun closeAllPlayback() {
        val t = System.currentTimeMillis()
        try {
            playerViewMap.entries.forEach { item ->
                val playerId = item.key
                closePlayback(getPlayerIndexByPlayerId(playerId))
            }
        } finally {
            val d = System.currentTimeMillis() - t
            TLog.d("logCostTime", "closeAllPlayback costtime = $d")
        }
    }

    /**
     * Playback audio is local only: setting isAudioOpen makes onStreamTaskSuccess pass audio
     * packets to the proxy. Returns -1 unless the pane is playing, not paused and muted, and -2
     * for a missing pane.
     */
    override fun openPlaybackAudio(playerIndex: Int): Int {
        TLog.d(TAG, "openPlaybackAudio playerIndex = $playerIndex")
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            if (channelInfo.isPlaying && !channelInfo.isPaused && !channelInfo.isAudioOpen!!) {
                channelInfo.isAudioOpen = true
                mediaPlayerProxy.openAudio(playerId)
                playerControllerCallback?.onAudioStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    true,
                    null
                )
                return 0
            } else {
                return -1
            }
        }
        return -2
    }

    /**
     * Mute counterpart of openPlaybackAudio; clearing isAudioOpen stops onStreamTaskSuccess from
     * feeding audio packets unless talk is open.
     */
    override fun closePlaybackAudio(playerIndex: Int): Int {
        TLog.d(TAG, "closePlaybackAudio playerIndex = $playerIndex")
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            if (channelInfo.isPlaying && !channelInfo.isPaused && channelInfo.isAudioOpen!!) {
                channelInfo.isAudioOpen = false
                mediaPlayerProxy.closeAudio(playerId)
                playerControllerCallback?.onAudioStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    false,
                    null
                )
                return 0
            } else {
                return -1
            }
        }
        return -2
    }

    override fun closeAllPlaybackAudio() {
        TLog.d(TAG, "closeAllPlaybackAudio")
        playerViewMap.entries.forEach { item ->
            val playerId = item.key
            closePlaybackAudio(getPlayerIndexByPlayerId(playerId))
        }
    }

    /**
     * Restarts a paused playback pane on its existing task, since pausePlayback did not close it.
     * It acts only on a pane that is paused and not playing, and, when onlyAutoPaused is true,
     * only one that was auto-paused; otherwise -1, or -2 for a missing pane.
     */
    override fun resumePausedPlayback(playerIndex: Int, onlyAutoPaused: Boolean): Int {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            if (!channelInfo.isPlaying
                && channelInfo.isPaused && (!channelInfo.isPaused!! || channelInfo.isAutoPause!! || !onlyAutoPaused)
            ) {
                channelInfo.isPlaying = true
                channelInfo.isPaused = false
                channelInfo.playerStatus = PlayerStatus.LOADING
                // Restarts the watchdog window so a resumed pane that delivers no video is
                // reopened through playBack.
                channelInfo.startOpenTime = System.currentTimeMillis()
                channelInfo.needNotifyVideoSuccess = true
                channelInfo.needNotifyAudioSuccess = true
                channelInfo.needNotifyTalkSuccess = true
                TLog.d(
                    TAG,
                    "resumePausedPlayback playerIndex : " + playerIndex + ",onlyAutoPaused=" + onlyAutoPaused
                )
                mediaPlayerProxy.startPlay(playerId)
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex,
                    channelInfo.devId,
                    channelInfo.channelIndex,
                    PlayerStatus.LOADING,
                    null
                )
                // Audio is turned back on in the proxy only if it is still flagged open on the
                // pane.
                if (channelInfo.isAudioOpen!!) // 播放时候原来音频是开启的
                {
                    mediaPlayerProxy.openAudio(playerId)
                    playerControllerCallback?.onAudioStatusChanged(
                        playerIndex, channelInfo.devId,
                        channelInfo.channelIndex, true, null
                    )
                }
                return 0
            } else {
                return -1
            }
        }
        return -2
    }

    override fun resumeAllPlayback(onlyAutoPaused: Boolean) {
        TLog.d(TAG, "resumeAllPlayback onlyAutoPaused = $onlyAutoPaused")
        if (playerMode == PlayerMode.ONE) {
            resumePausedPlayback(getPlayerIndexByPlayerId(selectedPlayerId), onlyAutoPaused)
        } else {
            val playerCount = playerMode.type
            for (i in 0 until playerCount) {
                resumePausedPlayback(i, onlyAutoPaused)
            }
        }
    }

    /**
     * Changes speed locally and in the proxy only; unlike changeSpeed there is no playing check
     * and no key-frame request to the stream layer.
     */
    fun changePlayerSpeed(playerIndex: Int, speed: Float) {
        TLog.d(TAG, "changePlayerSpeed playerIndex = $playerIndex, speed = $speed")
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            channelInfo.playbackSpeed = speed
            mediaPlayerProxy.changeSpeed(playerId, speed)
        }
    }

    /**
     * Changes playback speed for a playing pane and returns false otherwise. startTime is in
     * seconds: a positive value also asks the stream layer for key-frame play from startTime *
     * 1000, with true above 1.0x and false at or below it, and mutes playback audio. For speed 2.0
     * and startTime 3600: changeToKeyFramePlay(taskId, 3 600 000, 0, true).
     */
    override fun changeSpeed(playerIndex: Int, startTime: Int, speed: Float): Boolean {
        val playerId = getPlayerIdByIndex(playerIndex)
        val oldSpeed = mediaPlayerProxy.getSpeed(playerId)
        TLog.d(
            TAG,
            "changeSpeed playerIndex = $playerIndex, startTime = ${TimeUtils.millis2String(startTime * 1000L)}, speed = $speed, oldSpeed=${oldSpeed}"
        )
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null && channelInfo.isPlaying) {
            channelInfo.playbackSpeed = speed
            mediaPlayerProxy.changeSpeed(playerId, speed)
            if (startTime > 0) {
                if (speed > 1.0f) {
                    playCtrlStreamInterface?.changeToKeyFramePlay(
                        channelInfo.taskId, startTime * 1000L, 0, true
                    )
                } else if (speed <= 1.0f) {
                    playCtrlStreamInterface?.changeToKeyFramePlay(
                        channelInfo.taskId, startTime * 1000L, 0, false
                    )
                }
                closePlaybackAudio(playerIndex)
            }
            return true
        }
        return false
    }

    /**
     * Used to choose playback or live wording when building error tips.
     */
    fun isPlayback(): Boolean {
        return (playerType == PlayerType.PLAYBACK)
    }

    /**
     * Handles a status code for a task; the success code also arrives here. Reports are ignored
     * when the task has no BaseTask or its pane mapping is missing or -1. Stream tasks may restart
     * the proxy or enter the error path; talk tasks open or close talk. Any report that gets past
     * the early checks ends in onPlayerCtrlError, success codes included.
     */
    override fun onStreamTaskError(taskId: Int, dwErrCode: Int) {
        var playerIndex = -1
        val baseTask: BaseTask? = mBaseTaskMap[taskId]
        // A missing mapping becomes -1; the index is computed before the checks below, which
        // return early in exactly that case.
        val playerId = playerIdMap[taskId] ?: -1
        playerIndex = getPlayerIndexByPlayerId(playerId)
        val channelInfo: BaseTask = if (baseTask != null) {
            val playerId1: Int? = playerIdMap[taskId]
            if (null == playerId1 || playerId1 == -1) {
                return
            }
            baseTask
        } else {
            return
        }
        when (channelInfo.taskType) {
            PlayerCtrlTaskType.OPEN_LIVE_STREAM -> {
                // Success after one of the listed connection or stream-type errors means the proxy
                // showed an error tip instead of playing, so it is started now. E.g. a pane with
                // lastErrorCode 604 receiving 200 gets startPlay and its error cleared.
                if (dwErrCode == DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                    val playerData: PlayerViewData? = playerViewMap[playerId]
                    if (playerData?.lastErrorCode == DeviceErrorCode.ERRCODE_CONNECT_FIAL_130000
                        || playerData?.lastErrorCode == DeviceErrorCode.DISCONNECT_130001
                        || playerData?.lastErrorCode == DeviceErrorCode.ERRCODE_DATOKEN_NET_ERROR_130002
                        || playerData?.lastErrorCode == DeviceErrorCode.ERRCODE_NET_CONNERROR_604
                        || playerData?.lastErrorCode == DeviceErrorCode.ERRCODE_NO_SUPPUT_STREAM_TYPE_606
                    ) {
                        mediaPlayerProxy.startPlay(playerId)
                        playerViewMap[playerId]?.lastErrorCode = null
                    }
                } else {
                    // These three codes only clear the recorded frame size and forget the last
                    // stream change, so a later reopen uses the default parameters; the pane is
                    // not put into the error state.
                    if (dwErrCode == DeviceErrorCode.ERRCODE_OTHER_ERROR_206.code()
                        || dwErrCode == DeviceErrorCode.ERRCODE_NOSUPPUT_401.code()
                        || dwErrCode == DeviceErrorCode.ERRCODE_ADAPTION_NOT_OPEN_605.code()
                    ) {
                        channelInfo.videoSize!!.clearSize()
                        channelInfo.lastChangeLiveStreamInfo = null
                    } else if (PlayCtrlTips.needPlayerTips(
                            DeviceErrorCode.getEnum(
                                dwErrCode
                            )!!
                        )
                    ) {
                        // Other codes go to the error path only when PlayCtrlTips marks them as
                        // needing a player tip; errorLiveStream then shows the tip and arms the
                        // watchdog.
                        errorLiveStream(playerIndex, DeviceErrorCode.getEnum(dwErrCode)!!)
                    }
                }
            }

            // Same handling as live, but errors go through errorPlayback so the playback position
            // is saved for the reopen.
            PlayerCtrlTaskType.OPEN_PLAYBACK_STREAM -> {
                if (dwErrCode == DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                    val playerData: PlayerViewData? = playerViewMap[playerId]
                    if (playerData?.lastErrorCode == DeviceErrorCode.ERRCODE_CONNECT_FIAL_130000
                        || playerData?.lastErrorCode == DeviceErrorCode.DISCONNECT_130001
                        || playerData?.lastErrorCode == DeviceErrorCode.ERRCODE_DATOKEN_NET_ERROR_130002
                        || playerData?.lastErrorCode == DeviceErrorCode.ERRCODE_NET_CONNERROR_604
                        || playerData?.lastErrorCode == DeviceErrorCode.ERRCODE_NO_SUPPUT_STREAM_TYPE_606
                    ) {
                        mediaPlayerProxy.startPlay(playerId)
                        playerViewMap[playerId]?.lastErrorCode = null
                    }
                } else {
                    if (dwErrCode == DeviceErrorCode.ERRCODE_OTHER_ERROR_206.code()
                        || dwErrCode == DeviceErrorCode.ERRCODE_NOSUPPUT_401.code()
                        || dwErrCode == DeviceErrorCode.ERRCODE_ADAPTION_NOT_OPEN_605.code()
                    ) {
                        channelInfo.videoSize!!.clearSize()
                        channelInfo.lastChangeLiveStreamInfo = null
                    } else if (PlayCtrlTips.needPlayerTips(DeviceErrorCode.getEnum(dwErrCode)!!)) {
                        errorPlayback(playerIndex, DeviceErrorCode.getEnum(dwErrCode)!!)
                    }
                }
            }

            PlayerCtrlTaskType.OPEN_CH_TALK -> {
                // The only place talk is marked open; openChTalk left it false while the task was
                // pending.
                if (dwErrCode == DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                    if (playerId != -1) {
                        playerViewMap[playerId]?.isTalkOpen = true
                        mediaPlayerProxy.openTalk(playerId)
                        playerControllerCallback?.onTalkStatusChanged(
                            playerIndex,
                            channelInfo.devId,
                            channelInfo.channelIndex,
                            true,
                            null
                        )
                    }
                } else {
                    // A failed talk open is turned into a close with the device error, so the
                    // caller gets a talk-off callback with the reason.
                    closeChTalk(playerIndex, DeviceErrorCode.getEnum(dwErrCode))
                }
            }

            else -> {}
        }
        playerControllerCallback?.onPlayerCtrlError(
            playerIndex, channelInfo.devId,
            channelInfo.channelIndex, DeviceErrorCode.getEnum(dwErrCode)
        )
    }

    /**
     * Receives raw media data for a task, parses it into an AVPack and feeds the pane's player. It
     * also applies a pending stream change, keeps the watchdog from firing, tracks frame size and
     * position, and sends the first PLAYING and audio notifications once per open. Packets need a
     * BaseTask, a non-negative channel, a player id above zero (so closed tasks mapped to -1 are
     * dropped) and non-null data.
     */
    override fun onStreamTaskSuccess(taskId: Int, pData: ByteArray?, dwDataLen: Int) {
        val baseTask: BaseTask? = mBaseTaskMap[taskId]
        val playerId = playerIdMap[taskId] ?: -1
        // Pane flags are read once at entry; changes made while this packet is handled do not
        // affect how it is routed.
        val isPlaying: Boolean? = playerViewMap[playerId]?.isPlaying
        val isPaused: Boolean? = playerViewMap[playerId]?.isPaused
        val audioOpen: Boolean? = playerViewMap[playerId]?.isAudioOpen
        val talkOpen: Boolean? = playerViewMap[playerId]?.isTalkOpen
        val playerIndex = getPlayerIndexByPlayerId(playerId)
        if (baseTask != null && baseTask.channelIndex >= 0 && playerId > 0 && pData != null) {
            var videoSizeChanged = false
            var videoNeedNotify = false
            var audioNeedOpen = false
            val pack: AVPack? = AVPackUtils.parseAVPack(pData, baseTask.channelIndex, "centigrade")
            // Paused panes still take packets, since a paused playback task keeps streaming.
            if ((isPlaying == true || isPaused == true) && pack != null) {
                if (pack.isAudio()) {
                    // Audio reaches the player when either listening or talk is on.
                    if (audioOpen == true || talkOpen == true) {
                        mediaPlayerProxy.inputAVPack(playerId, pack)
                    }
                } else if (pack.isVideo()) {
                    // A stream change stored by changeLiveStream is sent on the first video packet
                    // after it was made and then cleared, so it goes out once.
                    if (baseTask.waitChangeLiveStreamInfo != null) {
                        playCtrlStreamInterface?.changeLiveStream(
                            taskId, baseTask.waitChangeLiveStreamInfo!!.dwVideoWith,
                            baseTask.waitChangeLiveStreamInfo!!.dwVideoHeight,
                            baseTask.waitChangeLiveStreamInfo!!.pEncodeType,
                            baseTask.waitChangeLiveStreamInfo!!.pEncodeMode,
                            baseTask.waitChangeLiveStreamInfo!!.dwQuality,
                            baseTask.waitChangeLiveStreamInfo!!.byRate,
                            baseTask.waitChangeLiveStreamInfo!!.byLevel,
                            baseTask.waitChangeLiveStreamInfo!!.usGOP
                        )
                        baseTask.waitChangeLiveStreamInfo = null
                    }
                    // Every video packet refreshes the open time, which keeps
                    // checkStatusByPlayerIndex from timing out a pane that is delivering video.
                    playerViewMap[playerId]?.startOpenTime = System.currentTimeMillis()
                    playerViewMap[playerId]?.lastErrorCode = DeviceErrorCode.ERRCODE_SUCCESS_200
                    // Packets with zero width or height borrow the type and size cached from the
                    // last packet that carried them, so the player never gets a zero-sized frame
                    // once one size is known.
                    if (pack.m_iVideoWidth != 0 && pack.m_iVideoHeight != 0) {
                        playerViewMap[playerId]?.encodeType = pack.m_iEncodeType
                        playerViewMap[playerId]?.frameWidth = pack.m_iVideoWidth
                        playerViewMap[playerId]?.frameHeight = pack.m_iVideoHeight
                    } else {
                        //用上一次的值
                        pack.m_iEncodeType = playerViewMap[playerId]?.encodeType ?: 0
                        pack.m_iVideoWidth = playerViewMap[playerId]?.frameWidth ?: 0
                        pack.m_iVideoHeight = playerViewMap[playerId]?.frameHeight ?: 0
                    }
                    if (baseTask.taskType === PlayerCtrlTaskType.OPEN_PLAYBACK_STREAM) {
                        // m_lTime is one million times finer than startTime's seconds. With
                        // startTime 3600, a packet at 3 601 250 000 passes the check and moves
                        // startTime to 3601, so a reopen resumes from the latest second played.
                        if (pack.m_lTime >= baseTask.startTime * 1000L * 1000L) {
                            if (pack.byFrameType == 4) {
                                pack.byFrameType = 0
                            }
                            baseTask.startTime = (pack.m_lTime / 1000000).toInt()
                        }
                    }
                    mediaPlayerProxy.inputAVPack(playerId, pack)
                }
                when (baseTask.taskType) {
                    PlayerCtrlTaskType.OPEN_LIVE_STREAM -> {
                        if (pack.isVideo()) {
                            // Only key frames update the reported size; a change of width, height
                            // or main-stream flag marks the size as changed, and the first key
                            // frame of an open triggers the PLAYING notification.
                            if (pack.isKeyFrame()) {
                                if (baseTask.videoSize.videoWidth != pack.m_iVideoWidth) {
                                    baseTask.videoSize.videoWidth = pack.m_iVideoWidth
                                    videoSizeChanged = true
                                }
                                if (baseTask.videoSize.videoHeight != pack.m_iVideoHeight) {
                                    baseTask.videoSize.videoHeight = pack.m_iVideoHeight
                                    videoSizeChanged = true
                                }
                                val tempStreamType = baseTask.streamType == 0
                                if (baseTask.videoSize.mainStream != tempStreamType) {
                                    baseTask.videoSize.mainStream = tempStreamType
                                    videoSizeChanged = true
                                }
                                baseTask.videoSize.streamType = baseTask.streamType
                                videoNeedNotify =
                                    (playerViewMap[playerId]?.needNotifyVideoSuccess == true)
                            }
                        } else if (pack.isAudio()) {
                            // Live audio is reported on its first packet of each open, whether or
                            // not listening is on.
                            audioNeedOpen =
                                (playerViewMap[playerId]?.needNotifyAudioSuccess == true)
                        }
                    }

                    PlayerCtrlTaskType.OPEN_PLAYBACK_STREAM -> {
                        if (pack.isVideo()) {
                            if (pack.isKeyFrame()) {
                                if (baseTask.videoSize.videoWidth != pack.m_iVideoWidth) {
                                    baseTask.videoSize.videoWidth = pack.m_iVideoWidth
                                    videoSizeChanged = true
                                }
                                if (baseTask.videoSize.videoHeight != pack.m_iVideoHeight) {
                                    baseTask.videoSize.videoHeight = pack.m_iVideoHeight
                                    videoSizeChanged = true
                                }
                                val tempStreamType = baseTask.streamType == 0
                                if (baseTask.videoSize.mainStream != tempStreamType) {
                                    baseTask.videoSize.mainStream = tempStreamType
                                    videoSizeChanged = true
                                }
                                baseTask.videoSize.streamType = baseTask.streamType
                                videoNeedNotify =
                                    (playerViewMap[playerId]?.needNotifyVideoSuccess == true)
                            }
                        } else if (pack.isAudio()) {
                            // Playback audio is reported only when the pane has audio turned on.
                            if (audioOpen == true) {
                                audioNeedOpen =
                                    (playerViewMap[playerId]?.needNotifyAudioSuccess == true)
                            }
                        }
                    }

                    else -> {}
                }
            }

            // First key frame since the open: the pane becomes PLAYING, the watchdog is disarmed
            // by setting startOpenTime to 0, and the flag is cleared so this runs once until the
            // next open or pause resets it.
            if (videoNeedNotify && playerId != -1) {
                playerViewMap[playerId]?.playerStatus = PlayerStatus.PLAYING
                playerViewMap[playerId]?.startOpenTime = 0
                playerViewMap[playerId]?.lastErrorCode = DeviceErrorCode.ERRCODE_SUCCESS_200
                playerViewMap[playerId]?.needNotifyVideoSuccess = false
                if (audioOpen == true) {
                    playerViewMap[playerId]?.needNotifyVideoSuccess = false
                }
                TLog.d(
                    TAG, "onStreamTaskSuccess playerType=" + playerType +
                            " onPlayStatusChanged playerIndex = " + playerIndex + ",channelInfo=" + baseTask
                )
                playerControllerCallback?.onPlayStatusChanged(
                    playerIndex, baseTask.devId,
                    baseTask.channelIndex, PlayerStatus.PLAYING, null
                )
                // The audio state is reported with PLAYING so the caller's audio indicator matches
                // the new stream.
                playerControllerCallback?.onAudioStatusChanged(
                    playerIndex, baseTask.devId,
                    baseTask.channelIndex, (audioOpen == true), null
                )

                // Re-applies a non-normal playback speed after each open, starting key-frame play
                // at this packet's second, since the new task starts at normal speed.
                if (isPlaying == true && pack != null) {
                    var oldSpeed: Float = playerViewMap[playerId]?.playbackSpeed ?: 1.0f
                    if (oldSpeed != 1.0f) {
                        changeSpeed(playerIndex, (pack.m_lTime / 1000000L).toInt(), oldSpeed)
                    }
                }
            }

            // Sends the audio-on notification once per open; pause and error paths set the flag
            // again.
            if (audioNeedOpen && playerId != -1) {
                playerViewMap[playerId]?.needNotifyAudioSuccess = false
                TLog.d(
                    TAG, "onStreamTaskSuccess playerType=" + playerType +
                            "  onAudioStatusChanged playerIndex = " + playerIndex + ",channelInfo=" + baseTask
                )
                playerControllerCallback?.onAudioStatusChanged(
                    playerIndex, baseTask.devId,
                    baseTask.channelIndex, true, null
                )
            }

            // Reported after the status callbacks, with the same VideoSize instance that
            // getVideoSize returns.
            if (videoSizeChanged) {
                TLog.d(
                    TAG, "onStreamTaskSuccess playerType=" + playerType +
                            " onVideoFrameSizeChanged playerIndex = " + playerIndex + ",channelInfo=" + baseTask
                )
                playerControllerCallback?.onVideoFrameSizeChanged(
                    playerIndex, baseTask.devId,
                    baseTask.channelIndex, baseTask.videoSize
                )
            }
        }
    }

    override fun openDevTalk(playerIndex: Int): Int {
        return -1
    }

    /**
     * shutdownNow also interrupts a check that is running; the field is cleared either way so
     * checkThreadStart always creates a new scheduler.
     */
    private fun checkThreadStop() {
        if (mThreadExecutors != null) {
            if (!mThreadExecutors!!.isShutdown) {
                mThreadExecutors!!.shutdownNow()
            }
        }
        mThreadExecutors = null
    }

    /**
     * Runs checkThreadRun at once and then with INTERVAL_CHECK_THREAD milliseconds between the end
     * of one run and the start of the next, on a single background thread.
     */
    private fun checkThreadStart() {
        checkThreadStop()
        mThreadExecutors =
            Executors.newSingleThreadScheduledExecutor()
        mThreadExecutors?.scheduleWithFixedDelay(
            { checkThreadRun() }, 0, PlayerCtrlCons.INTERVAL_CHECK_THREAD,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * Checks the selected pane in single-pane mode, otherwise each visible index. Exceptions are
     * caught and logged because a scheduleWithFixedDelay task that throws is not run again, which
     * would silently stop the watchdog.
     */
    private fun checkThreadRun() {
        try {
            TLog.d(TAG, "checkThreadRun----------")
            // 根据分屏数做个循环
            if (playerMode == PlayerMode.ONE) {
                checkStatusByPlayerIndex(getPlayerIndexByPlayerId(selectedPlayerId))
            } else {
                val playerCount = playerMode.type
                for (i in 0 until playerCount) {
                    checkStatusByPlayerIndex(i)
                }
            }
        } catch (e: Exception) {
            TLog.e(TAG, "checkThreadRun:" + (e.message ?: ""))
        }
    }

    /**
     * Reopens a pane that is not paused and has an armed open time older than
     * TIME_OUT_RETRY_OPENSTREAM. E.g. armed at t0, a tick at t0 + timeout + 1 ms sees d above the
     * limit and reopens. The reopen only happens when the pane's task type matches the current
     * player type.
     */
    private fun checkStatusByPlayerIndex(playerIndex: Int) {
        val playerId = getPlayerIdByIndex(playerIndex)
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (null != channelInfo) {
            // 获取开始打开设备的时间
            val startTime = channelInfo.startOpenTime
            val defaultOffline = channelInfo.isDefaultOffline
            if (!channelInfo.isPaused && startTime > 0) {
                // 最近一次没收到视频数据时间即当前时间
                val now = System.currentTimeMillis()
                val d = now - startTime
                TLog.d(
                    TAG, "checkThreadRun checkStatusTime playerId = " + playerId +
                            ",d=" + d + ",time = " + startTime + ",now = " + now +
                            ",errorCode=" + channelInfo.lastErrorCode?.code()
                )
                if (d > PlayerCtrlCons.TIME_OUT_RETRY_OPENSTREAM) {
                    // Gives the timeout a reason: no stored code becomes 201 for panes opened as
                    // default offline and 603 otherwise; a stored success becomes 603. playChannel
                    // and playBack keep this code, so the reopened pane shows the matching tip.
                    if (channelInfo.lastErrorCode == null) {
                        channelInfo.lastErrorCode =
                            if (defaultOffline) DeviceErrorCode.ERRCODE_FAIL_201
                            else DeviceErrorCode.ERRCODE_NO_DATA_603
                    } else if (channelInfo.lastErrorCode == DeviceErrorCode.ERRCODE_SUCCESS_200) {
                        channelInfo.lastErrorCode = DeviceErrorCode.ERRCODE_NO_DATA_603
                    }
                    val baseTask: BaseTask? = mBaseTaskMap[channelInfo.taskId]
                    TLog.d(TAG, "checkThreadRun checkStatusTime channelInfo = $baseTask")
                    if (baseTask != null) {
                        if (playerType == PlayerType.LIVE && baseTask.taskType === PlayerCtrlTaskType.OPEN_LIVE_STREAM
                        ) {
                            //超过xx秒则重新打开
                            playerViewMap[playerId]?.startOpenTime = System.currentTimeMillis()
                            // launch on the main thread in a new coroutine
                            GlobalScope.launch(Dispatchers.Main) {
                                this@PlayerController.playChannel(
                                    playerIndex,
                                    baseTask.devId,
                                    baseTask.channelIndex,
                                    baseTask.streamType,
                                    baseTask.byAudio,
                                    baseTask.lastChangeLiveStreamInfo,
                                    false,
                                    defaultOffline
                                )
                            }
                        } else if (playerType == PlayerType.PLAYBACK && baseTask.taskType === PlayerCtrlTaskType.OPEN_PLAYBACK_STREAM
                        ) {
                            playerViewMap[playerId]?.startOpenTime = System.currentTimeMillis()
                            // launch on the main thread in a new coroutine
                            GlobalScope.launch(Dispatchers.Main) {
                                // Playback reopens from baseTask.startTime, which
                                // onStreamTaskSuccess and errorPlayback keep moving forward.
                                this@PlayerController.playBack(
                                    playerIndex,
                                    baseTask.devId,
                                    baseTask.channelIndex,
                                    baseTask.streamType,
                                    baseTask.recordType,
                                    baseTask.startTime,
                                    baseTask.endTime,
                                    false,
                                    defaultOffline
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Visits every slot; closeChTalk reports talk off even for panes that never opened it.
     */
    override fun closeAllTalk() {
        playerViewMap.entries.forEach { item ->
            val playerId = item.key
            closeChTalk(getPlayerIndexByPlayerId(playerId))
        }
    }

    /**
     * FLAG_FULLSCREEN hides the status bar for the activity window; quitFullScreen clears the same
     * flag.
     */
    private fun enterFullScreen(mActivity: Activity) {
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun quitFullScreen(mActivity: Activity) {
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Forwards the pause-icon click to the callback as a pane index.
     */
    override fun onPauseIconClick(playerId: Int) {
        super.onPauseIconClick(playerId)
        playerControllerCallback?.onPauseIconClick(getPlayerIndexByPlayerId(playerId))
    }

    /**
     * Stores the latest rendered frame time, which errorPlayback converts to the resume second for
     * a playback reopen.
     */
    override fun onRenderedOneFrame(playerId: Int, timeStamp: Long) {
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            channelInfo.lastRenderedFrameTimeStamp = timeStamp
            playerControllerCallback?.onRenderedOneFrame(
                getPlayerIndexByPlayerId(playerId),
                channelInfo.devId,
                channelInfo.channelIndex,
                timeStamp
            )
        }
    }

    /**
     * Reports the first rendered frame with the pane's task id and the proxy's decode and render
     * intervals for the pane.
     */
    override fun onRenderedFirstFrame(playerId: Int, timeStamp: Long) {
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            playerControllerCallback?.onRenderedFirstFrame(
                getPlayerIndexByPlayerId(playerId),
                channelInfo.devId,
                channelInfo.channelIndex,
                timeStamp,
                channelInfo.taskId,
                mediaPlayerProxy.getDecodeInterval(playerId),
                mediaPlayerProxy.getRenderInterval(playerId)
            )
        }
    }

    /**
     * Sends the next frame index (frameIndex + 1) to the stream layer for the pane's task, while
     * the callback receives the index as reported. The callback fires even for player ids with no
     * pane entry.
     */
    override fun onReplayFrameIndex(playerId: Int, bKeyFrame: Boolean, frameIndex: Int, streamId: Int) {
        val channelInfo: PlayerViewData? = playerViewMap[playerId]
        if (channelInfo != null) {
            val newFrameIndex = frameIndex + 1
            playCtrlStreamInterface?.sendPlaybackIndex(
                channelInfo.taskId,
                newFrameIndex
            )
        }
        playerControllerCallback?.onReplayFrameIndex(getPlayerIndexByPlayerId(playerId), bKeyFrame, frameIndex, streamId)
    }

    /**
     * The constructor is private, so instances come only from newProxyInstance; each call returns
     * a new, uninitialised controller.
     */
    companion object {
        // 创建代理实例
        fun newProxyInstance(): PlayerControllerInterface {
            return PlayerController()
        }
    }
}
