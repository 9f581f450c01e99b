/*
 * Calls openResolutionWindow on the activity, then posts task on targetView after delay, ignoring
 * clicks within interval ms of lastClickTime.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 间隔时间内的重复点击将被忽略
 */
class ResolutionClickListener constructor(private val interval: Long, private val targetView: View, private val delay:Long, private val task:Runnable, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime: Long =System.currentTimeMillis()
        if (lastClickTime == 0L || clickTime - lastClickTime >= interval || clickTime - lastClickTime < 0) {
            lastClickTime = clickTime
            activity.openResolutionWindow()
            // Runs only after the window call and only on accepted clicks, so a dropped click
            // schedules nothing.
            targetView.postDelay(true, delay, task = task)
        }
    }
}
