/*
 * Calls the activity's goBack on a click, unless the click falls inside the debounce interval
 * after the last recorded click.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class BackButtonClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        // Zero means no click recorded yet; a negative gap, as when the clock moves back, lets the
        // click through.
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        activity.goBack()
    }
}
