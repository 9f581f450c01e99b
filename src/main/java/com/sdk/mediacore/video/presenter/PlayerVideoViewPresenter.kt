/*
 * Presenter for one video view that handles bus messages and touch gestures. interceptEventMessage
 * routes incoming Messages by arg1, and most handlers act only when arg2 equals this view's id.
 * They track player status, mode, speed and the empty-view flag, and turn start, pause and stop
 * requests into status messages sent back through the view. Single-touch events go through
 * isOnePointTouchEvent to the down, move and up handlers. These detect double taps and schedule
 * long-press and float runnables on a main-looper Handler. They either drag the whole view (modes
 * other than ONE) or pan a zoomed surface (mode ONE). Pinch zoom in isMultiPointerZoom shares
 * mScale, mPreScaleX and the mPreDistance offsets with that pan code.
 */
package com.sdk.mediacore.video.presenter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import com.sdk.common.datadefine.mediautils.bean.AVPack
import com.sdk.logsdk.TLog
import com.sdk.mediacore.base.intf.DispatchEventInterface
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.bean.PlayerStatus
import com.sdk.mediacore.bean.PlayerStatusBean
import com.sdk.mediacore.utils.Constant
import com.sdk.mediacore.utils.EventUtils
import com.sdk.mediacore.utils.VibrateUtils
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.mediacore.video.contract.PlayerVideoViewContract
import com.sdk.mediacore.video.model.PlayerVideoViewModel
import com.sdk.mediacore.video.view.PlayerVideoView
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Holds per-view gesture and playback state. Every callback here reads or writes these fields, so
 * it assumes all calls arrive on the main thread, where the runnables also run.
 */
class PlayerVideoViewPresenter constructor(mView: PlayerVideoViewContract.IView) :
    PlayerVideoViewContract.IPresenter<PlayerVideoViewContract.IView>(mView) {
    /**
     * Raw screen point of the last ACTION_DOWN, used by resetLastDownTime to measure how far the
     * finger has strayed from it.
     */
    private var clickX = 0F
    private var clickY = 0F
    /**
     * Previous move point for the drag path. Each move's delta is measured from here, so drags are
     * applied incrementally.
     */
    private var beginx = 0F
    private var beginy = 0F
    private var endx = 0F
    private var endy = 0F
    /**
     * Down point kept for the whole gesture. The up handler uses it for the total displacement it
     * reports.
     */
    private var origbeginx = 0F
    private var origbeginy = 0F
    /**
     * Pan anchors for mode ONE. The begin point advances only after a pan step is actually
     * applied.
     */
    private var m_onscrollendx = 0F
    private var m_onscrollendy = 0F
    private var m_onscrollbeginx = 0F
    private var m_onscrollbeginy = 0F
    /**
     * Largest single-move |dx| or |dy|, truncated to Int, recorded on the drag path and sent with
     * the exchange message.
     */
    private var moveDistance = 0
    private var playerState = PlayerStatus.STOP
    private var mode = PlayerMode.ONE

    /**
     * When false, a STOP player ignores clicks, long clicks, touches and pinch zoom.
     */
    private var isEmptyVideoViewEnable = true

    // 长按计时线程
    private val longPressedThread = LongPressedThread()
    /**
     * Set on ACTION_POINTER_DOWN and cleared on ACTION_DOWN. Both runnables check it before
     * acting.
     */
    private var isMultiPointer = false
    /**
     * Set only by LongPressedThread and cleared at the end of up handling. It gates dragging and
     * the exchange message.
     */
    private var isLongPressed = false

    // 悬浮计时线程
    private val floatViewThread: FloatViewThread = FloatViewThread()

    /**
     * Time of the previous single tap. Zero disarms double-tap detection for the next down.
     */
    private var lastDownTime = 0L

    // 当前按下的时间
    private var currentDownTime = 0L

    /**
     * Set to null on parent destroy, after which every postDelayed/removeCallbacks call below is
     * skipped by the safe call.
     */
    private var handler: Handler? =
        Handler(Looper.getMainLooper())

    /**
     * Reset to 1 on a stop request for this view, otherwise changed only by EVENT_CHANGE_SPEED.
     */
    private var playbackSpeed = 1f

    private var mModel: PlayerVideoViewContract.IModel? = PlayerVideoViewModel()

    var scrollFlag = true //scroll是否开启标志位
    private var mScale = 1f                  // 缩放倍数
    private var afterLength = 0f             // 触摸两点间距离
    private var beforeLength = 0f            // 触摸两点初始（前一次移动）间距离
    private var mMoveScale = 0f              // 多指滑动时缩放倍数
    /**
     * Pixels of finger-spacing change worth 1.0 of zoom, recomputed on every zoom event from the
     * view diagonal.
     */
    private var mScalingCardinality = 1f     // 缩放基量
    /**
     * Scale the current mPreDistance offsets were computed for. Pinch zoom uses it to rescale them
     * and pan uses it to size the surface.
     */
    private var mPreScaleX = 1F
    /**
     * Pan offsets in pixels from centre, kept within ±(surface − view)/2 on each axis.
     */
    private var mPreDistanceX = 0F
    private var mPreDistanceY = 0F

    /**
     * Returns false for a null message. The explicit returns inside the branches exit the
     * function, so only the AVPack, capture and recorder cases pass their handler's result back,
     * and those are the only ones that can yield true.
     */
    override fun interceptEventMessage(message: Message?): Boolean {
        if (message == null) {
            return false
        }
        return when (message.arg1) {
            Constant.EVENT_CHANGE_MODEL -> {
                onChangeModel(message)
                return false
            }
            Constant.HANDLER_VIEW_LEVEL_TO_FRONT -> {
                onViewToFront(message)
                return false
            }
            Constant.HANDLER_LIFE_PARENT_DESTROY -> {
                onParentDestroy(message)
                return false
            }
            Constant.EVENT_INPUT_AVPACK -> {
                onAVPackInput(message)
            }
            Constant.EVENT_CHANGE_STATUS -> {
                onPlayerStateChange(message)
                return false
            }
            Constant.EVENT_START_PLAY -> {
                onStartPlay(message)
                return false
            }
            Constant.EVENT_PAUSE_PLAY -> {
                onPausePlay(message)
                return false
            }
            Constant.EVENT_STOP_PLAY -> {
                onStopPlay(message)
                return false
            }
            Constant.EVENT_SET_EMPTY_VIEW_ENABLE -> {
                onSetEmptyVideoViewEnable(message)
                return false
            }
            Constant.EVENT_CAPTURE_CONTINUOUS -> {
                onCaptureContinuous(message)
            }
            Constant.EVENT_CAPTURE_ALL -> {
                onCaptureAll(message)
            }
            Constant.EVENT_RECORDER -> {
                onStartRecorder(message)
            }
            Constant.EVENT_CHANGE_SPEED -> {
                onPlayerSpeedChange(message)
                false
            }
            else -> false
        }
    }

    /**
     * Every view gets this message. The one whose id matches arg2 comes to the front and all
     * others are sent back.
     */
    private fun onViewToFront(message: Message) {
        if (view?.getViewId() == message.arg2) {
            view?.onViewLevelToFront()
        } else {
            view?.onViewLevelToBack()
        }
    }


    private fun onSetEmptyVideoViewEnable(message: Message) {
        val enable = message.obj
        if (enable is Boolean) {
            this.isEmptyVideoViewEnable = enable
        }
    }

    /**
     * Pending runnables are removed before the handler is dropped. Otherwise an already queued
     * long-press or float could still run after the parent is destroyed.
     */
    private fun onParentDestroy(message: Message) {
        handler?.removeCallbacks(longPressedThread)
        handler?.removeCallbacks(floatViewThread)
        handler = null
    }

    /**
     * Returns true only when the message targets this view and the player is not PLAYING.
     */
    private fun onStartRecorder(message: Message): Boolean {
        if (view?.getViewId() != message.arg2) {
            return false
        }

        if (playerState != PlayerStatus.PLAYING) {
            return true
        }
        return false
    }

    /**
     * Has no view-id check, so every non-playing view answers true.
     */
    private fun onCaptureAll(message: Message): Boolean {
        if (playerState != PlayerStatus.PLAYING) {
            return true
        }
        return false
    }

    private fun onCaptureContinuous(message: Message): Boolean {
        if (view?.getViewId() != message.arg2) {
            return false
        }
        if (playerState != PlayerStatus.PLAYING) {
            return true
        }
        return false
    }

    /**
     * State is not changed here. A STOP status message is sent and playerState updates only when
     * EVENT_CHANGE_STATUS comes back.
     */
    private fun onStopPlay(message: Message) {
        if (view?.getViewId() != message.arg2) {
            return
        }
        playbackSpeed = 1f
        if (playerState != PlayerStatus.STOP) {
            view?.sendEventMessage(
                EventUtils.createSetPlayerStatusEventMessage(
                    message.arg2,
                    PlayerStatus.STOP,
                    ""
                )
            )
        }
    }

    /**
     * Only PLAYING or LOADING can be asked to pause. Other states send nothing.
     */
    private fun onPausePlay(message: Message) {
        if (view?.getViewId() != message.arg2) {
            return
        }
        if (playerState == PlayerStatus.PLAYING || playerState == PlayerStatus.LOADING) {
            view?.sendEventMessage(
                EventUtils.createSetPlayerStatusEventMessage(
                    message.arg2,
                    PlayerStatus.PAUSE,
                    ""
                )
            )
        }
    }

    /**
     * Only STOP, PAUSE or ERROR move to LOADING. A second start while LOADING or PLAYING is
     * ignored.
     */
    private fun onStartPlay(message: Message) {
        if (view?.getViewId() != message.arg2) {
            return
        }
        if (playerState == PlayerStatus.STOP || playerState == PlayerStatus.PAUSE ||
            playerState == PlayerStatus.ERROR
        ) {
            view?.sendEventMessage(
                EventUtils.createSetPlayerStatusEventMessage(
                    message.arg2,
                    PlayerStatus.LOADING,
                    ""
                )
            )
        }
    }

    /**
     * Returns false only for audio or video packs aimed at this view while not stopped. Other
     * views' packs, non-AVPack objects, other pack kinds and packs while STOP return true.
     * Example: view 3 in PAUSE receives a video key frame, requests PLAYING for view 3 and returns
     * false. A non-key frame in PAUSE also returns false but requests nothing.
     */
    private fun onAVPackInput(message: Message): Boolean {
        if (view?.getViewId() != message.arg2) {
            return true
        }
        val avpack = message.obj
        if (avpack is AVPack) {
            if ((avpack.isAudio() || avpack.isVideo())) {
                if (playerState == PlayerStatus.STOP) {
                    return true
                }
                if (playerState == PlayerStatus.PAUSE
                    || playerState == PlayerStatus.ERROR
                ) {
                    if (avpack.isKeyFrame()) {
                        view?.sendEventMessage(
                            EventUtils.createSetPlayerStatusEventMessage(
                                message.arg2,
                                PlayerStatus.PLAYING,
                                ""
                            )
                        )
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * This is the only place playerState changes. Objects that are not PlayerStatusBean are
     * ignored.
     */
    private fun onPlayerStateChange(message: Message) {
        if (view?.getViewId() != message.arg2) {
            return
        }
        val obj = message.obj
        if (obj is PlayerStatusBean) {
            this.playerState = obj.playerStatus
        }
    }

    /**
     * Has no view-id check, so every presenter takes the new mode.
     */
    private fun onChangeModel(message: Message) {
        val obj = message.obj
        if (obj is PlayerMode) {
            this.mode = obj
        }
    }

    /**
     * Sends the model's click message for this view. Because handlerActionDown calls it, the click
     * fires on touch down, not on release.
     */
    override fun onVideoViewClick() {
        if (!isEmptyVideoViewEnable && playerState == PlayerStatus.STOP) {
            return
        }
        TLog.d(
            simpleClassName(this),
            "onVideoViewSelected " +
                "onVideoViewClick viewId = ${view?.getViewId()!!}"
        )
        view?.sendEventMessage(mModel?.getViewClickEventMessage(view!!.getViewId()))
    }

    /**
     * Sends the click message first and the long-click message second.
     */
    override fun onVideoViewLongClick() {
        if (!isEmptyVideoViewEnable && playerState == PlayerStatus.STOP) {
            return
        }
        TLog.d(simpleClassName(this), "onVideoViewLongClick viewId = ${view?.getViewId()!!}")
        view?.sendEventMessage(mModel?.getViewClickEventMessage(view!!.getViewId()))
        view?.sendEventMessage(mModel?.getViewLongClickEventMessage(view!!.getViewId()))
    }

    /**
     * Adds the per-move delta to the current translation, so the caller must pass incremental, not
     * cumulative, distances. Always returns true.
     */
    override fun setTranslation(
        playerVideoView: PlayerVideoView,
        dex: Float,
        dey: Float,
        sx: Float,
        sy: Float,
        event: MotionEvent,
        longPressed: Boolean
    ): Boolean {
        if (mode != PlayerMode.TWO) {
            // 保持当前view在最前面
            playerVideoView.bringToFront()
        }
        playerVideoView.translationX = playerVideoView.translationX + dex
        playerVideoView.translationY = playerVideoView.translationY + dey
        return true
    }

    /**
     * Also called for ACTION_CANCEL. Clearing the pan anchors and cancelling both runnables keeps
     * a short tap from later turning into a long press or float.
     */
    override fun handlerActionUpEvent(event: MotionEvent) {
        m_onscrollbeginx = 0F
        m_onscrollbeginy = 0F
        m_onscrollendx = 0F
        m_onscrollendy = 0F

        handler?.removeCallbacks(longPressedThread)

        handler?.removeCallbacks(floatViewThread)

        view?.unFloatView()

        // Runs only while the view and its id are non-null.
        view?.getViewId()?.let { _ ->
            endx = event.rawX
            endy = event.rawY

            // Example: down at (100,200) and up at (340,260) after a long press sends moveDistance
            // with offsets 240 and 60.
            if (isLongPressed) {
                (view as? DispatchEventInterface)?.sendEventMessage(
                    mModel?.createExchangePlayerEventMessage(
                        view?.getViewId()!!,
                        event,
                        moveDistance,
                        (endx - origbeginx).toInt(),
                        (endy - origbeginy).toInt()
                    )
                )
            }
        }

        // Cleared last so the check above still sees the long-press state of this gesture.
        isLongPressed = false
    }

    /**
     * Every anchor starts at the raw down point. Example of a double tap: a down at t=1000 stores
     * lastDownTime=1000. A down at t=1250 gives 250 < 300, so it is a double tap, and lastDownTime
     * drops to 0. A third down at t=1400 is then measured against 0 and counts as a fresh single
     * tap.
     */
    override fun handlerActionDown(event: MotionEvent) {
        currentDownTime = System.currentTimeMillis()
        beginx = event.rawX
        beginy = event.rawY

        clickX = event.rawX
        clickY = event.rawY

        origbeginx = event.rawX
        origbeginy = event.rawY

        m_onscrollbeginx = event.rawX;
        m_onscrollbeginy = event.rawY;

        //处理双击逻辑
        //第二次点下去和第一次点下去的时间差小于阀值（300ms），则定义为双击
        if (currentDownTime - lastDownTime < 300) {
            // 双击逻辑,由于连续触发的时间间隔小，一次双击触发至多只会执行一次
            if (mScale == 1F) {
                // At scale 1 a double tap is reported to listeners. When zoomed it instead resets
                // zoom and pan locally without sending anything.
                TLog.d(
                    simpleClassName(this),
                    "getViewDoubleClickEventMessage viewId = ${view?.getViewId()!!}"
                )
                (view as? DispatchEventInterface)?.sendEventMessage(
                    mModel?.getViewDoubleClickEventMessage(
                        view?.getViewId()!!
                    )
                )
            } else {
                // 双击恢复为初始值(ex： 2倍--->1倍)
                mScale = 1F
                mPreScaleX = 1F
                mPreDistanceX = 0F
                mPreDistanceY = 0F
                view?.surfaceMove(mScale, 0F, 0F)
            }
            // The early return skips the click and both timers for the second tap.
            lastDownTime = 0L
            return
        }

        lastDownTime = currentDownTime
        onVideoViewClick()

        // The long-press delay is 500 ms in mode ONE but 10 ms in other modes, so dragging there
        // starts almost at once. The float delay is 500 ms in both cases.
        if (mode == PlayerMode.ONE) {
            // 开始长按计时
            handler?.postDelayed(longPressedThread, 500)
        } else {
            handler?.postDelayed(longPressedThread, 10)
        }

        handler?.postDelayed(floatViewThread, 500)
    }

    // 拖动移动效果
    override fun handlerActionMove(event: MotionEvent) {
        // Runs first on every move so that a drifting finger disarms double tap and float before
        // any drag logic.
        resetLastDownTime(event)

        m_onscrollendx = event.rawX;
        m_onscrollendy = event.rawY;
        // Drag path for modes other than ONE.
        if (mode != PlayerMode.ONE) {
            endx = event.rawX
            endy = event.rawY

            // Skipped only while both anchors are exactly 0, which is their initial value.
            if (beginx != 0f || beginy != 0f) {
                val dx = endx - beginx
                val dy = endy - beginy
                if (isLongPressed) {
                    setTranslation(
                        view as PlayerVideoView,
                        dx,
                        dy,
                        endx - this.origbeginx,
                        endy - this.origbeginy,
                        event,
                        isLongPressed
                    )
                }

                // The 10 px test is per move step, so the long-press timer survives slow drifts
                // that never jump more than 10 px between two events.
                if (!isLongPressed && (Math.abs(dx) > 10f || Math.abs(dy) > 10f)) {
                    // 未处于长按状态且移动超过10像素，取消长按计时
                    handler?.removeCallbacks(longPressedThread)
                }

                moveDistance =
                    if (abs(dx) > moveDistance) abs(
                        dx
                    ).toInt() else moveDistance

                moveDistance =
                    if (abs(dy) > moveDistance) abs(
                        dy
                    ).toInt() else moveDistance
            }

            // Anchors advance on every move, drag or not, keeping the next delta incremental.
            beginx = endx
            beginy = endy
        } else {
            // 拖动修改缩放倍数
            if (mScale > 1.0f && event.pointerCount == 1 && scrollFlag) {
                // 手势左右滑动，X方向移动距离，从左向右滑动时，distanceX为正数
                val distanceX = m_onscrollendx - m_onscrollbeginx
                // 手势上下滑动，Y方向移动距离，从上到下滑动时，distanceY为正数
                val distanceY = m_onscrollendy - m_onscrollbeginy

                // Returns without moving the anchor, so small moves add up until one axis passes
                // 10 px.
                if (abs(distanceX) < 10f && abs(distanceY) < 10f) {
                    return
                }
                var width = view?.getViewWidth()!!
                var height = view?.getViewHeight()!!

                // The view and window sizes come from the same getters, so the ratio test is not
                // strictly greater and the else branch sets surfaceWidth to width × mPreScaleX
                // again. Example: width 1000 and scale 2 give a surface of 2000.
                var surfaceWidth = width * mPreScaleX
                var surfaceHeight = height * mPreScaleX

                var window_width = 1F * view?.getViewWidth()!!
                var window_High = 1F * view?.getViewHeight()!!

                if ((width * 1.0f) / height > window_width / window_High) {
                    surfaceHeight = mPreScaleX * (height * view?.getViewWidth()!! / width)
                } else {
                    surfaceWidth = mPreScaleX * (width * view?.getViewHeight()!! / height)
                }

                // Each delta is cut so the offset stops at ±(surface − view)/2. Example: limit
                // 500, mPreDistanceX 450 and distanceX +120 give 570 ≥ 500, so the delta becomes
                // 50 and the offset lands on 500.
                var deltaDistanceX: Float
                var deltaDistanceY: Float
                // 判断是否超出边界
                deltaDistanceX =
                    if (mPreDistanceX + distanceX >= 0 && mPreDistanceX + distanceX >= abs((surfaceWidth - view?.getViewWidth()!!) / 2)) {
                        val deltaDistance = abs((surfaceWidth - view?.getViewWidth()!!) / 2) - mPreDistanceX
                        deltaDistance
                    } else if (mPreDistanceX + distanceX < 0 && abs(mPreDistanceX + distanceX) >= abs((surfaceWidth - view?.getViewWidth()!!) / 2)) {
                        val deltaDistance = -abs((surfaceWidth - view?.getViewWidth()!!) / 2) - mPreDistanceX
                        deltaDistance
                    } else {
                        distanceX
                    }

                deltaDistanceY =
                    if (mPreDistanceY + distanceY >= 0 && mPreDistanceY + distanceY >= abs((surfaceHeight - view?.getViewHeight()!!) / 2)) {
                        val deltaDistance = abs((surfaceHeight - view?.getViewHeight()!!) / 2) - mPreDistanceY
                        deltaDistance
                    } else if (mPreDistanceY + distanceY < 0 && abs(mPreDistanceY + distanceY) >= abs((surfaceHeight - view?.getViewHeight()!!) / 2)) {
                        val deltaDistance = -abs((surfaceHeight - view?.getViewHeight()!!) / 2) - mPreDistanceY
                        deltaDistance
                    } else {
                        distanceY
                    }

                // Offsets are normalised to 2 × offset / view size with Y negated. Example: offset
                // 500 on width 1000 passes 1.0.
                view?.translateMatrix(((mPreDistanceX + deltaDistanceX) * 2) / view?.getViewWidth()!!,
                    (-(mPreDistanceY + deltaDistanceY) * 2) / view?.getViewHeight()!!)

                mPreDistanceX += deltaDistanceX
                mPreDistanceY += deltaDistanceY
                // The anchor moves only after a pan is applied.
                m_onscrollbeginx = m_onscrollendx;
                m_onscrollbeginy = m_onscrollendy;
            }
        }
    }

    // 双指放大、缩小
    override fun isMultiPointerZoom(event: MotionEvent) {
        if (!isEmptyVideoViewEnable && playerState == PlayerStatus.STOP) {
            return
        }
        if (playerState != PlayerStatus.PLAYING || mode != PlayerMode.ONE) {
            return
        }
        // 缩放基量,不同手机分辨率不一样，缩放相同倍数，适配不同分辨率
        mScalingCardinality =
            (sqrt((view?.getViewWidth()!! * view?.getViewWidth()!! + view?.getViewHeight()!! * view?.getViewHeight()!!).toDouble()) / 6).toFloat()

        val action = event.action.and(MotionEvent.ACTION_MASK)
        when (action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Index 1 is the second finger. This stores the scale and finger spacing that the
                // whole pinch is measured from.
                if (event.actionIndex == 1) {
                    // 倍数缩放比率
                    mMoveScale = mScale
                    beforeLength = mModel!!.spacing(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                resetLastDownTime(event)
                // 初始时pointerCount为1，按下后即变成2
                if (event.pointerCount >= 2) {
                    // Disables single-finger panning until the final UP or CANCEL.
                    // ACTION_POINTER_UP is not handled, so panning stays off until then.
                    scrollFlag = false
                    // 移动过程实时获取两个触点间距
                    afterLength = mModel!!.spacing(event)
                    // Example: mMoveScale 1, beforeLength 200 and afterLength 567 with cardinality
                    // 367 give a scale of 2.
                    mScale = if (afterLength < beforeLength) {
                        mMoveScale - (beforeLength - afterLength) / mScalingCardinality
                    } else {
                        mMoveScale + (afterLength - beforeLength) / mScalingCardinality
                    }
                    // The scale is clamped to 1..8. Reaching 1 also clears the pan so the picture
                    // recentres.
                    if (mScale < 1f) {
                        mScale = 1f
                        // 当缩小为1时，把移动距离置为0
                        mPreDistanceX = 0F
                        mPreDistanceY = 0F
                    } else if (mScale > 8f) {
                        mScale = 8f
                    }
                    // 显示缩放比例View
                    view?.showScaleView()
                    // Returns before updating mPreScaleX. This is harmless because the offsets are
                    // already 0.
                    if (mScale == 1F) {
                        view?.surfaceMove(mScale, 0F, 0F)
                        return
                    }

                    // Rescales the offsets in proportion to the zoom change, e.g. 300 px at ×2
                    // becomes 450 px at ×3, keeping the same content point in view.
                    mPreDistanceX = mPreDistanceX * mScale / mPreScaleX
                    mPreDistanceY = mPreDistanceY * mScale / mPreScaleX

                    // Here the surface is simply view size × new scale, and the offsets are
                    // clamped to half the overflow, as in the pan code.
                    var width = view?.getViewWidth()!!
                    var height = view?.getViewHeight()!!
                    var surfaceWidth = width * mScale
                    var surfaceHeight = height * mScale

                    // 执行缩放平移后，判断是否超出边界
                    if (mPreDistanceX >= 0 && mPreDistanceX >= abs((surfaceWidth - width) / 2)) {
                        mPreDistanceX = abs((surfaceWidth - width) / 2)
                    } else if (mPreDistanceX < 0 && abs(mPreDistanceX) >= abs((surfaceWidth - width) / 2)) {
                        mPreDistanceX = -abs((surfaceWidth - width) / 2)
                    }
                    if (mPreDistanceY >= 0 && mPreDistanceY >= abs((surfaceHeight - height) / 2)) {
                        mPreDistanceY = abs((surfaceHeight - height) / 2)
                    } else if (mPreDistanceY < 0 && abs(mPreDistanceY) >= abs((surfaceHeight - height) / 2)) {
                        mPreDistanceY = -abs((surfaceHeight - height) / 2)
                    }

                    view?.surfaceMove(
                        mScale,
                        mPreDistanceX * 2 / (width),
                        -(mPreDistanceY * 2) / (height)
                    )

                    // Records the scale these offsets now belong to, for the next rescale and for
                    // pan bounds.
                    mPreScaleX = mScale
                }
            }
            // Measures the spacing and hides the scale view, then turns panning back on.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                afterLength = mModel!!.spacing(event)
                // 隐藏缩放比例View
                view?.hiddenScaleView()
                scrollFlag = true
            }
        }
    }

    private fun resetLastDownTime(event: MotionEvent) {
        // 解决当用户快速滑动时,会有DoubleClick的触发
        val absX = Math.abs(event.rawX - clickX)
        val absY = Math.abs(event.rawY - clickY)
        TLog.d(
            simpleClassName(this),
            "resetLastDownTime absX = $absX ,absY=$absY,clickX = $clickX,clickY = $clickY,event.rawX  = ${event.rawX}," +
                "event.rawY = ${event.rawY}"
        )
        // Once the finger is more than 10 px from the down point on either axis, the next down
        // cannot be a double tap and the float runnable is cancelled.
        if (absX > 10f || absY > 10f) {
            // 如果用户滑动到一定距离,那么再次触摸按下,不应该被当成双击
            lastDownTime = 0L
            handler?.removeCallbacks(floatViewThread)
        }
        TLog.d(simpleClassName(this), "resetLastDownTime lastDownTime = $lastDownTime")
    }

    override fun isOnePointTouchEvent(event: MotionEvent) {
        if (!isEmptyVideoViewEnable && playerState == PlayerStatus.STOP) {
            return
        }
        // Routes masked actions to the handlers. ACTION_CANCEL ends the gesture like ACTION_UP.
        when (event.action.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> {
                isMultiPointer = false
                handlerActionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                handlerActionMove(event)
            }
            MotionEvent.ACTION_UP -> {
                handlerActionUpEvent(event)
            }
            // Does not cancel the long-press runnable. LongPressedThread checks isMultiPointer
            // itself, while float is cancelled here and double tap disarmed.
            MotionEvent.ACTION_POINTER_DOWN -> {
                TLog.d("handlerActionDown", "ACTION_POINTER_DOWN " + event.pointerCount)
                isMultiPointer = true
                lastDownTime = 0L
                handler?.removeCallbacks(floatViewThread)
            }
            MotionEvent.ACTION_CANCEL -> {
                handlerActionUpEvent(event)
            }
            else -> {

            }
        }
    }

    private fun onPlayerSpeedChange(message: Message) {
        if (view?.getViewId() != message.arg2) {
            return
        }
        val obj = message.obj
        // Only Float objects are accepted. Any other type leaves the speed unchanged.
        if (obj is Float) {
            playbackSpeed = obj
            TLog.d(
                simpleClassName(this),
                "changeSpeed " +
                    "onPlayerSpeedChange viewId = ${view?.getViewId()} playbackSpeed = $playbackSpeed"
            )
        }
    }

    override fun closeCurrentVideoView() {
    }

    /**
     * Returns 1 after a stop request for this view, otherwise the last Float received.
     */
    override fun getPlaybackSpeed(): Float {
        TLog.d(
            simpleClassName(this),
            "changeSpeed getPlaybackSpeed " +
                "viewId = ${view?.getViewId()} playbackSpeed = $playbackSpeed"
        )
        return playbackSpeed
    }

    /**
     * Posted by handlerActionDown and removed by movement, up, cancel or parent destroy. It does
     * nothing while several fingers are down.
     */
    inner class LongPressedThread : Runnable {
        override fun run() {
            // 判断是否未处于多指触碰才执行长按事件
            if (isMultiPointer) {
                return
            }
            // From here on the move path drags the view, and up sends the exchange message.
            isLongPressed = true
            // Modes other than ONE ask to bring this view to the front. Mode ONE vibrates instead.
            // The two branches are mutually exclusive.
            if (mode != PlayerMode.ONE) {
                (view as? DispatchEventInterface)?.sendEventMessage(
                    EventUtils.getMakeViewToFrontEventMessage(
                        view?.getViewId()!!
                    )
                )
            }
            if (mode == PlayerMode.ONE) {
                // 震动提示
                VibrateUtils.startVibrator(view!!.getViewContext())
            }
        }
    }
    /**
     * Posted 500 ms after down. It floats the view unless several fingers are down without a long
     * press, which lets a long press followed by a second finger still float.
     */
    inner class FloatViewThread : Runnable {
        override fun run() {
            // 多指触碰且未处于长按时不悬浮
            if (isMultiPointer && !isLongPressed) {
                return
            }
            view?.floatView()
        }
    }
}
