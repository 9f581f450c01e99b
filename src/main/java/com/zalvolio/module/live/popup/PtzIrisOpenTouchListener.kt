/*
 * Turns a press on targetView into a continuous iris-open movement. A down event starts
 * PTZCMD_IRISOPEN through popup.viewModel, and an up or cancel event sends PTZCMD_STOP. Because
 * every event returns consumeEvent, a value of true keeps the view from doing its own click
 * handling.
 */
package com.zalvolio.module.live.popup

import android.view.MotionEvent
import android.view.View

import com.sdk.deviceaccess.cons.PtzCmd
import com.zalvolio.common.ext.lastTouchTimeTag

/**
 * 针对触摸事件
 * @property targetView View
 * @property interval Long
 * @property consumeEvent Boolean
 * */
class PtzIrisOpenTouchListener(
        val targetView: View,
        val interval: Long,
        val consumeEvent: Boolean,
        val popup: PTZBottomPopup
) : View.OnTouchListener {
    /**
     * Events other than down, up and cancel do nothing and only return consumeEvent.
     */
    override fun onTouch(v: View?, it: MotionEvent): Boolean {
        when {
            it.actionMasked == MotionEvent.ACTION_DOWN -> {
                val now = System.currentTimeMillis()
                // The last accepted press time is kept as a tag on targetView, so each view
                // debounces on its own; no tag reads as 0.
                val lastDownTime = targetView.getTag(lastTouchTimeTag) as Long? ?: 0L
                // A press within interval of the last accepted one sends nothing but still returns
                // consumeEvent.
                if (lastDownTime != 0L && now - lastDownTime < interval) return consumeEvent
                // The tag is updated only for accepted presses. With an interval of 200, a press
                // 150 ms after an accepted one is dropped, and one 250 ms after it is sent,
                // because the dropped press did not move the mark. A negative gap also counts as
                // too soon.
                targetView.setTag(lastTouchTimeTag, now)


                popup.viewModel?.ptzControl(PtzCmd.PTZCMD_IRISOPEN)
            }
            // Release or cancel always sends PTZCMD_STOP, even when the matching press was
            // dropped.
            it.actionMasked == MotionEvent.ACTION_UP || it.actionMasked == MotionEvent.ACTION_CANCEL -> {
                popup.viewModel?.ptzControl(PtzCmd.PTZCMD_STOP)
            }
        }
        return consumeEvent
    }
}
