/*
 * Calls openResolutionWindowLandspace on the activity, then posts task on targetView after delay,
 * ignoring clicks that come within interval ms of lastClickTime.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 间隔时间内的重复点击将被忽略
 */
class ResolutionLandscapeClickListener constructor(private val interval: Long, private val targetView: View, private val delay:Long, private val task:Runnable, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime: Long =System.currentTimeMillis()
        // Example: with interval 300 and lastClickTime 2000, a click at 2200 does nothing and one
        // at 2300 calls the window method.
        if (lastClickTime == 0L || clickTime - lastClickTime >= interval || clickTime - lastClickTime < 0) {
            lastClickTime = clickTime
            activity.openResolutionWindowLandspace()
            targetView.postDelay(true, delay, task = task)
        }
    }
}
