/*
 * Calls the activity's goBack on a click, dropping clicks that come sooner than interval ms after
 * the last recorded one.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class BackClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        // With interval 500 and lastClickTime 1000, a click at 1300 is dropped, while one at 1600
        // runs and is recorded.
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        activity.goBack()
    }
}
