/*
 * Starts or stops recording on the live page from a throttled click. When not recording, it stamps
 * activity.lastRecordTime and asks the view model to record. When already recording, it asks again
 * only once 2500 ms have passed since that stamp. Every accepted click then hands task to
 * targetView after delay ms, even when a stop was refused.
 */
package com.zalvolio.module.live.single

import android.view.View
import com.zalvolio.base.ext.postDelay
import com.zalvolio.common.ext.lastClickTime

class RecordClickListener(val interval: Long,
                          val targetView: View,
                          val delay: Long,
                          val task: Runnable,
                          val activity: SingleLiveLceActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Drop a click within interval ms of the last accepted one. Zero means none yet.
        if (lastClickTime != 0L && now - lastClickTime < interval && now - lastClickTime >= 0L) {
            return
        }
        lastClickTime = now

        // Throws if recording holds no value.
        if (activity.viewModel.recording.value!!) {
            // A recording stops at least 2500 ms after its start stamp. Started at 10000, a click
            // at 11000 does nothing and one at 12500 stops it.
            if (activity.lastRecordTime == 0L || now - activity.lastRecordTime >= 2500L) {
                //通知录制状态
                activity.viewModel.record()
            }
        } else {
            // Stamp the start before asking to record.
            activity.lastRecordTime = now
            //通知录制状态
            activity.viewModel.record()
        }

        targetView.postDelay(true, delay, task = task)
    }
}
