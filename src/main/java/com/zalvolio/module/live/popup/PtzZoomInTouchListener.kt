/*
 * Turns a press on targetView into a continuous zoom-in. A down event starts PTZCMD_ZOOMIN through
 * popup.viewModel, an up or cancel event sends PTZCMD_STOP, and every event returns consumeEvent.
 */
package com.zalvolio.module.live.popup

import android.view.MotionEvent
import android.view.View

import com.sdk.deviceaccess.cons.PtzCmd
import com.zalvolio.common.ext.lastTouchTimeTag

class PtzZoomInTouchListener(
        val targetView: View,
        val interval: Long,
        val consumeEvent: Boolean,
        val popup: PTZBottomPopup
) : View.OnTouchListener {
    override fun onTouch(v: View?, it: MotionEvent): Boolean {
        when {
            it.actionMasked == MotionEvent.ACTION_DOWN -> {
                val now = System.currentTimeMillis()
                // The last accepted press time is kept as a tag on targetView, so each view
                // debounces on its own; no tag reads as 0.
                val lastDownTime = targetView.getTag(lastTouchTimeTag) as Long? ?: 0L
                // A press within interval of the last accepted one sends nothing and still returns
                // consumeEvent. A negative gap also counts as too soon.
                if (lastDownTime != 0L && now - lastDownTime < interval) return consumeEvent
                // The tag is updated only for accepted presses. With an interval of 200, a press
                // 150 ms after an accepted one is dropped, and one 250 ms after it is sent.
                targetView.setTag(lastTouchTimeTag, now)


                popup.viewModel?.ptzControl(PtzCmd.PTZCMD_ZOOMIN)
            }
            // Release or cancel always sends PTZCMD_STOP, even when the matching press was
            // dropped as a repeat.
            it.actionMasked == MotionEvent.ACTION_UP || it.actionMasked == MotionEvent.ACTION_CANCEL -> {
                popup.viewModel?.ptzControl(PtzCmd.PTZCMD_STOP)
            }
        }
        return consumeEvent
    }
}
