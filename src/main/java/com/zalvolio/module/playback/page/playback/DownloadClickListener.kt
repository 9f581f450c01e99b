/*
 * Turns a debounced click into a download task for the chosen time span. It checks that the span
 * holds recorded clips, that the device is connected and that the network is up, each failed check
 * showing its own toast and stopping there. Otherwise it builds a DownloadInfo from the view
 * model's query info and download times and hands it to DownloadManager, whose returned id picks
 * the final toast.
 */
package com.zalvolio.module.playback.page.playback

import android.view.View
import com.sdk.deviceaccess.cons.ConnectStatus
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.module.db.download.DownloadInfo
import com.zalvolio.module.download.manager.DownloadManager
import com.zalvolio.module.playback.R
import com.zalvolio.module.playback.widget.timeruler.utils.isValidDownload

class DownloadClickListener(private val interval: Long, private val activity: PlaybackActivity) : View.OnClickListener  {
    override fun onClick(v: View?) {
        val currentMillis = System.currentTimeMillis()
        if (lastClickTime != 0L && currentMillis - lastClickTime < interval && currentMillis - lastClickTime >= 0) {
            return
        }
        lastClickTime = currentMillis
        // Start and end are passed as offsets from dayTime and checked against videoClips; any
        // nonzero result is treated as no data in that period.
        if (isValidDownload(
                        activity.viewModel.downLoadStartTime - activity.viewModel.dayTime,
                        activity.viewModel.downLoadEndTime - activity.viewModel.dayTime,
                        activity.viewModel.videoClips
                ) != 0) {
            ToastUtils.show(R.string.common_current_period_no_data)
        } else {
            if (activity.viewModel.getConnectStatus() != ConnectStatus.CONNECTED) {
                ToastUtils.show(R.string.common_status_offline)
            } else if (appViewModel.networkConnected.value != true) {
                ToastUtils.show(R.string.frame_lce_error_net_exception)
            } else {
                val info = DownloadInfo()
                info.chIndex = activity.viewModel.getPlaybackQueryInfo().channelInfo.chlIndex
                // A missing channel name or device serial becomes an empty string.
                info.chlName = activity.viewModel.getPlaybackQueryInfo().channelInfo.channelName ?: ""
                info.devId = activity.viewModel.getPlaybackQueryInfo().channelInfo.deviceSn ?: ""
                info.recordEndTime = activity.viewModel.downLoadEndTime
                info.recordStartTime = activity.viewModel.downLoadStartTime
                info.recordType = activity.viewModel.getPlaybackQueryInfo().recordType
                info.streamType = activity.viewModel.getPlaybackQueryInfo().streamType
                val taskId = DownloadManager.addTask(info)

                val binding = activity.bindingOne
                // The download icon is shown whatever addTask returns.
                binding.clIconDownload.visibility = View.VISIBLE
                // -2 shows the task limit toast and a positive id the success toast; 0, -1 and
                // other negatives show no toast.
                if (taskId == -2L) {
                    ToastUtils.show(R.string.common_download_task_limit_tips)
                } else if (taskId > 0) {
                    ToastUtils.show(R.string.common_download_add_success)
                }
            }
        }
    }
}
