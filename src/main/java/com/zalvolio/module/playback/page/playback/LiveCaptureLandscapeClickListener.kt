/*
 * Calls liveCapture on the activity's view model, then posts task on targetView after delay,
 * unless fewer than interval ms have passed since lastClickTime.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 间隔时间内的重复点击将被忽略
 */
class LiveCaptureLandscapeClickListener constructor(private val interval: Long, private val targetView: View, private val delay:Long, private val task:Runnable, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime: Long =System.currentTimeMillis()
        // Example: with interval 1000 and lastClickTime 5000, a click at 5999 is dropped and one
        // at 6000 passes, since the check uses >=.
        if (lastClickTime == 0L || clickTime - lastClickTime >= interval || clickTime - lastClickTime < 0) {
            lastClickTime = clickTime
            activity.viewModel.liveCapture()
            targetView.postDelay(true, delay, task = task)
        }
    }
}
