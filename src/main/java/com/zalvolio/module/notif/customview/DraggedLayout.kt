/*
 * Slides a banner in and out by changing translationY, and lets an upward drag dismiss it. open
 * and close animate through slideTo, which reports each frame to the listener through reportDrag.
 * Touch handling takes an upward move past the touch slop away from child views and follows the
 * finger upward. On release, the banner either slides out and calls onClose or snaps back. closed
 * stops further drag handling once the banner is leaving, and open clears it.
 */
package com.zalvolio.module.notif.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Root of the in-app notification banner. open() slides it in from above the top edge; the user
 * can drag it up, and a drag past a third of its height closes it and reports onClose. A tap (no
 * drag) is an ordinary click.
 */
class DraggedLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnCloseListener {
        fun onClose()
        fun onOpen()
        fun onDrag(y: Int, percent: Float, isScrollUp: Boolean)
    }

    private var enableDrag = true
    private var dismissOnTouchOutside = false
    private var listener: OnCloseListener? = null
    /**
     * The platform's minimum finger travel, in pixels, before a move counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawY = 0f
    private var dragging = false
    private var closed = false
    private var animator: ValueAnimator? = null

    fun setEnableDrag(enable: Boolean) {
        enableDrag = enable
    }

    fun setDismissOnTouchOutside(dismiss: Boolean) {
        dismissOnTouchOutside = dismiss
    }

    fun setOnCloseListener(l: OnCloseListener?) {
        listener = l
    }

    /** Distance that moves the banner fully out above the top edge. */
    private fun hiddenOffset(): Float = -(height + top).toFloat().coerceAtLeast(1f)

    fun open() {
        closed = false
        // Posted so that height and top are laid out before the hidden offset is computed. A
        // banner that has already moved keeps its translationY and slides from there.
        post {
            if (translationY == 0f) translationY = hiddenOffset()
            slideTo(0f) { listener?.onOpen() }
        }
    }

    fun close() {
        // Repeated close calls are ignored. This path reports no onClose; only a drag release
        // does.
        if (closed) return
        closed = true
        slideTo(hiddenOffset(), null)
    }

    private fun slideTo(target: Float, end: (() -> Unit)?) {
        // A running slide is cancelled so that two animators never write translationY at once.
        // Android's Animator still calls onAnimationEnd after a cancel, so the cancelled slide's
        // end callback runs.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(translationY, target).setDuration(250).apply {
            addUpdateListener {
                val y = it.animatedValue as Float
                translationY = y
                // Upward is reported for slides toward a hidden target, so open reports false and
                // close reports true.
                reportDrag(y, target < 0f)
            }
            if (end != null) addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) = end()
            })
            start()
        }
    }

    private fun reportDrag(y: Float, isScrollUp: Boolean) {
        // hidden is height plus top, at least 1, which keeps the division defined. With height 200
        // and top 40, a y of -120 reports 0.5; fully shown gives 1 and fully hidden gives 0.
        val hidden = -hiddenOffset()
        listener?.onDrag(y.toInt(), 1f - abs(y) / hidden, isScrollUp)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableDrag) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawY = ev.rawY
                dragging = false
            }
            // Only upward travel counts. With the finger down at 500 and a slop of 24, a move to
            // 470 starts a drag; a move to 520 never does.
            MotionEvent.ACTION_MOVE -> if (downRawY - ev.rawY > touchSlop) dragging = true
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the banner is closed or drag is off, the touch gets plain FrameLayout handling.
        if (!enableDrag || closed) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawY = event.rawY
                dragging = false
                // Passed on so the base class can still turn a tap into a click.
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downRawY
                if (!dragging && -dy > touchSlop) {
                    dragging = true
                    // ends the pending tap in the base class, so a drag is never a click
                    super.onTouchEvent(MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL })
                }
                if (dragging) {
                    // Capped at 0, so dragging down never moves the banner below its open
                    // position.
                    translationY = dy.coerceAtMost(0f)
                    reportDrag(translationY, true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return super.onTouchEvent(event)
                dragging = false
                // A release with more than a third of the height out closes the banner. With
                // height 300, a release at -120 slides it out and calls onClose; a release at -80
                // snaps it back.
                if (-translationY > height / 3f) {
                    closed = true
                    slideTo(hiddenOffset()) { listener?.onClose() }
                } else {
                    slideTo(0f, null)
                }
            }
        }
        return true
    }
}
