/*
 * Handles the audio button of the single live page. An accepted click closes any bottom popup and
 * asks the view model to change audio based on the current play and audio states. It shows a toast
 * on refusal or failure, then hands task to targetView after delay ms. The throttle reads and
 * writes the imported lastClickTime, and the stamp is set before any work, so it is kept even when
 * the change fails.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.module.live.R

class AudioToggleClickListener(val interval: Long,
                               val targetView: View,
                               val delay: Long,
                               val task: Runnable,
                               val activity: SingleLiveLceActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Drop a click within interval ms of the last accepted one. A zero time means no click
        // yet, and a negative gap is accepted. With interval 500 and last 1000, 1300 is dropped
        // and 1500 taken.
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        lastClickTime = now

        // Closed first, so the popup is gone before the audio change or its toast.
        activity.curBottomPopup?.dismiss()
        val audioStatus = (activity.viewModel.channelAudioStatusLd.value ?: false)
        // Audio can be toggled while playing, or turned off when already on. A null audio value
        // counts as off.
        if (activity.viewModel.channelPlayStatusLd.value == true || audioStatus) {
            // The current status is passed in as it is; a false return is taken as failure.
            val resultOk = activity.viewModel.changeAudioStatus(audioStatus)
            if (!resultOk) {
                ToastUtils.show(R.string.common_operate_fail)  //操作失败
            }
        } else {
            ToastUtils.show(R.string.common_current_device_no_play) //当前设备未播放，无法此操作
        }

        // Runs after every accepted click, even after a toast.
        targetView.postDelay(true, delay, task = task)
    }
}
