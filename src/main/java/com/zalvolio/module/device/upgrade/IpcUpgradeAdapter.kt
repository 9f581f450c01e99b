/*
 * Displays IPC cloud-upgrade entries from a caller-supplied mutable list in a RecyclerView.
 * getItemViewType chooses the title-only empty layout for entries flagged isEmpty and the upgrade
 * row for all others. onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * dispatches by holder class. The upgrade row turns upgradeStatus, lastUpgradeStatus and
 * hasTryDownload into the upgrade button's visibility, enabled state and text, and the status
 * label's text and color. Button taps are throttled through the shared lastClickTime and reach the
 * listener with the row position once one has been registered.
 */
package com.zalvolio.module.device.upgrade

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceLayoutIpcCloudUpgradeEmptyBinding
import com.zalvolio.module.device.databinding.DeviceLayoutIpcCloudUpgradingBinding
import org.greenrobot.eventbus.EventBus

class IpcUpgradeAdapter(private val list: MutableList<IpcUpgradeInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This may never be assigned, so the click handler checks isInitialized first and ignores taps
     * made before registration.
     */
    private lateinit var onIpcUpgradeListener: (index: Int) -> Unit

    companion object {
        /**
         * getItemViewType returns these and onCreateViewHolder compares against them; any type
         * other than TYPE_RECENT_DEVICE_IPC inflates the empty layout.
         */
        const val TYPE_RECENT_DEVICE_IPC = 0x01
        const val TYPE_RECENT_DEVICE_IPC_ONLY_SHOW_TITLE = 0x02
    }

    /**
     * Each call replaces the earlier block, so only the most recent listener receives taps.
     */
    fun setOnIpcUpgradeListener(block: (index: Int) -> Unit) {
        onIpcUpgradeListener = block
    }

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_RECENT_DEVICE_IPC) {
            val viewBinding = DeviceLayoutIpcCloudUpgradingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            IpcUpgradeVH(viewBinding)
        } else {
            val viewBinding = DeviceLayoutIpcCloudUpgradeEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            EmptyIpcUpgradeVH(viewBinding)
        }
    }

    /**
     * The list is the caller's own reference, so changes made elsewhere appear here only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int = list.size

    // 获取布局类型
    override fun getItemViewType(position: Int): Int {
        val event = list[position]

        // Entries flagged isEmpty get the title-only layout, whatever their other fields contain.
        if (event.isEmpty) {
            return TYPE_RECENT_DEVICE_IPC_ONLY_SHOW_TITLE
        }

        return TYPE_RECENT_DEVICE_IPC
    }

    // 绑定ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        if (holder is IpcUpgradeVH) {
            bindIpcUpgradeVH(holder, position)
        } else if (holder is EmptyIpcUpgradeVH) {
            bindEmptyIpcUpgradeVH(holder, position)
        }
    }

    fun bindIpcUpgradeVH(holder: IpcUpgradeVH, position: Int) {
        val upgradeInfo = list[position]
        val context = holder.itemView.context
        holder.viewBinding.tvIpcName.text = upgradeInfo.ipcName
        holder.viewBinding.tvCurrentBuild.text = upgradeInfo.currentVersion
        holder.viewBinding.tvLastBuild.text = upgradeInfo.lastestVersion
        // These are made visible again on every bind because the "" status branch hides them and
        // holders are recycled between rows.
        holder.viewBinding.tvLastBuildTitle.isVisible = true
        holder.viewBinding.tvLastBuild.isVisible = true

        val devOnLine = context.getString(R.string.common_online)
        val devOffLine = context.getString(
            R.string.common_offline
        )
        // Only an ipcConnectStatus of 1 reads as online; every other value, including 0, shows
        // offline text in the content color.
        holder.viewBinding.tvIpcStatus.text = context.getString(R.string.common_ipc_connect_status,
            if (upgradeInfo.ipcConnectStatus == 1) devOnLine else devOffLine)
        holder.viewBinding.tvIpcStatus.setTextColor(context.getColor(
            if (upgradeInfo.ipcConnectStatus == 1) R.color.device_on_start_color else R.color.common_rv_item_content_text_color))
        // There is no else branch, so an unlisted status string leaves the button and label as an
        // earlier row bound them; several branches also keep the previous button text.
        when (upgradeInfo.upgradeStatus) {
            "normal" -> {
                // The button is visible but disabled. The label shows a failure only when
                // lastUpgradeStatus holds a non-"0" value and a download was tried.
                holder.viewBinding.tvUpgrade.isVisible = true
                holder.viewBinding.tvUpgrade.isEnabled = false
                // Any non-empty lastUpgradeStatus other than "0" counts as a failed earlier
                // attempt. For example, "3" with hasTryDownload false gives an empty label and the
                // update-now text.
                if (!upgradeInfo.lastUpgradeStatus.isNullOrEmpty() && upgradeInfo.lastUpgradeStatus != "0") {
                    holder.viewBinding.tvIpcUpgradeStatus.text =
                        if (upgradeInfo.hasTryDownload) context.getString(R.string.common_upgrade_fail) else ""
                    holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
                    holder.viewBinding.tvUpgrade.text = context.getString(
                        if (upgradeInfo.hasTryDownload) {
                            R.string.common_re_upgrade
                        } else {
                            R.string.common_update_now
                        }
                    )
                } else {
                    holder.viewBinding.tvIpcUpgradeStatus.text = ""
                }
            }

            "newVersion" -> {
                // The button is enabled in both cases; without a failed earlier status the label
                // is cleared and the button text is left as it was.
                if (!upgradeInfo.lastUpgradeStatus.isNullOrEmpty() && upgradeInfo.lastUpgradeStatus != "0"){
                    holder.viewBinding.tvUpgrade.isVisible = true
                    holder.viewBinding.tvUpgrade.isEnabled = true
                    holder.viewBinding.tvIpcUpgradeStatus.text =
                        if (upgradeInfo.hasTryDownload) context.getString(R.string.common_upgrade_fail) else ""
                    holder.viewBinding.tvUpgrade.text = context.getString(
                        if (upgradeInfo.hasTryDownload) {
                            R.string.common_re_upgrade
                        } else {
                            R.string.common_update_now
                        }
                    )
                    holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
                }else{
                    holder.viewBinding.tvUpgrade.isVisible = true
                    holder.viewBinding.tvUpgrade.isEnabled = true
                    holder.viewBinding.tvIpcUpgradeStatus.text = ""
                }
            }

            "taskTerminate",
            "DownloadFail",
            "installFail" -> { // 1.选中ipc,上次升级任务失败的,显示立即升级按钮
                // These status strings share one failure rendering: an enabled button, with the
                // failure and re-upgrade texts only when hasTryDownload is true.
                holder.viewBinding.tvUpgrade.isVisible = true
                holder.viewBinding.tvUpgrade.isEnabled = true
                holder.viewBinding.tvIpcUpgradeStatus.text =
                    if (upgradeInfo.hasTryDownload) context.getString(R.string.common_upgrade_fail) else ""
                holder.viewBinding.tvUpgrade.text = context.getString(
                    if (upgradeInfo.hasTryDownload) {
                        R.string.common_re_upgrade
                    } else {
                        R.string.common_update_now
                    }
                )
                holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
            }

            "downloadNetException" -> {
                // The button is disabled and the label asks the user to retry.
                holder.viewBinding.tvUpgrade.isVisible = true
                holder.viewBinding.tvUpgrade.isEnabled = false
                holder.viewBinding.tvIpcUpgradeStatus.setText(R.string.common_errorcode_retry_cloud_upgrade)
                holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
            }

            "DownloadFinish" -> { // 2.升级中
                // The button is disabled and the label text is not touched.
                holder.viewBinding.tvUpgrade.isVisible = true
                holder.viewBinding.tvUpgrade.isEnabled = false
            }

            "waitingForDownload" -> {
                // A queued download keeps the button disabled and shows the waiting text in the
                // selected color.
                holder.viewBinding.tvUpgrade.isVisible = true
                holder.viewBinding.tvUpgrade.isEnabled = false
                holder.viewBinding.tvIpcUpgradeStatus.text = context.getString(R.string.common_device_waiting_download)
                holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.common_color_item_text_selected))
            }

            "installing" -> {
                // Installing also disables the button and shows the upgrading text.
                holder.viewBinding.tvUpgrade.isVisible = true
                holder.viewBinding.tvUpgrade.isEnabled = false
                holder.viewBinding.tvIpcUpgradeStatus.text = context.getString(R.string.common_upgrading)
                holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.common_color_item_text_selected))
            }
            "install" -> { //3.升级成功,更新升级状态
                // The success text appears only when hasTryDownload is true; otherwise the label
                // is blank but still colored for success.
                holder.viewBinding.tvUpgrade.isVisible = true
                holder.viewBinding.tvUpgrade.isEnabled = false
                holder.viewBinding.tvIpcUpgradeStatus.text =
                    if (upgradeInfo.hasTryDownload) context.getString(R.string.common_upgrade_success) else ""
                holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.device_on_start_color))
            }

            "Downloading" -> {
                holder.viewBinding.tvUpgrade.isVisible = true
                holder.viewBinding.tvUpgrade.isEnabled = false
                // A percent sign is appended to the raw progress value, so progress 45 fills the
                // placeholder with "45%".
                holder.viewBinding.tvIpcUpgradeStatus.text = context.getString(
                    R.string.common_downloading_progress,
                    "${upgradeInfo.progress}%",
                )
                holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.common_color_item_text_selected))
            }
            "" -> {
                // A "0" lastUpgradeStatus renders as success and hides the latest-version fields.
                // It also posts this event code on the default EventBus on every bind, so
                // scrolling or refreshing can post it again.
                if (upgradeInfo.lastUpgradeStatus == "0"){
                    holder.viewBinding.tvUpgrade.isVisible = true
                    holder.viewBinding.tvUpgrade.isEnabled = false
                    holder.viewBinding.tvIpcUpgradeStatus.text =
                        if (upgradeInfo.hasTryDownload) context.getString(R.string.common_upgrade_success) else ""
                    holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.device_on_start_color))
                    holder.viewBinding.tvLastBuildTitle.isGone = true
                    holder.viewBinding.tvLastBuild.isGone = true
                    EventBus.getDefault()
                        .post(MessageMainEvent(262145))
                }else if (!upgradeInfo.lastUpgradeStatus.isNullOrEmpty()){
                    // Other non-empty values render like a failure; a null or empty
                    // lastUpgradeStatus matches neither branch and leaves the views untouched.
                    holder.viewBinding.tvUpgrade.isVisible = true
                    holder.viewBinding.tvUpgrade.isEnabled = true
                    holder.viewBinding.tvIpcUpgradeStatus.text =
                        if (upgradeInfo.hasTryDownload) context.getString(R.string.common_upgrade_fail) else ""
                    holder.viewBinding.tvUpgrade.text = context.getString(
                        if (upgradeInfo.hasTryDownload) {
                            R.string.common_re_upgrade
                        } else {
                            R.string.common_update_now
                        }
                    )
                    holder.viewBinding.tvIpcUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
                }
            }
        }

        // The listener is reset on each bind, and it passes the position captured at bind time
        // rather than reading it when the tap happens.
        holder.viewBinding.tvUpgrade.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // A tap is accepted when lastClickTime is unset, when at least 200 ms have passed, or
            // when the clock went backwards. For example, with last 1000, a tap at 1150 is ignored
            // and one at 1200 is accepted.
            if (lastClickTime == 0L || currentTime - lastClickTime >= 200 || currentTime - lastClickTime < 0) {  //防止重复点击
                lastClickTime = currentTime
                if (this::onIpcUpgradeListener.isInitialized) {
                    onIpcUpgradeListener.invoke(position)
                }
            }
        }
    }

    /**
     * Empty rows show only their inflated layout, and nothing from the list entry is bound to
     * them.
     */
    fun bindEmptyIpcUpgradeVH(holder: EmptyIpcUpgradeVH, position: Int) {

    }
}
