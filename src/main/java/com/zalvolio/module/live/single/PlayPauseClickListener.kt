/*
 * Toggles pause for the live page through a throttled click. It closes the bottom popup, passes
 * the current play status to changePauseStatus and shows a toast when that returns false. It then
 * hands task to targetView after delay ms.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.module.live.R

class PlayPauseClickListener(val interval: Long,
                             val targetView: View,
                             val delay: Long,
                             val task: Runnable,
                             val activity: SingleLiveLceActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Drop a click within interval ms of the last accepted one. A zero time means none yet,
        // and a negative gap is accepted.
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        // Stamped before the change, so a failed attempt still blocks repeats within interval.
        lastClickTime = now

        // Dismissed first, so the popup is gone before any toast shows.
        activity.curBottomPopup?.dismiss()
        // A null play status counts as paused, so the call asks to play.
        val channelPlayStatusLd = (activity.viewModel.channelPlayStatusLd.value ?: false)
        //暂停后，点击变为播放，如果是播放状态时点击就变为暂停
        val resultOk =
            activity.viewModel.changePauseStatus(channelPlayStatusLd)
        if (!resultOk) {
            ToastUtils.show(R.string.common_operate_fail)  //操作失败
        }
        // Runs after every accepted click, even when the change failed.
        targetView.postDelay(true, delay, task = task)
    }
}
