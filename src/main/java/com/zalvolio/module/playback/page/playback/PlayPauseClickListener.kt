/*
 * Dismisses curBottomPopup, reads the current value of channelPlayStatusEnumLd and passes it to
 * changePlayStatus, then posts task on targetView after delay; repeat clicks within interval ms
 * are ignored.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

/**
 * 间隔时间内的重复点击将被忽略
 */
class PlayPauseClickListener constructor(private val interval: Long, private val targetView: View, private val delay:Long, private val task:Runnable, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime: Long =System.currentTimeMillis()
        if (lastClickTime == 0L || clickTime - lastClickTime >= interval || clickTime - lastClickTime < 0) {
            lastClickTime = clickTime
            activity.curBottomPopup?.dismiss()
            // Read at click time; it is null if the LiveData was never set, and is passed on
            // unchanged.
            val channelPlayStatusEnum = activity.viewModel.channelPlayStatusEnumLd.value
            activity.viewModel.changePlayStatus(channelPlayStatusEnum)
            targetView.postDelay(true, delay, task = task)
        }
    }
}
