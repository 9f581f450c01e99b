/*
 * Shows a list of DownloadInfo records as RecyclerView rows, each with a task name, a read-only
 * progress bar, a percentage label, and a color, message and retry button chosen by status. The
 * adapter keeps the list object passed to its constructor and reads rows from it by position.
 * updateList empties and refills that same list and redraws every row, while updateItem replaces
 * one matched record and redraws only its row. The close and retry buttons of a row hand the
 * record bound to that row to DownloadManager.
 */
package com.zalvolio.module.download.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sdk.logsdk.TLog
import com.sdk.mediacore.utils.simpleClassName
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.db.download.DownloadInfo
import com.zalvolio.module.download.R
import com.zalvolio.module.download.databinding.ItemDownloadListBinding
import com.zalvolio.module.download.manager.DownloadManager

/**
 * context is used only to look up colors and strings; list is read by position in onBindViewHolder
 * and changed in place by the update methods.
 */
class DownloadAdapter(var context: Context, var list: MutableList<DownloadInfo>) : RecyclerView.Adapter<DownloadAdapter.MyHolder>() {
    class MyHolder(val binding: ItemDownloadListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemDownloadListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val info = list[position]
        TLog.d(simpleClassName(),"info progress = ${info.progress} , statue = ${info.downloadStatus}")
        holder.binding.tvDownloadName.text = info.taskName
        // The listener consumes every touch event, so the user cannot drag the progress bar; it
        // moves only through setProgress below.
        holder.binding.sbProgress.setOnTouchListener { _, _ -> true }
        // Statuses 2 and 3 are failures and show the retry button
        when(info.downloadStatus){
            // Each branch sets all four color, text and visibility properties because row views
            // are reused, and a skipped property would keep the value from the record bound
            // before.
            0 -> {
                holder.binding.tvProgress.setTextColor(context.resources.getColor(R.color.common_text_hint_color))
                holder.binding.sbProgress.setProgressColor(context.resources.getColor(R.color.common_text_hint_color))
                // isInvisible hides the retry button but keeps its layout space, so the row does
                // not shift between statuses.
                holder.binding.ivDownload.isInvisible = true
                holder.binding.tvDownloadDis.setTextColor(context.resources.getColor(R.color.common_text_hint_color))
                holder.binding.tvDownloadDis.text = ""
            }
            1 -> {
                holder.binding.tvProgress.setTextColor(context.resources.getColor(R.color.common_color_item_text_selected))
                holder.binding.sbProgress.setProgressColor(context.resources.getColor(R.color.common_color_item_text_selected))
                holder.binding.ivDownload.isInvisible = true
                holder.binding.tvDownloadDis.setTextColor(context.resources.getColor(R.color.common_color_item_text_selected))
                holder.binding.tvDownloadDis.text = ""
            }
            2 -> {
                holder.binding.tvProgress.setTextColor(context.resources.getColor(R.color.common_mark))
                holder.binding.sbProgress.setProgressColor(context.resources.getColor(R.color.common_mark))
                holder.binding.ivDownload.isVisible = true
                holder.binding.tvDownloadDis.setTextColor(context.resources.getColor(R.color.common_mark))
                holder.binding.tvDownloadDis.text = context.resources.getString(R.string.common_download_status_failed)
            }
            3 -> {
                holder.binding.tvProgress.setTextColor(context.resources.getColor(R.color.common_mark))
                holder.binding.sbProgress.setProgressColor(context.resources.getColor(R.color.common_mark))
                holder.binding.ivDownload.isVisible = true
                holder.binding.tvDownloadDis.setTextColor(context.resources.getColor(R.color.common_mark))
                holder.binding.tvDownloadDis.text = context.resources.getString(R.string.common_download_status_failed_with_decode)
            }
            4 -> {
                holder.binding.tvProgress.setTextColor(context.resources.getColor(R.color.common_color_item_text_selected))
                holder.binding.sbProgress.setProgressColor(context.resources.getColor(R.color.common_color_item_text_selected))
                holder.binding.ivDownload.isInvisible = true
                holder.binding.tvDownloadDis.setTextColor(context.resources.getColor(R.color.common_color_item_text_selected))
                holder.binding.tvDownloadDis.text = ""
            }
            else -> {
                // Any status outside 0 to 4 uses the failure color but hides the retry button and
                // clears the message.
                holder.binding.tvProgress.setTextColor(context.resources.getColor(R.color.common_mark))
                holder.binding.sbProgress.setProgressColor(context.resources.getColor(R.color.common_mark))
                holder.binding.ivDownload.isInvisible = true
                holder.binding.tvDownloadDis.setTextColor(context.resources.getColor(R.color.common_mark))
                holder.binding.tvDownloadDis.text = ""
            }
        }
        holder.binding.sbProgress.setProgress(info.progress)
        // The raw progress value gets a percent sign, so 45 is shown as "45%".
        holder.binding.tvProgress.text = "${info.progress}%"
        // The handler captures the info bound at this position; when updateItem replaces the
        // record, notifyItemChanged rebinds the row and the handler gets the new one.
        holder.binding.ivClose.clickNoRepeat {
            TLog.d("clickNoRepeat","ivClose")
            DownloadManager.removeDownloadTask(info)
        }

        holder.binding.ivDownload.clickNoRepeat {
            TLog.d("clickNoRepeat","ivDownload")
            DownloadManager.restartDownloadTask(info)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null argument leaves both the list and the rows unchanged.
     */
    fun updateList(data : List<DownloadInfo>?){
        data?.let {
            list.clear()
            list.addAll(data)
            TLog.d(simpleClassName(),"updateItem updateList")
            notifyDataSetChanged()
        }
    }

    /**
     * Only the first record with the same taskCreateTime is checked; if none matches, nothing is
     * added and no row is refreshed.
     */
    fun updateItem(downloadInfo: DownloadInfo?) {
        downloadInfo?.let {
            for (i in list.indices) {
                val item = list[i]
                if (item.taskCreateTime == downloadInfo.taskCreateTime) {
                    TLog.d(simpleClassName(),"updateItem item.downloadStatus = ${item.downloadStatus} , it.downloadStatus = ${downloadInfo.downloadStatus} , item.progress = ${item.progress} , it.progress = ${downloadInfo.progress}")
                    // A status change always replaces the record, while an unchanged status
                    // replaces it only when progress grows: stored status 1 at 40 ignores status 1
                    // at 35 but takes status 1 at 60, and status 2 at 30 is taken although its
                    // progress is lower.
                    if(item.downloadStatus != downloadInfo.downloadStatus || item.progress < downloadInfo.progress){
                        list[i] = downloadInfo.clone()
                        notifyItemChanged(i)
                    }
                    break
                }
            }
        }
    }
}
