/*
 * Moves the view model back a date on a click, ignoring clicks within interval ms of the last
 * recorded click.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class BackDateClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        // Only a gap from 0 up to interval minus one is dropped; a lastClickTime of zero means
        // none is recorded yet.
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        activity.viewModel.backDate()
    }
}
