/*
 * Calls playbackBack10 on the activity's view model, then posts task on targetView after delay,
 * unless the click comes within interval ms of lastClickTime.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 间隔时间内的重复点击将被忽略
 */
class BackTenSecondsLandscapeClickListener constructor(private val interval: Long, private val targetView: View, private val delay:Long, private val task:Runnable, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime: Long =System.currentTimeMillis()
        // Example: with interval 500 and lastClickTime 1000, a click at 1300 is ignored and one at
        // 1500 runs.
        if (lastClickTime == 0L || clickTime - lastClickTime >= interval || clickTime - lastClickTime < 0) {
            lastClickTime = clickTime
            activity.viewModel.playbackBack10()
            targetView.postDelay(true, delay, task = task)
        }
    }
}
