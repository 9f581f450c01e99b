/*
 * Throttles touch-downs on target and passes task to the activity's postDelay on each one that
 * gets through. The time of the last accepted down is kept as a tag on target under
 * lastTouchTimeTag, so listeners sharing that view and tag share the window. Every event returns
 * consumeEvent.
 */
package com.zalvolio.module.playback.page.playback

import android.view.MotionEvent
import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastTouchTimeTag

class MaskTouchDelayListener(private val target: View, private val interval: Long, private val consumeEvent: Boolean, private val activity: PlaybackActivity,  private val task: Runnable
) : View.OnTouchListener {
    override fun onTouch(v: View?, ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val lastTouchTime =
                    target.getTag(lastTouchTimeTag) as Long?
            val currentMillis =
                    System.currentTimeMillis()
            val last = lastTouchTime ?: 0L
            // A missing tag reads as 0 and passes; any gap under interval ms, with no lower bound,
            // is dropped.
            if (last != 0L && currentMillis - last < interval) {
                return consumeEvent
            }
            target.setTag(lastTouchTimeTag, currentMillis)
            // The delay is a fixed 5000 ms, independent of interval.
            activity.postDelay(true, 5000L, task = task)
        } else if (ev.actionMasked == MotionEvent.ACTION_UP
                || ev.actionMasked == MotionEvent.ACTION_CANCEL
        ) {

        }
        return consumeEvent
    }
}
