/*
 * Throttles touch-downs and, for each accepted one, calls the activity's actionPlayerMask with the
 * isLandspace value fixed at construction. The accepted time is stored as a tag on touchView, not
 * on v, so the window is tied to that view and shared with any other listener keyed on
 * lastTouchTimeTag there.
 */
package com.zalvolio.module.live.single

import android.view.MotionEvent
import android.view.View
import com.zalvolio.common.ext.lastTouchTimeTag

class MaskPlayerTouchListener(
    private val touchView: View,
    private val interval: Long,
    private val consumeEvent: Boolean,
    private val activity: SingleLiveLceActivity,
    private val isLandspace: Boolean
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val now = System.currentTimeMillis()
            val lastTouch = (touchView.getTag(lastTouchTimeTag) as Long?) ?: 0L
            // A dropped down leaves the tag unchanged, so repeated taps do not extend the window:
            // with interval 500 and tag 2000, downs at 2300 and 2400 are dropped and one at 2500
            // passes.
            if (lastTouch != 0L && now - lastTouch < interval) {
                return consumeEvent
            }
            touchView.setTag(lastTouchTimeTag, now)
            activity.actionPlayerMask(isLandspace)

        } else if (event.actionMasked == MotionEvent.ACTION_UP) {

        } else if (event.actionMasked == MotionEvent.ACTION_CANCEL) {

        }
        // The same value is returned for every action, so consumeEvent alone decides whether the
        // view's onTouchEvent also sees the event.
        return consumeEvent
    }

}
