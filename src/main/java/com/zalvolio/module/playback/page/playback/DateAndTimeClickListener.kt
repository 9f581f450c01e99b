/*
 * Opens the activity's date and time view on a click, ignoring clicks within interval ms of the
 * last accepted one.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class DateAndTimeClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        // For interval 300 and a last click at 2000, clicks at 2000 through 2299 are dropped and
        // 2300 passes.
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        activity.openDateAndTimeView()
    }
}
