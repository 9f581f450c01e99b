/*
 * On a click that passes the debounce check, sets the view model's pause and download status to
 * true, then calls startDownLoad on the activity's timer bar.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.common.ext.lastClickTime

class StartDownloadClickListener(private val interval: Long, private val activity: PlaybackActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        // Both statuses are changed before the timer bar is told to start.
        activity.viewModel.changePauseStatus(true)
        activity.viewModel.changeDownloadStatus(true)
        activity.timerBar.startDownLoad()
    }
}
