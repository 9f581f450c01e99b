/*
 * Opens the activity's record type window on a click, skipping clicks that come within interval ms
 * of the last accepted one.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class RecordTypeClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        // Zero means no click recorded; only a gap from 0 to below interval is dropped.
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        activity.openRecordTypeWindow()
    }
}
