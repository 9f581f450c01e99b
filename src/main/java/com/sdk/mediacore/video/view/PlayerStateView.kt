/*
 * Shows a status overlay for a video player: it inflates a status layout and gives show, hide,
 * size and text operations for its pause, add, progress, recording, audio, talk, tip and label
 * widgets. Clicks on the pause and add icons, size changes and incoming event messages go to a
 * presenter that is built with this view. Outgoing messages go up to a parent that implements
 * DispatchEventInterface. Dispatched messages go down to direct children that implement it. Icon
 * image changes and label text are posted to the view's message queue, while most visibility
 * changes apply at once.
 */
package com.sdk.mediacore.video.view

import android.content.Context
import android.os.Message
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sdk.logsdk.TLog
import com.sdk.mediacore.R
import com.sdk.mediacore.base.intf.DispatchEventInterface
import com.sdk.mediacore.proxy.MediaPlayerLayout
import com.sdk.mediacore.utils.getStringFormat
import com.sdk.mediacore.utils.simpleClassName
import com.sdk.mediacore.video.contract.PlayerVideoStateViewContract
import com.sdk.mediacore.video.presenter.PlayerStateViewPresenter
import kotlin.math.abs

class PlayerStateView(context: Context) : MediaPlayerLayout(context), PlayerVideoStateViewContract.IView, View.OnClickListener {

    /**
     * This is set before the init block runs, so the presenter exists before the layout is
     * inflated. It is nullable, so every call through it uses ?. and is skipped when null.
     */
    private var mPresenter: PlayerVideoStateViewContract.IPresenter<PlayerVideoStateViewContract.IView>? = PlayerStateViewPresenter(this)

    init {
        initView(context)
    }

    override fun getContextView(): View = this

    private fun initData() {

    }

    private fun initListener() {
        // The !! throws if the inflated layout has no view with this id. That is why initView
        // calls this only after inflate.
        findViewById<AppCompatImageView>(R.id.iv_pause)!!.setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_add)!!.setOnClickListener(this)
    }

    private fun initView(context: Context) {
        // Passing attachToRoot true adds the inflated widgets under this view, so every
        // findViewById in this class searches them.
        LayoutInflater.from(context).inflate(R.layout.layout_media_video_state, this, true)
        initData()
        initListener()
    }

    /**
     * Returns true only while the view is attached under a parent that implements
     * DispatchEventInterface.
     */
    override fun checkParentIsDispatchEventInterface(): Boolean {
        return (parent != null) && (parent is DispatchEventInterface)
    }
    override fun onInterceptEventMessage(message: Message?) {
        mPresenter?.onInterceptEventMessage(message)
    }

    override fun sendEventMessage(message: Message?) {
        // This does nothing when the view is detached or the parent does not implement the
        // interface. The message is not queued or retried.
        if (parent is DispatchEventInterface) {
            (parent as DispatchEventInterface).onInterceptEventMessage(message)
        }
    }

    /**
     * Only direct children are checked, not deeper descendants. Children that do not implement the
     * interface are skipped silently.
     */
    override fun dispatchEventMessage(message: Message?) {
        val count = childCount
        for (i in 0 until count) {
            val childAt: View = getChildAt(i)
            if (childAt is DispatchEventInterface) {
                (childAt as DispatchEventInterface).onInterceptEventMessage(message)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view or any other id falls through to the empty branch, so the click is ignored.
        when (v?.id) {
            R.id.iv_pause -> {
                mPresenter?.onPauseIconClick()
            }
            R.id.iv_add -> {
                mPresenter?.onAddIconClick()
            }
            else -> {

            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The presenter is told only when the bounds changed, not on every layout pass. It
        // receives the measured size in pixels.
        if (changed) {
            mPresenter?.updateAddPauseView(measuredWidth, measuredHeight)
        }
    }

    override fun setPauseImage2Big() {
        // post defers the image swap to a later pass of the view's message queue, so it never runs
        // inside the caller's stack.
        postRun {findViewById<AppCompatImageView>(R.id.iv_pause)?.setImageResource(R.drawable.icon_camera_pause_big)}
    }

    override fun setPauseImage2Middle() {
        postRun {findViewById<AppCompatImageView>(R.id.iv_pause)?.setImageResource(R.drawable.icon_camera_pause_middle)}
    }

    override fun setAddImage2Big() {
        postRun {findViewById<AppCompatImageView>(R.id.iv_add)?.setImageResource(R.drawable.icon_camera_add_big)}
    }

    override fun setAddImage2Middle() {
        postRun {findViewById<AppCompatImageView>(R.id.iv_add)?.setImageResource(R.drawable.icon_camera_add_middle)}
    }


    override fun getParentViewId(): Int {
            var parentViewId = 0
            // Returns 0 when the parent is missing or is not a PlayerVideoView.
            if (parent is PlayerVideoView) {
                parentViewId = (parent as PlayerVideoView).getViewId()
            }
            return parentViewId
        }

    override fun showSelf() {
        // This toggles the inner container, not this view itself. INVISIBLE keeps the container's
        // space in the layout.
        findViewById<ConstraintLayout>(R.id.cl_play_status)?.visibility = View.VISIBLE
    }

    override fun hiddenSelf() {
        findViewById<ConstraintLayout>(R.id.cl_play_status)?.visibility = View.INVISIBLE
    }

    override fun showProgressView() {
        // The visibility is written only when it would change. The view is looked up again on each
        // access.
        if (findViewById<ProgressBar>(R.id.pv) != null &&  findViewById<ProgressBar>(R.id.pv)?.visibility != View.VISIBLE) {
            findViewById<ProgressBar>(R.id.pv)?.visibility = View.VISIBLE
        }
    }

    override fun hiddenProgressView() {
        if (findViewById<ProgressBar>(R.id.pv) != null &&  findViewById<ProgressBar>(R.id.pv)?.visibility == View.VISIBLE) {
            findViewById<ProgressBar>(R.id.pv)?.visibility = View.INVISIBLE
        }
    }

    override fun showAddView() {
        // Like the progress bar, this sets iv_add to VISIBLE only when it exists and is not
        // already visible.
        if (findViewById<AppCompatImageView>(R.id.iv_add)!= null &&  findViewById<AppCompatImageView>(R.id.iv_add)?.visibility != View.VISIBLE) {
            findViewById<AppCompatImageView>(R.id.iv_add)?.visibility = View.VISIBLE
        }
    }

    override fun hiddenAddView() {
        if (findViewById<AppCompatImageView>(R.id.iv_add)!= null &&  findViewById<AppCompatImageView>(R.id.iv_add)?.visibility == View.VISIBLE) {
            findViewById<AppCompatImageView>(R.id.iv_add)?.visibility = View.INVISIBLE
        }
    }

    override fun showPauseIcon() {
        findViewById<AppCompatImageView>(R.id.iv_pause)?.visibility = View.VISIBLE
    }

    override fun hiddenPauseIcon() {
        findViewById<AppCompatImageView>(R.id.iv_pause)?.visibility = View.INVISIBLE
    }

    override fun setTipsViewTextVisable(show: Boolean) {
        // GONE removes the label from the constraint layout entirely, unlike the INVISIBLE used
        // for the status container.
        findViewById<AppCompatTextView>(R.id.tv_left_bottom_label)?.visibility = if (show) View.VISIBLE else View.GONE
    }


    override fun showRecordingIcon() {
        findViewById<AppCompatTextView>(R.id.tv_record_time)?.visibility = View.VISIBLE
    }

    override fun hiddenRecordingIcon() {
        findViewById<AppCompatTextView>(R.id.tv_record_time)?.visibility = View.GONE
    }

    override fun refreshRecorderTime(timeOffset: Long) {
        // Milliseconds become whole seconds, then hours, minutes and seconds. For example,
        // 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "01:02:05". An offset
        // of 65,000 ms has zero hours, so it is shown as "01:05". For a negative offset the
        // integer division gives negative parts, and abs drops the sign: -65,000 ms also shows
        // "01:05".
        val time = timeOffset / 1000
        val hours = (time / 3600).toInt()
        val minutes = (time % 3600 / 60).toInt()
        val seconds = (time % 3600 % 60).toInt()
        var text = if (hours > 0) {
            getStringFormat("%02d:%02d:%02d", abs(hours), abs(minutes), abs(seconds))
        } else {
            getStringFormat("%02d:%02d", abs(minutes), abs(seconds))
        }
        findViewById<AppCompatTextView>(R.id.tv_record_time)?.text = text
    }

    override fun showAudioOpeningIcon() {
        findViewById<AppCompatImageView>(R.id.iv_audio)?.visibility = View.VISIBLE
    }

    override fun hiddenAudioOpeningIcon() {
        findViewById<AppCompatImageView>(R.id.iv_audio)?.visibility = View.GONE
    }

    override fun showTalkOpeningIcon() {
        findViewById<AppCompatImageView>(R.id.iv_talk)?.visibility = View.VISIBLE
    }

    override fun hiddenTalkOpeningIcon() {
        findViewById<AppCompatImageView>(R.id.iv_talk)?.visibility = View.GONE
    }

    override fun showErrMsgView(errMsg: String) {
        // The tip is made visible before its text is set. Both steps run at once, not posted.
        findViewById<AppCompatTextView>(R.id.tv_tip)?.visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tv_tip)?.text = errMsg
    }

    override fun hiddenErrMsgView() {
        findViewById<AppCompatTextView>(R.id.tv_tip)?.visibility = View.INVISIBLE
    }

    override fun transBgColor() {
        // Both background methods color only the inner container, so areas of this view outside it
        // keep their own background.
        findViewById<ConstraintLayout>(R.id.cl_play_status)?.setBackgroundColor(ContextCompat.getColor(context, R.color.player_color_bg_loading))
    }

    override fun noTransBgColor() {
        findViewById<ConstraintLayout>(R.id.cl_play_status)?.setBackgroundColor(ContextCompat.getColor(context, R.color.playback_play_no_data))
    }

    override fun setTipsViewTextSize(textSizeId: Int) {
        // getDimension already returns pixels for the current density. Using COMPLEX_UNIT_PX stops
        // the text size from being scaled a second time.
        findViewById<AppCompatTextView>(R.id.tv_tip)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeId))
    }

    override fun setLeftBottomLabelTextSize(textSizeId: Int) {
        findViewById<AppCompatTextView>(R.id.tv_left_bottom_label)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeId))
    }

    override fun showLeftBottomLabel(text: String) {
        // One log line is written when the call is made and one when the posted block runs, so the
        // two can be matched by player id and text.
        TLog.d(simpleClassName(), "setLeftBottomLabel playerId = ${getParentViewId()} text = $text")
        postRun {
            TLog.d(simpleClassName(), "setLeftBottomLabel playerId = ${getParentViewId()}  text = $text postRun")
            findViewById<AppCompatTextView>(R.id.tv_left_bottom_label)?.text = text
        }
    }

    override fun setIconSize(sizeId: Int) {
        // getDimensionPixelOffset truncates the dimension to whole pixels. The casts below need
        // all three icons to exist with ConstraintLayout params, or the call throws.
        val dimensionPixelOffset = resources.getDimensionPixelOffset(sizeId)
        val layoutParamsRecord = (findViewById<AppCompatImageView>(R.id.iv_record)?.layoutParams as ConstraintLayout.LayoutParams)
        val layoutParamsAudio = (findViewById<AppCompatImageView>(R.id.iv_audio)?.layoutParams as ConstraintLayout.LayoutParams)
        val layoutParamsTalk = (findViewById<AppCompatImageView>(R.id.iv_talk)?.layoutParams as ConstraintLayout.LayoutParams)
        layoutParamsRecord.width = dimensionPixelOffset
        layoutParamsRecord.height = dimensionPixelOffset
        layoutParamsAudio.width = dimensionPixelOffset
        layoutParamsAudio.height = dimensionPixelOffset
        layoutParamsTalk.width = dimensionPixelOffset
        layoutParamsTalk.height = dimensionPixelOffset
        // Writing layoutParams back makes each view request a new layout. Changing the shared
        // params object alone would not do that.
        findViewById<AppCompatImageView>(R.id.iv_record)?.layoutParams = layoutParamsRecord
        findViewById<AppCompatImageView>(R.id.iv_audio)?.layoutParams = layoutParamsAudio
        findViewById<AppCompatImageView>(R.id.iv_talk)?.layoutParams = layoutParamsTalk
    }

    override fun setMarginSize(sizeId: Int) {
        // The icons get only end and bottom margins, while the bottom-left label gets the same
        // size on all four sides.
        val dimensionPixelOffset = resources.getDimensionPixelOffset(sizeId)
        val layoutParamsRecord = (findViewById<AppCompatImageView>(R.id.iv_record)?.layoutParams as ConstraintLayout.LayoutParams)
        val layoutParamsAudio = (findViewById<AppCompatImageView>(R.id.iv_audio)?.layoutParams as ConstraintLayout.LayoutParams)
        val layoutParamsTalk = (findViewById<AppCompatImageView>(R.id.iv_talk)?.layoutParams as ConstraintLayout.LayoutParams)
        val layoutParamsLeftBottomLabel = (findViewById<AppCompatTextView>(R.id.tv_left_bottom_label)?.layoutParams as ConstraintLayout.LayoutParams)
        layoutParamsRecord.marginEnd = dimensionPixelOffset
        layoutParamsRecord.bottomMargin = dimensionPixelOffset
        layoutParamsAudio.marginEnd = dimensionPixelOffset
        layoutParamsAudio.bottomMargin = dimensionPixelOffset
        layoutParamsTalk.marginEnd = dimensionPixelOffset
        layoutParamsTalk.bottomMargin = dimensionPixelOffset
        layoutParamsLeftBottomLabel.setMargins(
            dimensionPixelOffset,
            dimensionPixelOffset,
            dimensionPixelOffset,
            dimensionPixelOffset
        )
        findViewById<AppCompatImageView>(R.id.iv_record)?.layoutParams = layoutParamsRecord
        findViewById<AppCompatImageView>(R.id.iv_audio)?.layoutParams = layoutParamsAudio
        findViewById<AppCompatImageView>(R.id.iv_talk)?.layoutParams = layoutParamsTalk
        findViewById<AppCompatTextView>(R.id.tv_left_bottom_label)?.layoutParams = layoutParamsLeftBottomLabel
    }

    override fun changeAddViewSize(isEmptyVideoViewEnable: Boolean) {
        // Nothing changes if iv_add is not in the layout.
        if (findViewById<AppCompatImageView>(R.id.iv_add)!= null) {
            val layoutParamsAdd = (findViewById<AppCompatImageView>(R.id.iv_add)?.layoutParams as ConstraintLayout.LayoutParams)
            // When the empty-video option is enabled, the add icon wraps its drawable. Otherwise
            // it fills its constraints.
            if (isEmptyVideoViewEnable) {
                layoutParamsAdd.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutParamsAdd.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else {
                layoutParamsAdd.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParamsAdd.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            findViewById<AppCompatImageView>(R.id.iv_add)?.layoutParams = layoutParamsAdd
        }
    }

    override fun postRun(block: () -> Unit) {
        // The Boolean returned by post is ignored. The block runs later through the view's
        // handler, and it can be lost if the view is detached before it runs.
        post { block() }
    }
}
