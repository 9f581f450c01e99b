/*
 * Calls the activity's gotoLive on a click, skipping clicks that come sooner than interval ms
 * after the last recorded one.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class GoLiveClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        // A gap of exactly interval ms passes; with interval 500, clicks 499 ms apart are dropped.
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        activity.gotoLive()
    }
}
