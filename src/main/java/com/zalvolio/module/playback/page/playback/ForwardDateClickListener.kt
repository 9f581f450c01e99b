/*
 * Moves the view model forward a date on a click, dropping clicks that come less than interval ms
 * after the last one.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class ForwardDateClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        // A zero lastClickTime or a negative gap never blocks; only gaps from 0 to below interval
        // do.
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        activity.viewModel.forwardDate()
    }
}
