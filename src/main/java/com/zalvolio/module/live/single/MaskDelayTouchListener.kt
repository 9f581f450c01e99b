/*
 * Throttles touch-downs on a view and, for each accepted one, hands a fixed Runnable to the
 * activity's postDelay with a 5000L delay. The last accepted time is kept as a tag on touchView
 * under lastTouchTimeTag, so any listener using that tag on the same view shares one throttle
 * window.
 */
package com.zalvolio.module.live.single

import android.view.MotionEvent
import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastTouchTimeTag

class MaskDelayTouchListener(
    private val touchView: View,
    private val interval: Long,
    private val consumeEvent: Boolean,
    private val activity: SingleLiveLceActivity,
    private val task: Runnable
) : View.OnTouchListener {

    /**
     * Every event returns consumeEvent, throttled or not; with true the view's own onTouchEvent
     * does not run for it.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val now = System.currentTimeMillis()
            val lastTouch = (touchView.getTag(lastTouchTimeTag) as Long?) ?: 0L
            // Zero means no earlier accepted touch. With interval 800 and lastTouch 1000, a down
            // at 1500 is dropped and the tag stays 1000, while a down at 1800 passes; a negative
            // gap is also dropped.
            if (lastTouch != 0L && now - lastTouch < interval) {
                return consumeEvent
            }
            touchView.setTag(lastTouchTimeTag, now)
            // The 5000L is fixed here and does not depend on interval.
            activity.postDelay(true, 5000L, task = task)

        } else if (event.actionMasked == MotionEvent.ACTION_UP) {
        } else if (event.actionMasked == MotionEvent.ACTION_CANCEL) {

        }
        return consumeEvent
    }

}
