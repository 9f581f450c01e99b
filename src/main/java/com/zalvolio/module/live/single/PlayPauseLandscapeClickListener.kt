/*
 * Handles the play/pause click in landscape. An accepted click closes the bottom popup, stops
 * recording, then calls changePauseStatus with the current play status. It shows a toast on a
 * false result and then hands task to targetView after delay ms.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.module.live.R

class PlayPauseLandscapeClickListener(
    private val interval: Long, private val targetView: View,
    private val delay: Long,
    private val task: Runnable,
    private val activity: SingleLiveLceActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // A click within interval ms of the imported lastClickTime is dropped; zero means none
        // recorded, and a negative gap is accepted. With interval 500 and the last click at 1000,
        // a click at 1400 is dropped.
        if (lastClickTime != 0L && (mCurrentClickTime - lastClickTime < interval) && ((mCurrentClickTime - lastClickTime) >= 0)) {
            return
        }
        lastClickTime = mCurrentClickTime
        // 开始处理事件
        activity.curBottomPopup?.dismiss()
        // Recording stops before the status change, even when that change then fails.
        activity.viewModel.stopRecord()
        val playStatus =
            activity.viewModel.channelPlayStatusLd.value ?: false
        // The current status is passed unchanged; a missing status counts as false.
        val ret = activity.viewModel.changePauseStatus(playStatus)
        if (!ret) {
            ToastUtils.show(R.string.common_operate_fail)
        }
        // Posted after delay even when changePauseStatus fails and the toast is shown.
        targetView.postDelay(true, delay, task = task)

    }


}
