/*
 * Handles the audio button in landscape playback. A click passes when lastClickTime is zero, when
 * interval ms or more have passed, or when the clock has moved back. It dismisses the bottom popup
 * and calls changeAudioStatus with the current audio state if a channel is playing or audio is on.
 * Otherwise, or on failure, it shows a toast, then hands task to targetView after delay ms.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.module.playback.R

/**
 * 间隔时间内的重复点击将被忽略
 */
class AudioToggleLandscapeClickListener constructor(private val interval: Long, private val targetView: View, private val delay:Long, private val task:Runnable, private val activity: PlaybackActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime: Long =System.currentTimeMillis()
        if (lastClickTime == 0L || clickTime - lastClickTime >= interval || clickTime - lastClickTime < 0) {
            // The stamp is set before the action, so a repeat within the interval is ignored even
            // if the toggle fails.
            lastClickTime = clickTime
            activity.curBottomPopup?.dismiss()
            // A null audio status counts as off.
            val audioStatus = activity.viewModel.channelAudioStatusLd.value == true
            // Audio can be switched off even when nothing is playing.
            if (activity.viewModel.channelPlayStatusLd.value == true || audioStatus){
                // The current state is passed in; a false return from the view model means the
                // change failed.
                val flag = activity.viewModel.changeAudioStatus(audioStatus)
                if (!flag){
                    ToastUtils.show(R.string.common_operate_fail)
                }
            }else{
                ToastUtils.show(R.string.common_current_device_no_play)
            }
            // Runs on every accepted click, whatever the audio outcome.
            targetView.postDelay(true, delay, task = task)
        }
    }
}
