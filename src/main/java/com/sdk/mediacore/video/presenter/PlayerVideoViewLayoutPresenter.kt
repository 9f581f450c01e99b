/*
 * Arranges a set of video windows in a constraint layout for a chosen player mode and turns view
 * events into callbacks on a listener. Events arrive through interceptEventMessage keyed on arg1,
 * with the view id in arg2. Mode changes pass from changeModel to performChangeModel. There each
 * window gets its size from the stored width and height times a per-mode scale, and then its
 * position through VideoUtils. Current mode, the mode to return to after a double-click, the
 * selected view id and the window list order are shared state that selection, double-click and
 * exchange all read and change.
 */
package com.sdk.mediacore.video.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Message

import androidx.constraintlayout.widget.ConstraintLayout

import com.sdk.common.datadefine.mediautils.bean.FrameNode
import com.sdk.logsdk.TLog
import com.sdk.mediacore.bean.DirectionType
import com.sdk.mediacore.bean.ExchangeEvent
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.RecorderNotifyBean
import com.sdk.mediacore.proxy.MediaPlayerCallbackInterface
import com.sdk.mediacore.utils.Constant
import com.sdk.mediacore.utils.EventUtils
import com.sdk.mediacore.utils.VideoUtils
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.mediacore.video.contract.PlayerVideoViewContract
import com.sdk.mediacore.video.contract.PlayerVideoViewLayoutContract
import com.sdk.mediacore.video.model.PlayerVideoViewLayoutModel
import com.sdk.mediacore.video.model.PlayerVideoViewModel
import com.sdk.mediacore.video.view.PlayerVideoView

/**
 * The view owns the window list that changeWindowOrder reorders in place, so list position, not
 * view id, decides which slot a window fills at the next layout.
 */
class PlayerVideoViewLayoutPresenter(mView: PlayerVideoViewLayoutContract.IView) :
    PlayerVideoViewLayoutContract.IPresenter<PlayerVideoViewLayoutContract.IView>(mView) {

    /**
     * Stays null until the first changeModel, so getMode reports ONE and changeModel always runs
     * the first time.
     */
    private var mCurMode: PlayerMode? = null
    /**
     * Holds the grid mode to go back to after a double-click switched to ONE, and is null
     * otherwise. The ONE layout reads it to keep the selected window enlarged.
     */
    private var lastMode: PlayerMode? = null

    private var playerType = 0
    /**
     * Size of the whole area set by setDimensionRatio; every window size is a fraction of it, so
     * before that call windows are laid out at 0x0.
     */
    private var width: Int = 0
    private var height: Int = 0

    /**
     * Id of the selected window, or -1 for none; double-click acts only on this window and ONE
     * mode enlarges it.
     */
    private var selectViewId: Int = -1
    private var mediaPlayerCallbackInterface: MediaPlayerCallbackInterface? = null
    /**
     * mModel builds outgoing event messages, while iModel maps ids to list indexes and decides
     * exchanges.
     */
    private var mModel: PlayerVideoViewContract.IModel = PlayerVideoViewModel()
    private var iModel: PlayerVideoViewLayoutContract.IModel = PlayerVideoViewLayoutModel()

    /**
     * Collapses each window from startIndex to the end of the list to a 1x1 layout, so that
     * windows beyond the current mode's count take no space.
     */
    override fun setVideoViewDefault(startIndex: Int) {
        for (index in startIndex until this.view!!.getVideoViewsSize()) {
            this.view?.let {
                val videoView = it.getVideoViews(index)
                if (videoView != null) {
                    updateVideoViewSize(videoView, 1, 1)
                }
            }
        }
    }

    /**
     * Collapses every window except the one at exceptIndex; an exceptIndex of -1 matches nothing,
     * so then all windows collapse.
     */
    override fun setVideoViewDefaultExceptIndex(exceptIndex: Int) {
        for (index in 0 until this.view!!.getVideoViewsSize()) {
            if (index != exceptIndex) {
                this.view?.let {
                    val videoView = it.getVideoViews(index)
                    if (videoView != null) {
                        updateVideoViewSize(videoView, 1, 1)
                    }
                }
            }
        }
    }

    override fun initDefaultModel(playerMode: PlayerMode) {
        changeModel(playerMode)
    }

    private fun changeModel(mode: PlayerMode) {
        changeModel(mode, false)
    }

    /**
     * Proceeds when asked for ONE, when no mode is set yet, or when the new mode's type differs,
     * so asking again for ONE lays it out again while a repeated grid mode is skipped.
     */
    private fun changeModel(mode: PlayerMode, isDoubleClick: Boolean) {
        TLog.d(simpleClassName(this), "changeModel mode = $mode,isDoubleClick=$isDoubleClick")
        if (mode == PlayerMode.ONE || this.mCurMode == null || mode.type != mCurMode?.type) {
            //切换到单画面模式时，先把选中的画面移到第一个位置
            if (this.mCurMode != null && mode == PlayerMode.ONE && !isDoubleClick && selectViewId != -1) {
                TLog.d(
                    simpleClassName(this),
                    "changeWindowOrder srcIndexInt = ${iModel.getViewIndexById(selectViewId, this.view!!.getVideoViews())} targetIndex = ${0}"
                )
                this.view?.let {
                    changeWindowOrder(iModel.getViewIndexById(selectViewId, this.view!!.getVideoViews()), 0)
                }
            }
            // Only a double-click out of a grid saves the grid; a double-click back out of ONE
            // clears it. For example FOUR goes to ONE with lastMode FOUR, then back to FOUR with
            // lastMode null.
            this.lastMode = if (isDoubleClick && this.mCurMode != PlayerMode.ONE) {
                this.mCurMode
            } else {
                null
            }
            // The listener hears about the mode only when it really changed, yet the layout below
            // is redone either way.
            val flag: Boolean = (this.mCurMode != mode)
            this.mCurMode = mode
            TLog.d(simpleClassName(this), "performChangeModel mode = $mode,isDoubleClick=$isDoubleClick")
            performChangeModel(isDoubleClick)
            if (flag) {
                mediaPlayerCallbackInterface?.onPlayerModeChanged(this.mCurMode!!)
            }
        }
    }

    private fun refreshCurrentModel() {
        TLog.d(simpleClassName(this), "refreshCurrentModel mode = $mCurMode")
        performChangeModel()
    }

    private fun performChangeModel() {
        performChangeModel(false)
    }

    /**
     * Scale is the fraction of the area's width and height each window gets, and the mode's type
     * is the number of windows laid out. For a 1080x720 area, SIX gives a 720x480 main window and
     * 360x240 subs, while NINE gives 360x240 for each of its windows.
     */
    private fun performChangeModel(isDoubleClick: Boolean) {
        when (mCurMode) {
            PlayerMode.ONE -> {
                updateVideoViewOnlyMainVideo(1f, PlayerMode.ONE.type, isDoubleClick)
            }
            PlayerMode.TWO -> {
                updateVideoViewWithSubVideo(1f, 0.4f, PlayerMode.TWO.type, isDoubleClick)
            }
            PlayerMode.FOUR -> {
                updateVideoViewOnlyMainVideo(0.5f, PlayerMode.FOUR.type, isDoubleClick)
            }
            PlayerMode.SIX -> {
                updateVideoViewWithSubVideo(0.6666667f, 0.33333334f, PlayerMode.SIX.type, isDoubleClick)
            }
            PlayerMode.NINE -> {
                updateVideoViewOnlyMainVideo(0.33333334f, PlayerMode.NINE.type, isDoubleClick)
            }
            PlayerMode.EIGHT -> {
                updateVideoViewWithSubVideo(0.75f, 0.25f, PlayerMode.EIGHT.type, isDoubleClick)
            }
            PlayerMode.THIRTEEN -> {
                updateVideoViewWithSubVideo(0.5f, 0.25f, PlayerMode.THIRTEEN.type, isDoubleClick)
            }
            PlayerMode.SIXTEEN -> {
                updateVideoViewOnlyMainVideo(0.25f, PlayerMode.SIXTEEN.type, isDoubleClick)
            }
            else -> {}
        }
    }

    /**
     * Index 0 gets the main scale and the rest get the sub scale; windows from endIndex on are
     * collapsed first.
     */
    private fun updateVideoViewWithSubVideo(scaleMainVideo: Float, scaleSubVideo: Float, endIndex: Int, isDoubleClick: Boolean) {
        this.view?.let {
            setVideoViewDefault(endIndex)
            for (index in 0 until endIndex) {
                if (index == 0) {
                    updateVideoViewSize(
                        this.view!!.getVideoViews(index),
                        (width * scaleMainVideo).toInt(),
                        (height * scaleMainVideo).toInt()
                    )
                } else {
                    updateVideoViewSize(
                        this.view!!.getVideoViews(index),
                        (width * scaleSubVideo).toInt(),
                        (height * scaleSubVideo).toInt()
                    )
                }
                layoutVideoView(index)
                // With type 2 the second window, at 0.4 scale, overlaps the full-size first one,
                // so it is raised and the view is told by a message to bring it to the front.
                if (index == 1 && endIndex == 2) {
                    this.view!!.getVideoViews(index).bringToFront()
                    this.view?.dispatchEventMessage(
                        mModel.getMakeViewToFrontEventMessage(this.view!!.getVideoViews(index).getViewId())
                    )
                }
            }

        }
    }

    /**
     * Chooses among three cases: a double-click on a selected window, ONE entered earlier by
     * double-click (lastMode set), or a plain even grid.
     */
    private fun updateVideoViewOnlyMainVideo(scaleMainVideo: Float, endIndex: Int, isDoubleClick: Boolean) {
        this.view?.let {
            // Resolves the selected id to its current list slot; -1 when nothing is selected or
            // the view is gone.
            val index = getPlayerIndexByViewId(selectViewId)
            if (isDoubleClick && index != -1) {
                // Entering ONE by double-click: only the selected window keeps a size, full area
                // at scale 1, and no VideoUtils layout is applied here.
                if (mCurMode == PlayerMode.ONE) {
                    setVideoViewDefaultExceptIndex(index)
                    updateVideoViewSize(
                        this.view!!.getVideoViews(index),
                        (width * scaleMainVideo).toInt(),
                        (height * scaleMainVideo).toInt()
                    )
                } else {
                    // Leaving ONE by double-click into an even grid: each of the mode's windows is
                    // sized and placed again.
                    setVideoViewDefault(endIndex)
                    for (videoIndex in 0 until endIndex) {
                        updateVideoViewSize(
                            this.view!!.getVideoViews(videoIndex),
                            (width * scaleMainVideo).toInt(),
                            (height * scaleMainVideo).toInt()
                        )
                        layoutVideoView(videoIndex)
                    }
                }
            }else if (lastMode != null && mCurMode == PlayerMode.ONE) {
                setVideoViewDefaultExceptIndex(index)
                updateVideoViewSize(
                    this.view!!.getVideoViews(index),
                    (width * scaleMainVideo).toInt(),
                    (height * scaleMainVideo).toInt()
                )
                layoutVideoView(index)
            } else {
                setVideoViewDefault(endIndex)
                for (videoIndex in 0 until endIndex) {
                    updateVideoViewSize(
                        this.view!!.getVideoViews(videoIndex),
                        (width * scaleMainVideo).toInt(),
                        (height * scaleMainVideo).toInt()
                    )
                    layoutVideoView(videoIndex)
                }
            }
        }
    }

    /**
     * Places the window at index through the VideoUtils routine for the current mode; nothing
     * happens with no mode or no view.
     */
    private fun layoutVideoView(index: Int) {
        when (mCurMode) {
            PlayerMode.ONE -> {
                this.view?.let {
                    VideoUtils.layoutOneVideoView(it, index)
                }
            }
            PlayerMode.TWO -> {
                this.view?.let {
                    VideoUtils.layoutTwoVideoView(it, index)
                }
            }
            PlayerMode.FOUR -> {
                this.view?.let {
                    VideoUtils.layoutForVideoView(it, index)
                }
            }
            PlayerMode.SIX -> {
                this.view?.let {
                    VideoUtils.layoutSixVideoView(it, index)
                }
            }
            PlayerMode.EIGHT -> {
                this.view?.let {
                    VideoUtils.layoutEightVideoView(it, index)
                }
            }
            PlayerMode.NINE -> {
                this.view?.let {
                    VideoUtils.layoutNineVideoView(it, index)
                }
            }
            PlayerMode.THIRTEEN -> {
                this.view?.let {
                    VideoUtils.layoutThirteenVideoView(it, index)
                }
            }
            PlayerMode.SIXTEEN -> {
                this.view?.let {
                    VideoUtils.layoutSixTeenVideoView(it, index)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Replaces the layout params with a fresh ConstraintLayout.LayoutParams, so any constraints
     * set before are dropped until layoutVideoView sets new ones.
     */
    private fun updateVideoViewSize(videoView: PlayerVideoView, width: Int, height: Int) {
        val layoutParams = ConstraintLayout.LayoutParams(width, height)
        videoView.layoutParams = layoutParams
    }

    /**
     * Swaps two entries of the view's window list in place; with a list of 4, (3, 0) puts the
     * fourth window first. Out-of-range indexes are ignored and exceptions are swallowed.
     */
    private fun changeWindowOrder(srcIndexInt: Int, targetIndex: Int) {
        try {
            TLog.d(simpleClassName(this), "changeWindowOrder srcIndexInt = $srcIndexInt targetIndex = $targetIndex")
            val windows: Int = this.view!!.getVideoViews().size
            if (srcIndexInt < windows && srcIndexInt >= 0 && targetIndex < windows && targetIndex >= 0) {
                val windowForSrc = this.view!!.getVideoViews().get(srcIndexInt)
                this.view!!.getVideoViews().set(srcIndexInt, this.view!!.getVideoViews().get(targetIndex))
                this.view!!.getVideoViews().set(targetIndex, windowForSrc)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * arg1 picks the handler and arg2 carries the view id. Long click, capture, recorder status,
     * add, pause and exchange events return true, and all other cases return false.
     */
    override fun interceptEventMessage(message: Message?): Boolean {
        when (message?.arg1) {
            Constant.VIEW_VIDEO_VIEW_SELECTED -> {
                onVideoViewSelected(message)
                return false
            }
            Constant.EVENT_CHANGE_MODEL -> {
                changeModel(message)
                return false
            }
            Constant.VIEW_VIDEO_VIEW_CLICK -> {
                onChangeSelect(message)
                return false
            }
            Constant.VIEW_VIDEO_VIEW_LONG_CLICK -> {
                onVideoViewLongClick(message)
                return true
            }
            Constant.VIEW_VIDEO_VIEW_DOUBLE_CLICK -> {
                onVideoViewDoubleClick(message)
                return false
            }
            Constant.HANDLER_VIEW_EXCHANGE -> {
                return onExchangeVideoView(message)
            }
            Constant.VIEW_VIDEO_VIEW_CAPTURE_SUCCESS -> {
                onCaptureSuccess(message)
                return true
            }
            Constant.VIEW_VIDEO_VIEW_RECORDER_STATUS_CHANGE -> {
                onRecorderStatusChange(message)
                return true
            }
            Constant.VIEW_VIDEO_VIEW_ADD_CLICK -> {
                onVideoViewAddClick(message)
                return true
            }
            Constant.VIEW_VIDEO_VIEW_PAUSE_CLICK -> {
                onVideoViewPauseClick(message)
                return true
            }
            Constant.EVENT_REPLY_FRAME_INDEX -> {
                replyFrameIndex(message)
                return false
            }
            Constant.EVENT_RENDERED_ONE_FRAME -> {
                onRenderedOneFrame(message)
                return false
            }
            Constant.EVENT_RENDERED_FIRST_FRAME -> {
                onRenderedFirstFrame(message)
                return false
            }
            else -> return false
        }
    }

    /**
     * obj must be a Long for the first-frame callback; any other payload is dropped.
     */
    private fun onRenderedFirstFrame(message: Message) {
        val objData = message.obj
        if (objData is Long) {
            mediaPlayerCallbackInterface?.onRenderedFirstFrame(message.arg2, objData)
        }
    }

    private fun onRenderedOneFrame(message: Message) {
        val objData = message.obj
        if (objData is Long) {
            mediaPlayerCallbackInterface?.onRenderedOneFrame(message.arg2, objData)
        }
    }

    /**
     * Only a FrameNode payload is passed on, split into key-frame flag, frame index and stream id.
     */
    private fun replyFrameIndex(message: Message) {
        val objData = message.obj
        if (objData is FrameNode) {
            TLog.d(simpleClassName(this),"replyFrameIndex viewId = ${message.arg2},frameNode = $objData")
            mediaPlayerCallbackInterface?.onReplayFrameIndex(
                message.arg2,
                objData.m_bkeyFrame,
                objData.m_iFrameIndex,
                objData.m_iStreamID
            )
        }
    }

    /**
     * Accepts an id only in 1..window count and stores -1 for anything else; with 4 windows, 5 or
     * 0 both clear the selection.
     */
    private fun onChangeSelect(message: Message) {
        val selectIdData = message.arg2
        selectViewId = if (selectIdData > 0) {
            if (selectIdData <= this.view!!.getVideoViewsSize()) {
                selectIdData
            } else {
                -1
            }
        } else {
            -1
        }
        TLog.d(simpleClassName(this), "onChangeSelect = selectViewId = $selectViewId")
    }

    private fun onVideoViewPauseClick(message: Message) {
        val viewId = message.arg2
        mediaPlayerCallbackInterface?.onPauseIconClick(viewId)
    }

    private fun onVideoViewAddClick(message: Message) {
        val viewId = message.arg2
        mediaPlayerCallbackInterface?.onAddIconClick(viewId)
    }

    /**
     * State 1 reports a recording start with no image, 0 a stop and 2 a partial stop, and any
     * other state is ignored.
     */
    private fun onRecorderStatusChange(message: Message) {
        val objData = message.obj
        if (objData is RecorderNotifyBean) {
            when (objData.state) {
                1 -> {
                    mediaPlayerCallbackInterface?.onStartRecorder(message.arg2, objData.recorderFileBean.getCurFileRealName(), objData.recorderFileBean.getCurFileRealPath(), null)
                }
                0 -> {
                    val path = objData.recorderFileBean.getCurFileRealPicName()
                    // The thumbnail is decoded from the recording's picture path; BitmapFactory
                    // gives null when the file cannot be decoded, and a thrown exception also
                    // gives null, so the stop callback may get a null bitmap.
                    val bitmap: Bitmap? = try {
                        BitmapFactory.decodeFile(path)
                    } catch (e: Exception) {
                        null
                    }
                    mediaPlayerCallbackInterface?.onStopRecorder(message.arg2, objData.recorderFileBean.getCurFileRealName(), objData.recorderFileBean.getCurFileRealPath(), bitmap)
                }
                2 -> {
                    val path = objData.recorderFileBean.getCurFileRealPicName()
                    val bitmap: Bitmap? = try {
                        BitmapFactory.decodeFile(path)
                    } catch (e: Exception) {
                        null
                    }
                    mediaPlayerCallbackInterface?.onStopPartRecorder(message.arg2, objData.recorderFileBean.getCurFileRealName(), objData.recorderFileBean.getCurFileRealPath(), bitmap)
                }
            }
        }
    }

    /**
     * obj is the path of the captured image; the listener is told only when it decodes to a
     * bitmap.
     */
    private fun onCaptureSuccess(message: Message) {
        val objData = message.obj
        if (objData is String) {
            val bitmap = BitmapFactory.decodeFile(objData)
            if (bitmap != null) {
                mediaPlayerCallbackInterface?.onCaptureSuccess(message.arg2, bitmap)
            }
        }
    }

    private fun onVideoViewDoubleClick(message: Message) {
        val viewId = message.arg2
        performVideoViewDoubleClick(viewId)
    }

    /**
     * Only the selected window reacts. From a grid it switches to ONE, and from ONE it goes back
     * to the saved grid; with no saved grid nothing happens.
     */
    private fun performVideoViewDoubleClick(doubleClickViewId: Int) {
        if (doubleClickViewId == selectViewId) {
            if (mCurMode != PlayerMode.ONE) {
                changeModel(PlayerMode.ONE, true)
                if (mCurMode != null) {
                    // Sends the new mode back out through the view as a change-model event,
                    // besides applying it here.
                    this.view?.dispatchEventMessage(
                        EventUtils.createChangeModelEventMessage(
                            this.mCurMode!!
                        )
                    )
                }
                if (mediaPlayerCallbackInterface != null) {
                    mediaPlayerCallbackInterface?.onVideoViewDoubleClick(this.mCurMode!!, doubleClickViewId)
                }
            } else if (this.lastMode != null) {
                changeModel(this.lastMode!!, true)
                if (mCurMode != null) {
                    this.view?.dispatchEventMessage(
                        EventUtils.createChangeModelEventMessage(
                            this.mCurMode!!
                        )
                    )
                }
                if (mediaPlayerCallbackInterface != null) {
                    mediaPlayerCallbackInterface?.onVideoViewDoubleClick(this.mCurMode!!, doubleClickViewId)
                }
            }
        }
    }

    /**
     * Returns true in every case, including bad payloads, no mode and no views.
     */
    private fun onExchangeVideoView(message: Message): Boolean {
        if (message.obj !is ExchangeEvent) {
            return true
        }
        if (this.mCurMode == null) {
            return true
        }
        if (view?.getVideoViews() == null) {
            return true
        }
        // In ONE there is nothing to swap, so the gesture is read as a fling direction and passed
        // to the listener when iModel finds one.
        if (mCurMode == PlayerMode.ONE) {
            val flingEvent = iModel.getExchangeEventDirectionType(message.obj as ExchangeEvent)
            if (flingEvent != null) {
                onFlingTouchEvent(flingEvent, message.arg2, message.obj as ExchangeEvent)
            }
        } else {
            // iModel gives the list index the dragged window should move to; a value outside the
            // list means no exchange.
            val ret = iModel.checkIfNeedExchange(
                message.obj as ExchangeEvent, message.arg2, mCurMode!!, view!!.getVideoViews()
            )
            return if (ret < 0 || ret >= view!!.getVideoViews().size) {
                TLog.d("VideoViewLayout", "onExchangeVideoView ret = $ret")
                true
            } else {
                val id = message.arg2
                // The target's id is read before the swap, because afterwards that slot holds the
                // dragged window.
                val targetViewId = view!!.getVideoViews()[ret].getViewId()
                changeWindowOrder(
                    iModel.getViewIndexById(message.arg2, view!!.getVideoViews()),
                    ret
                )
                // The swap alone only reorders the list, so the mode is laid out again to move the
                // windows on screen.
                performChangeModel()
                onVideoViewExchanged(targetViewId, id)
                true
            }
        }
        return true
    }

    private fun onVideoViewExchanged(targetPlayerId: Int, srcPlayerId: Int) {
        mediaPlayerCallbackInterface?.onVideoViewExchanged(targetPlayerId, srcPlayerId)
    }

    private fun onFlingTouchEvent(directionType: DirectionType, viewId: Int, exchangeEvent: ExchangeEvent) {
        mediaPlayerCallbackInterface?.onFling(viewId, directionType, exchangeEvent.event)
    }

    /**
     * Unlike onChangeSelect, this stores arg2 with no range check and also notifies the listener.
     */
    private fun onVideoViewSelected(message: Message) {
        selectViewId = message.arg2
        TLog.d(simpleClassName(this), "this.selectViewId = $selectViewId")
        mediaPlayerCallbackInterface?.onVideoViewSelected(selectViewId)
    }

    private fun onVideoViewLongClick(message: Message) {
        val viewId = message.arg2
        mediaPlayerCallbackInterface?.onLongPress(viewId)
    }

    /**
     * Ignores messages whose obj is not a PlayerMode.
     */
    private fun changeModel(message: Message) {
        val modeData = message.obj
        if (modeData is PlayerMode) {
            changeModel(modeData)
        }
    }

    override fun setPlayerCallbackInterface(mediaPlayerCallbackInterface: MediaPlayerCallbackInterface?) {
        this.mediaPlayerCallbackInterface = mediaPlayerCallbackInterface
    }

    /**
     * Sends a click event built for id -1, the value used here for no selection.
     */
    override fun setDefaultVideoViewSelected() {
        this.view?.sendEventMessage(this.mModel.getViewClickEventMessage(-1))
    }

    override fun getSelectedPlayerViewId(): Int {
        return this.selectViewId
    }

    /**
     * Gives -1 when the view is gone; otherwise iModel maps the id to its current list slot, which
     * changes after swaps.
     */
    override fun getPlayerIndexByViewId(viewId: Int): Int {
        return if (view != null) {
            iModel.getViewIndexById(viewId, view?.getVideoViews()!!)
        } else {
            -1
        }
    }

    /**
     * Falls back to ONE before any mode has been set.
     */
    override fun getMode(): PlayerMode {
        return mCurMode ?: PlayerMode.ONE
    }

    /**
     * Lays out again only when the size really changes, since every window size is derived from
     * these two values.
     */
    override fun setDimensionRatio(width: Int, height: Int) {
        if (this.width != width || this.height != height) {
            TLog.d(simpleClassName(this), "setDimensionRatio width = $width, height = $height")
            this.width = width
            this.height = height
            refreshCurrentModel()
        }
    }

    override fun getLastMode(): PlayerMode? {
        return lastMode
    }

    /**
     * Gives 1.0 when there is no view or window to ask.
     */
    override fun getSpeed(playerId: Int): Float {
        return view?.getVideoViews(getPlayerIndexByViewId(playerId))?.getPlaybackSpeed() ?: 1.0f
    }

    /**
     * Null when there is no view or window to ask; getRenderInterval below works the same way.
     */
    override fun getDecodeInterval(playerId: Int): Long? {
        return view?.getVideoViews(getPlayerIndexByViewId(playerId))?.getDecodeInterval()
    }

    override fun getRenderInterval(playerId: Int): Long? {
        return view?.getVideoViews(getPlayerIndexByViewId(playerId))?.getRenderInterval()
    }
}
