/*
 * Asks the playback view model to run playbackBack10 for each click that passes the throttle on
 * the imported lastClickTime. No popup is closed and no task is posted.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

/**
 * 间隔时间内的重复点击将被忽略
 */
class BackTenSecondsClickListener constructor(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime: Long =System.currentTimeMillis()
        // With interval 500 and the last click at 1000, a click at 1300 is dropped and one at 1500
        // runs.
        if (lastClickTime == 0L || clickTime - lastClickTime >= interval || clickTime - lastClickTime < 0) {
            // Stamped first, so clicks in the next interval ms are ignored.
            lastClickTime = clickTime
            activity.viewModel.playbackBack10()
        }
    }
}
