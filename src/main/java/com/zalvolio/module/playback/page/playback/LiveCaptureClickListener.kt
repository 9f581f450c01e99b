/*
 * Calls the view model's liveCapture on a click, ignoring clicks within interval ms of the last
 * accepted click.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class LiveCaptureClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        // Zero means nothing recorded; a negative gap passes, and a gap from 0 to below interval
        // returns early.
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        activity.viewModel.liveCapture()
    }
}
