/*
 * A single video tile: a constraint layout that stacks a surface view, a zoom label, a state view
 * and a border view, and hands its touch, long-click and event-message handling to a presenter
 * created alongside it. Messages it receives go to the presenter through onInterceptEventMessage.
 * It sends messages one level up with sendEventMessage and one level down to its direct children
 * with dispatchEventMessage. The presenter drives zoom and pan by calling surfaceMove and
 * translateMatrix, which update the label text and pass the transform on to the surface view.
 * Size, selection and interval queries are answered from the view itself or from its children.
 */
package com.sdk.mediacore.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Constraints
import androidx.core.content.ContextCompat
import com.sdk.mediacore.R
import com.sdk.mediacore.base.intf.DispatchEventInterface
import com.sdk.mediacore.proxy.MediaPlayerLayout
import com.sdk.mediacore.video.contract.PlayerVideoViewContract
import com.sdk.mediacore.video.presenter.PlayerVideoViewPresenter

class PlayerVideoView(context: Context) : MediaPlayerLayout(context), PlayerVideoViewContract.IView, View.OnClickListener, View.OnLongClickListener {
    private var scaleView: AppCompatTextView? = null
    private var surfaceView: PlayerSurfaceView? = null
    private var playerBorderView: PlayerBorderView? = null
    private var playerStateView: PlayerStateView? = null
    /**
     * The presenter is built from this view during property initialisation, before initView runs,
     * so the child view fields are still null at that moment.
     */
    private var mPresenter: PlayerVideoViewContract.IPresenter<PlayerVideoViewContract.IView>? = PlayerVideoViewPresenter(this)

    override fun getViewId(): Int {
        return this.id
    }

    override fun isVideoViewSelected(): Boolean {
        // Selection state is held by the border view; while that view is null the result is false.
        return this.playerBorderView?.isVideoViewSelected() == true
    }


    override fun getViewContext(): Context {
        return context
    }

    /**
     * Each call adds 10 px on both axes, so two calls leave an offset of 20 px; unFloatView sets
     * absolute zeros rather than subtracting, so one call undoes any number of these.
     */
    override fun floatView() {
        translationY += 10f
        translationX += 10f
    }

    override fun unFloatView() {
        translationX = 0f
        translationY = 0f
    }

    override fun getViewWidth(): Int {
        return width
    }

    override fun getViewHeight(): Int {
        return height
    }

    override fun surfaceMove(mScale: Float, transX: Float, transY: Float) {
        // The label shows one decimal place, so 2.0f becomes "2.0X"; String.format uses the
        // default locale, so some locales show a comma separator instead.
        scaleView?.text = String.format("%.1fX", mScale)
        surfaceView?.surfaceMove(mScale, transX, transY)
    }

    override fun translateMatrix(transX: Float, transY: Float) {
        surfaceView?.translateMatrix(transX, transY)
    }

    override fun showScaleView() {
        scaleView?.visibility = View.VISIBLE
    }

    override fun hiddenScaleView() {
        // INVISIBLE rather than GONE keeps the label measured and laid out while it is hidden.
        scaleView?.visibility = View.INVISIBLE
    }

    override fun onInterceptEventMessage(message: Message?) {
        mPresenter?.onInterceptEventMessage(message)
    }

    override fun sendEventMessage(message: Message?) {
        // Only the direct parent is tried; if it does not implement the interface, the message is
        // dropped without notice.
        if (parent is DispatchEventInterface) {
            (parent as DispatchEventInterface).onInterceptEventMessage(message)
        }
    }

    override fun dispatchEventMessage(message: Message?) {
        // Only direct children are visited, and only those implementing the interface receive the
        // message; the others are skipped.
        for (index in 0 until childCount) {
            val itemView = getChildAt(index)
            if (itemView is DispatchEventInterface) {
                (itemView as DispatchEventInterface).onInterceptEventMessage(message)
            }
        }
    }

    override fun getContextView(): View {
        return this
    }

    override fun onParentPause() {}

    override fun onParentResume() {}

    override fun onViewLevelToBack() {}

    override fun onViewLevelToFront() {}

    override fun onClick(v: View?) {
        if (v == this) {
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // Returning true consumes the long press, so the framework does not also deliver an
        // onClick for the same gesture.
        if (v == this) {
            mPresenter?.onVideoViewLongClick()
        }
        return true
    }

    override fun showClosePlayerDialog() {}

    override fun checkParentIsDispatchEventInterface(): Boolean {
        return parent != null && parent is DispatchEventInterface
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both presenter checks see every event before the superclass, and their results are
        // ignored; the return value comes from super.onTouchEvent, which is what fires the click
        // and long-click listeners.
        mPresenter?.isOnePointTouchEvent(event)
        mPresenter?.isMultiPointerZoom(event)
        return super.onTouchEvent(event)
    }

    private fun initData() {}
    private fun initListener() {
        setOnClickListener(this)
        setOnLongClickListener(this)
    }

    private fun initView(context: Context) {
        // The two-argument getColor exists only from API 23; it is given a fresh theme from
        // resources.newTheme(), not the context's theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            setBackgroundColor(context.resources.getColor(R.color.playback_play_no_data, resources.newTheme()))
        } else {
            setBackgroundColor(context.resources.getColor(R.color.playback_play_no_data))
        }
        playerStateView = PlayerStateView(context).also {
            it.layoutParams = Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, Constraints.LayoutParams.MATCH_PARENT)
            it.id = R.id.player_videoView_stateView
        }
        playerBorderView = PlayerBorderView(context).also {
            it.layoutParams = Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, Constraints.LayoutParams.MATCH_PARENT)
            it.id = R.id.player_videoView_borderView
            it.visibility = View.VISIBLE
        }
        surfaceView = PlayerSurfaceView(context).also {
            it.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.visibility = View.VISIBLE
            it.id = R.id.player_videoView_sufaceview
        }
        scaleView = AppCompatTextView(context)
        val paddingH = resources.getDimensionPixelOffset(R.dimen.player_margin_16dp)
        val margin20 = resources.getDimensionPixelOffset(R.dimen.player_margin_20dp)
        val padding3 = resources.getDimensionPixelOffset(R.dimen.player_margin_3dp)
        // The label wraps its text, has a start margin of 20dp and padding of 16dp horizontally
        // and 3dp vertically.
        scaleView?.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also { it.marginStart = margin20 }
        scaleView?.setBackgroundResource(R.drawable.player_shape_round)
        scaleView?.setPadding(paddingH, padding3, paddingH, padding3)
        scaleView?.setTextColor(ContextCompat.getColor(context, R.color.player_color_scale_text))
        scaleView?.setTextSize(14F)
        scaleView?.visibility = View.INVISIBLE
        scaleView?.id = R.id.player_videoView_scaleView
        // Adding order sets drawing order: the surface is at the bottom, then the label, then the
        // full-size state and border views on top, which cover the label wherever they draw.
        addView(surfaceView)
        addView(scaleView)
        addView(playerStateView)
        addView(playerBorderView)

        // The constraints must be set after the addView calls, because the ConstraintSet clone
        // only copies children already attached.
        layoutScaleView()
    }
    private fun layoutScaleView() {
        val mConstraintSet = ConstraintSet()
        mConstraintSet.clone(this)
        scaleView?.apply {
            mConstraintSet.connect(this.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // Tying both TOP and BOTTOM to the parent centres the label vertically, while START
            // pins it to the left edge.
            mConstraintSet.connect(this.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            mConstraintSet.connect(this.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        mConstraintSet.applyTo(this)
    }

    /**
     * This block comes after every property initialiser, so mPresenter already exists when the
     * listeners are registered.
     */
    init {
        initView(context)
        initData()
        initListener()
    }

    override fun getPlaybackSpeed(): Float {
        // With no presenter, the result falls back to normal speed, 1.0.
        return mPresenter?.getPlaybackSpeed() ?: 1.0f
    }

    override fun getDecodeInterval(): Long? {
        // This is null whenever the surface view field is null.
        return surfaceView?.getDecodeInterval()
    }

    override fun getRenderInterval(): Long? {
        return surfaceView?.getRenderInterval()
    }

}
