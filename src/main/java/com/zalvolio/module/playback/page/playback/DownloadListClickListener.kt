/*
 * Navigates through ARouter to the "/Download/DownLoadActivity" path when clicked, dropping any
 * click that falls within interval ms of lastClickTime.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.common.ext.lastClickTime

/**
 * 间隔时间内的重复点击将被忽略
 */
class DownloadListClickListener constructor(private val interval: Long) : View.OnClickListener {
    override fun onClick(v: View) {
        val clickTime: Long =System.currentTimeMillis()
        if (lastClickTime == 0L || clickTime - lastClickTime >= interval || clickTime - lastClickTime < 0) {
            // The time is recorded only for accepted clicks, so dropped clicks don't extend the
            // wait.
            lastClickTime = clickTime
            ARouter.getInstance().build("/Download/DownLoadActivity").navigation()
        }
    }
}
