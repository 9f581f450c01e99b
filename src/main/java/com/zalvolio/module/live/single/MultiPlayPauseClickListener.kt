/*
 * Toggles play and pause for the live page. An accepted click dismisses the bottom popup, stops
 * any recording and reads the play status. It then calls changePauseStatus(true) to pause a
 * playing channel or changePauseStatus(false) to resume, showing a toast on failure, and finally
 * hands task to targetView after delay ms. The view model is fetched through
 * SingleLiveLceActivity.getViewModel on each use.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.module.live.R

/**
 * 播放暂停按钮
 */
class MultiPlayPauseClickListener(
    private val interval: Long,
    private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // A click within interval ms of the imported lastClickTime is dropped; a zero stamp or a
        // negative gap lets it through. With interval 500 and the last click at 1000, a click at
        // 1300 is dropped and one at 1600 is accepted.
        if (lastClickTime != 0L && (currentTime - lastClickTime < interval) && (currentTime.minus(
                lastClickTime
            )) >= 0
        ) return
        lastClickTime = currentTime
        run {
            activity.curBottomPopup?.dismiss()
            // Recording is stopped before either pause or play.
            SingleLiveLceActivity.getViewModel(activity).stopRecord()
            // A null status counts as not playing, so the click asks to resume with
            // changePauseStatus(false).
            val mIsChannelPlaying =
                SingleLiveLceActivity.getViewModel(activity).channelPlayStatusLd.value ?: false
            // A status of true pauses the channel; false or null resumes it.
            if (mIsChannelPlaying) {
                //停止
                val resultOk =
                    SingleLiveLceActivity.getViewModel(activity).changePauseStatus(true)
                // A false result shows the failure toast; task is still posted afterwards.
                if (!resultOk)
                    ToastUtils.show(R.string.common_operate_fail)
            } else {
                //播放
                val resultOk =
                    SingleLiveLceActivity.getViewModel(activity).changePauseStatus(false)
                if (!resultOk)
                    ToastUtils.show(R.string.common_operate_fail)
            }
        }
        targetView.postDelay(true, delay, task = task)
    }
}
