/*
 * On each touch-down that passes the interval check, hands task to the activity's postDelay with a
 * 5000 ms delay. The last accepted down time is stored as a tag on target keyed by
 * lastTouchTimeTag, not in a field, so it stays with the view.
 */
package com.zalvolio.module.playback.page.playback

import android.view.MotionEvent
import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastTouchTimeTag

class MaskTouchDelayTaskListener(private val target: View, private val interval: Long, private val consumeEvent: Boolean, private val activity: PlaybackActivity,  private val task: Runnable
) : View.OnTouchListener {
    override fun onTouch(v: View?, ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val lastTouchTime =
                    target.getTag(lastTouchTimeTag) as Long?
            val currentMillis =
                    System.currentTimeMillis()
            val last = lastTouchTime ?: 0L
            // With interval 400 and a tagged time of 1000, a down at 1399 is dropped and one at
            // 1400 passes.
            if (last != 0L && currentMillis - last < interval) {
                return consumeEvent
            }
            target.setTag(lastTouchTimeTag, currentMillis)
            activity.postDelay(true, 5000L, task = task)
        } else if (ev.actionMasked == MotionEvent.ACTION_UP
                || ev.actionMasked == MotionEvent.ACTION_CANCEL
        ) {

        }
        // Returning consumeEvent for all actions lets the constructor choose whether the view
        // keeps receiving the gesture.
        return consumeEvent
    }
}
