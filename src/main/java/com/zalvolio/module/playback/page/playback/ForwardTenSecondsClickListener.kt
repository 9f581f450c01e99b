/*
 * Calls the view model's playbackForward10 on a click, unless it comes within interval ms of the
 * last accepted click.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class ForwardTenSecondsClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        // Dropped clicks return early without touching lastClickTime, so only accepted clicks
        // reset the window.
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        activity.viewModel.playbackForward10()
    }
}
