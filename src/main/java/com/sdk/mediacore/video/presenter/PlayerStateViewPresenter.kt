/*
 * Translates player event messages into the overlay drawn over one video view: status icons, the
 * add and pause buttons, the error text, recording time and background transparency.
 * interceptEventMessage picks a handler by arg1. Most handlers act only when arg2 equals the
 * view's parent view id, but mode, landscape and empty-view changes are applied whatever arg2
 * holds. The presenter keeps the last status, error text, landscape flag and a seen-keyframe flag.
 * changeViewByState uses that shared state to redraw the whole overlay through the view's postRun.
 * Clicks on the pause and add icons go back out as event messages built by EventUtils and the
 * model.
 */
package com.sdk.mediacore.video.presenter

import android.os.Message

import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.logsdk.TLog
import com.sdk.mediacore.R
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.PlayerStatusBean
import com.sdk.mediacore.utils.Constant
import com.sdk.mediacore.utils.EventUtils
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.mediacore.video.contract.PlayerVideoStateViewContract
import com.sdk.mediacore.video.model.PlayerStateViewModel

import java.util.Timer
import java.util.TimerTask

/**
 * Lays out one player overlay; the view passed in supplies its parent view id, which is matched
 * against message arg2.
 */
class PlayerStateViewPresenter(mView: PlayerVideoStateViewContract.IView) : PlayerVideoStateViewContract.IPresenter<PlayerVideoStateViewContract.IView>(mView) {
    /**
     * Stays null until an EVENT_CHANGE_MODEL arrives. Null takes the else sizing branch and counts
     * as not ONE in updateAddPauseView.
     */
    private var mode: PlayerMode? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Zero means no recording start time is set; the timer task then reports an offset of 0.
     */
    private var startRecordTimeStamp: Long = 0
    /**
     * Read together with errMsg to drop repeated status events, and snapshotted by
     * changeViewByState.
     */
    private var playerState: PlayerStatus = PlayerStatus.STOP
    private var errMsg: String = ""
    private var isLandspace = false
    private var isEmptyVideoViewEnable = true
    /**
     * True once a video key frame has arrived for this view and reset on stop play. It picks a
     * see-through background for PAUSE and LOADING.
     */
    private var hasFrame = false
    /**
     * Builds the pause-icon and add-icon click messages sent by the click handlers.
     */
    private var mModel: PlayerVideoStateViewContract.IModel? = PlayerStateViewModel()
    /**
     * Returns false for every message, including the ones it handles. A null message is ignored.
     */
    override fun interceptEventMessage(message: Message?): Boolean {
        if (message == null) return false
        // arg1 carries the event code, arg2 the target player view id
        when (message.arg1) {
            Constant.EVENT_CHANGE_MODEL -> {
                changeModel(message)
            }
            Constant.EVENT_INPUT_AVPACK -> {
                onAVPackInput(message)
            }
            Constant.EVENT_CHANGE_STATUS -> {
                onPlayerStateChange(message)
            }
            Constant.EVENT_RECORDER -> {
                onStartRecorder(message)
            }
            Constant.EVENT_STOP_RECORDER -> {
                onStopRecorder(message)
            }
            Constant.EVENT_RECORDER_TIME_CHANGE -> {
                onRefreshRecordTime(message)
            }
            Constant.EVENT_OPEN_AUDIO -> {
                onOpenAudio(message)
            }
            Constant.EVENT_CLOSE_AUDIO -> {
                onCloseAudio(message)
            }
            Constant.EVENT_OPEN_TALK -> {
                onOpenTalk(message)
            }
            Constant.EVENT_CLOSE_TALK -> {
                onCloseTalk(message)
            }
            Constant.EVENT_SET_LEFT_BOTTOM_LABEL -> {
                onSetLeftBottomLabel(message)
            }
            Constant.EVENT_SET_LANDSPACE -> {
                onSetLandspace(message)
            }
            Constant.EVENT_SET_EMPTY_VIEW_ENABLE -> {
                onSetEmptyVideoViewEnable(message)
            }
            Constant.EVENT_STOP_PLAY -> {
                onStopPlay(message)
            }
        }
        return false
    }

    /**
     * Only clears the frame flag and does not redraw. The next PAUSE or LOADING redraw then shows
     * an opaque background until a new key frame arrives.
     */
    private fun onStopPlay(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        hasFrame = false
    }

    /**
     * Only a video key frame sets the flag; audio packs and non-key frames leave it as it is.
     */
    private fun onAVPackInput(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        if (message.obj is AVPack) {
            val avPack = message.obj as AVPack
            if (avPack.isVideo() && avPack.isKeyFrame()) {
                hasFrame = true
            }
        }
    }

    /**
     * Hides the recording icon and resets the shown time to 0 on the view's thread through
     * postRun.
     */
    private fun onStopRecorder(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        getView()?.postRun {
            getView()?.hiddenRecordingIcon()
            getView()?.refreshRecorderTime(0)
        }
    }

    /**
     * Shows the recording icon and starts the shown time at 0; later values come from
     * EVENT_RECORDER_TIME_CHANGE.
     */
    private fun onStartRecorder(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        getView()?.postRun {
            getView()?.showRecordingIcon()
            getView()?.refreshRecorderTime(0)
        }
    }

    /**
     * obj must be a boxed Long. A value boxed as another numeric type fails the check and is
     * ignored.
     */
    private fun onRefreshRecordTime(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        if (message.obj is Long) {
            val obj = message.obj as Long
            getView()?.postRun {
                getView()?.refreshRecorderTime(obj)
            }
        }
    }

    /**
     * Cancels any running timer first, so only one task ticks at a time. The start stamp is set
     * before schedule, so the first run at delay 0 already sees a nonzero stamp. A run 3 s after
     * the start, for example, posts about 3000 ms to the view.
     */
    private fun startRecorderTimer() {
        stopRecorderTimer()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {

                var timeOffset: Long = 0
                // A zero stamp means the timer was stopped while this run was pending, so it
                // reports 0 rather than the current clock value.
                if (startRecordTimeStamp != 0L) {
                    timeOffset = System.currentTimeMillis() - startRecordTimeStamp
                }
                getView()?.postRun {
                    getView()?.refreshRecorderTime(timeOffset)
                }
            }

        }
        startRecordTimeStamp = System.currentTimeMillis()
        timer?.schedule(timerTask, 0, 1000L)

    }

    /**
     * Zeroing the stamp first makes any run that reads it afterwards report 0.
     */
    private fun stopRecorderTimer() {
        startRecordTimeStamp = 0
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    private fun onCloseAudio(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        getView()?.postRun {
            getView()?.hiddenAudioOpeningIcon()
        }
    }

    private fun onOpenAudio(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        getView()?.postRun {
            getView()?.showAudioOpeningIcon()
        }
    }

    private fun onCloseTalk(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        getView()?.postRun {
            getView()?.hiddenTalkOpeningIcon()
        }
    }

    private fun onOpenTalk(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        getView()?.postRun {
            getView()?.showTalkOpeningIcon()
        }
    }

    /**
     * Unlike the other handlers, the label is set directly rather than through postRun.
     */
    private fun onSetLeftBottomLabel(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        if (message.obj is String) {
            TLog.d(this.simpleClassName(), "setLeftBottomLabel  playerId = ${message.arg2} text = ${message.obj}")
            getView()?.showLeftBottomLabel(message.obj as String)
        }
    }

    /**
     * Not filtered by arg2, so every presenter that receives it updates. The redraw matters only
     * in STOP, where landscape hides the add view.
     */
    private fun onSetLandspace(message: Message) {
        if (message.obj is Boolean) {
            isLandspace = message.obj as Boolean
            changeViewByState()
        }
    }

    /**
     * Only stores the flag, which is read on the next add-icon click. No redraw follows.
     */
    private fun onSetEmptyVideoViewEnable(message: Message) {
        if (message.obj is Boolean) {
            isEmptyVideoViewEnable = message.obj as Boolean
        }
    }

    /**
     * If obj is not a PlayerStatusBean, the stored state is kept but the overlay is still redrawn.
     */
    private fun onPlayerStateChange(message: Message) {
        if (getView() == null) return
        if (message.arg2 != getView()!!.getParentViewId()) return
        if (message.obj is PlayerStatusBean) {
            val bean = message.obj as PlayerStatusBean
            // For example, LOADING with an empty error arriving twice returns early the second
            // time and skips the redraw. A new error text with the same status still redraws.
            var b = playerState == bean.playerStatus && errMsg == bean.errMsg
            TLog.d(this.simpleClassName(), "b = $b,old[$playerState,$errMsg,new[${bean.playerStatus},${bean.errMsg}]")
            if (b) return
            playerState = bean.playerStatus
            errMsg = bean.errMsg
        }
        changeViewByState()
    }

    /**
     * Not filtered by arg2. Anything other than a PlayerMode in obj leaves the mode and sizes
     * unchanged.
     */
    private fun changeModel(message: Message) {
        if (message.obj is PlayerMode) {
            mode = message.obj as PlayerMode
            updateTextAndMargin()
        }
    }

    /**
     * ONE hides the tips text and uses the largest sizes, and SIXTEEN uses the smallest text. FOUR
     * and the else branch, which covers a null mode, apply the same values.
     */
    private fun updateTextAndMargin() {
        when (mode) {
            PlayerMode.ONE -> {
                getView()?.setTipsViewTextVisable(false)
                getView()?.setTipsViewTextSize(R.dimen.player_tips_size_20)
                getView()?.setLeftBottomLabelTextSize(R.dimen.player_tips_size_14)
                getView()?.setIconSize(R.dimen.player_icon_size)
                getView()?.setMarginSize(R.dimen.player_margin_10dp)
            }
            PlayerMode.FOUR -> {
                getView()?.setTipsViewTextVisable(true)
                getView()?.setTipsViewTextSize(R.dimen.player_tips_size_12)
                getView()?.setLeftBottomLabelTextSize(R.dimen.player_tips_size_10)
                getView()?.setIconSize(R.dimen.player_icon_size_small)
                getView()?.setMarginSize(R.dimen.player_margin_5dp)
            }
            PlayerMode.SIXTEEN -> {
                getView()?.setTipsViewTextVisable(true)
                getView()?.setTipsViewTextSize(R.dimen.player_tips_size_8)
                getView()?.setLeftBottomLabelTextSize(R.dimen.player_tips_size_8)
                getView()?.setIconSize(R.dimen.player_icon_size_small)
                getView()?.setMarginSize(R.dimen.player_margin_5dp)
            }
            else -> {
                getView()?.setTipsViewTextVisable(true)
                getView()?.setTipsViewTextSize(R.dimen.player_tips_size_12)
                getView()?.setLeftBottomLabelTextSize(R.dimen.player_tips_size_10)
                getView()?.setIconSize(R.dimen.player_icon_size_small)
                getView()?.setMarginSize(R.dimen.player_margin_5dp)
            }
        }
    }

    /**
     * Big images need mode ONE and both sides larger than 1. For example, 1x500 or 0x0 falls
     * through to the middle images.
     */
    override fun updateAddPauseView(width: Int, height: Int) {
        if (mode == PlayerMode.ONE && width > 1 && height > 1) {
            getView()?.setPauseImage2Big()
            getView()?.setAddImage2Big()
        } else {
            getView()?.setPauseImage2Middle()
            getView()?.setAddImage2Middle()
        }
    }

    /**
     * Status, error and landscape are copied before posting, so the block draws the values from
     * call time. hasFrame, however, is read when the block runs.
     */
    private fun changeViewByState() {
        val playerState = this.playerState
        val errMsg = this.errMsg
        val isLandspace = this.isLandspace
        getView()?.postRun {
            when (playerState) {
                PlayerStatus.STOP -> {
                    getView()?.showSelf()
                    if (!isLandspace) {
                        getView()?.showAddView()
                    } else {
                        getView()?.hiddenAddView()
                    }
                    getView()?.hiddenPauseIcon()
                    getView()?.hiddenProgressView()
                    getView()?.hiddenRecordingIcon()
                    getView()?.hiddenAudioOpeningIcon()
                    getView()?.hiddenTalkOpeningIcon()
                    getView()?.hiddenErrMsgView()
                    getView()?.noTransBgColor()
                }
                PlayerStatus.PAUSE -> {
                    getView()?.hiddenSelf()
                    getView()?.hiddenAddView()
                    getView()?.showPauseIcon()
                    getView()?.hiddenProgressView()
                    getView()?.hiddenRecordingIcon()
                    getView()?.hiddenAudioOpeningIcon()
                    getView()?.hiddenTalkOpeningIcon()
                    getView()?.hiddenErrMsgView()
                    if (hasFrame) {
                        getView()?.transBgColor()
                    } else {
                        getView()?.noTransBgColor()
                    }
                }
                PlayerStatus.LOADING -> {
                    getView()?.showSelf()
                    getView()?.hiddenAddView()
                    getView()?.hiddenPauseIcon()
                    getView()?.showProgressView()
                    getView()?.hiddenRecordingIcon()
                    getView()?.hiddenAudioOpeningIcon()
                    getView()?.hiddenTalkOpeningIcon()
                    getView()?.hiddenErrMsgView()
                    if (hasFrame) {
                        getView()?.transBgColor()
                    } else {
                        getView()?.noTransBgColor()
                    }
                }
                // PLAYING changes only the overlay visibility, pause icon and background. The add
                // view, progress, icons and error view keep their previous state.
                PlayerStatus.PLAYING -> {
                    getView()?.hiddenSelf()
                    getView()?.hiddenPauseIcon()
                    getView()?.noTransBgColor()
                }
                PlayerStatus.ERROR -> {
                    getView()?.showSelf()
                    getView()?.hiddenAddView()
                    getView()?.hiddenPauseIcon()
                    getView()?.hiddenProgressView()
                    getView()?.hiddenRecordingIcon()
                    getView()?.hiddenAudioOpeningIcon()
                    getView()?.hiddenTalkOpeningIcon()
                    getView()?.showErrMsgView(errMsg)
                    getView()?.noTransBgColor()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sends a generic view-click message and then the model's pause message. getView()!! needs a
     * view to be attached.
     */
    override fun onPauseIconClick() {
        getView()?.sendEventMessage(EventUtils.createViewClickEventMessage(getView()!!.getParentViewId()))
        getView()?.sendEventMessage(mModel?.getPauseIconClickEventMessage(getView()!!.getParentViewId()))
    }

    /**
     * The generic click message is sent only while the empty video view is enabled. The model's
     * add-icon message is sent in every case.
     */
    override fun onAddIconClick() {
        if (isEmptyVideoViewEnable) {
            getView()?.sendEventMessage(EventUtils.createViewClickEventMessage(getView()!!.getParentViewId()))
        }
        getView()?.sendEventMessage(mModel?.getAddIconClickEventMessage(getView()!!.getParentViewId()))
    }
}
