/*
 * On an accepted touch-down, calls the activity's actionPlayerMask with the isLandspace flag given
 * at construction; downs within interval ms of the last accepted one are ignored. The last
 * accepted time lives in a tag on target keyed by lastTouchTimeTag. Every path returns
 * consumeEvent, so the constructor decides whether the view keeps the gesture.
 */
package com.zalvolio.module.playback.page.playback

import android.view.MotionEvent
import android.view.View
import com.zalvolio.common.ext.lastTouchTimeTag

class MaskTouchDownUpListener(
        private val target: View,
        private val interval: Long,
        private val consumeEvent: Boolean,
        private val activity: PlaybackActivity,
        private val isLandspace: Boolean
) : View.OnTouchListener {
    override fun onTouch(v: View?, ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val lastTouchTime =
                    target.getTag(lastTouchTimeTag) as Long?
            val currentMillis =
                    System.currentTimeMillis()
            // A tag never set reads as null and becomes 0, so a target with no tag passes its
            // first down.
            val last = lastTouchTime ?: 0L
            if (last != 0L && currentMillis - last < interval) {
                return consumeEvent
            }
            target.setTag(lastTouchTimeTag, currentMillis)
            activity.actionPlayerMask(isLandspace)
        } else if (ev.actionMasked == MotionEvent.ACTION_UP
                || ev.actionMasked == MotionEvent.ACTION_CANCEL
        ) {

        }
        return consumeEvent
    }
}
