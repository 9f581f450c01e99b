/*
 * Calls openChangeSpeedWindowLandspace on the activity, then posts task on targetView after delay,
 * skipping clicks within interval ms of lastClickTime.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 间隔时间内的重复点击将被忽略
 */
class ChangeSpeedLandscapeClickListener constructor(private val interval: Long, private val targetView: View, private val delay:Long, private val task:Runnable, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime: Long =System.currentTimeMillis()
        // A lastClickTime of 0 means no earlier click, and a negative gap, as when the system
        // clock is set back, is accepted instead of blocking clicks.
        if (lastClickTime == 0L || clickTime - lastClickTime >= interval || clickTime - lastClickTime < 0) {
            lastClickTime = clickTime
            activity.openChangeSpeedWindowLandspace()
            targetView.postDelay(true, delay, task = task)
        }
    }
}
