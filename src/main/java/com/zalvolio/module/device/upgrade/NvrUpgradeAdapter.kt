/*
 * Shows NvrUpgradeInfo rows in a RecyclerView, using a full upgrade row when needUpgrade is true
 * and a short name-and-version row otherwise. getItemViewType maps each row to type 1 or 2,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder picks the bind method by
 * holder class. In the full row, upgradeStatus drives the status label and button, while
 * lastUpgradeStatus and hasTryDownload choose between failure, success and neutral wording. Button
 * taps are forwarded as the row position to the listener given to setOnNvrUpgradeListener.
 */
package com.zalvolio.module.device.upgrade

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceLayoutNvrCloudUpgradeEmptyBinding
import com.zalvolio.module.device.databinding.DeviceLayoutNvrCloudUpgradingBinding

class NvrUpgradeAdapter(val list: List<NvrUpgradeInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays unset until setOnNvrUpgradeListener is called; the click handler checks isInitialized,
     * so taps before then do nothing instead of throwing.
     */
    private lateinit var onNvrUpgradeListener: (position: Int) -> Unit

    fun setOnNvrUpgradeListener(block: (position: Int) -> Unit) {
        onNvrUpgradeListener = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates the full upgrade row; any other type, in practice 2, gets the short row
        // with no status or button.
        return if (viewType == 1){
            NvrUpgradeVH(DeviceLayoutNvrCloudUpgradingBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }else{
            EmptyNvrUpgradeVH(DeviceLayoutNvrCloudUpgradeEmptyBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than the view type, so each holder reaches the
        // bind method matching its binding.
        when(holder){
            is EmptyNvrUpgradeVH -> {
                bindEmptyNvrUpgradeVH(holder,position)
            }
            is NvrUpgradeVH -> {
                bindNvrUpgradeVH(holder,position)
            }
        }
    }

    fun bindNvrUpgradeVH(holder: NvrUpgradeVH, position: Int) {
        holder.apply {
            val context = itemView.context
            val nvrUpdateInfo = list[position]
            viewBinding.tvNvrName.text = nvrUpdateInfo.nvrName
            viewBinding.tvCurrentBuild.text = nvrUpdateInfo.currentVersion
            viewBinding.tvLastBuild.text = nvrUpdateInfo.lastestVersion
            viewBinding.tvUpdateContent.text = nvrUpdateInfo.updateContent

            // Whitespace-only content counts as empty and hides both the text and its title; null
            // also hides them, because the safe call yields null, not true.
            if (nvrUpdateInfo.updateContent?.trim()?.isNotEmpty() == true) {
                viewBinding.tvUpdateContent.isVisible = true
                viewBinding.tvUpdateContentTitle.isVisible = true
            } else {
                viewBinding.tvUpdateContent.isVisible = false
                viewBinding.tvUpdateContentTitle.isVisible = false
            }

            // Each branch sets the button's visibility and enabled state, and most also set the
            // status text and colour; a status matching no branch, including null, leaves these
            // views as they were.
            when (nvrUpdateInfo.upgradeStatus) {
                "normal" -> {
                    viewBinding.tvUpgrade.isVisible = true
                    viewBinding.tvUpgrade.isEnabled = false

                    // A non-empty previous status other than "0" counts as an earlier failure: the
                    // failure text and re-upgrade label appear only when hasTryDownload is true,
                    // otherwise the status is blank and the label offers a fresh update.
                    if (!nvrUpdateInfo.lastUpgradeStatus.isNullOrEmpty() && "0" != nvrUpdateInfo.lastUpgradeStatus) {
                        viewBinding.tvNvrUpgradeStatus.text = if (nvrUpdateInfo.hasTryDownload) context.getString(R.string.common_upgrade_fail) else ""
                        viewBinding.tvUpgrade.text = context.getString(if (nvrUpdateInfo.hasTryDownload) R.string.common_re_upgrade else R.string.common_update_now)
                        viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
                    } else {
                        // The text is kept when a latest version is known; when lastestVersion is
                        // null or empty, the up-to-date message replaces it.
                        viewBinding.tvNvrUpgradeStatus.text = if (!nvrUpdateInfo.lastestVersion.isNullOrEmpty()) viewBinding.tvNvrUpgradeStatus.text else context.getString(R.string.common_is_lastest_version)
                        viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.common_color_item_text_selected))
                    }
                }

                "DownloadFinish" -> {
                    viewBinding.tvUpgrade.isVisible = true
                    viewBinding.tvUpgrade.isEnabled = false
                }

                "" -> {
                    // With an empty status, a previous status of "0" is shown as success with the
                    // button disabled, and the success text appears only if a download was tried.
                    if ("0" == nvrUpdateInfo.lastUpgradeStatus) {
                        viewBinding.tvUpgrade.isVisible = true
                        viewBinding.tvUpgrade.isEnabled = false
                        viewBinding.tvNvrUpgradeStatus.text = if (nvrUpdateInfo.hasTryDownload) context.getString(R.string.common_upgrade_success) else ""
                        viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.device_on_start_color))
                    } else if (!nvrUpdateInfo.lastUpgradeStatus.isNullOrEmpty()) {
                        // Any other non-empty previous status is shown as a failure with the
                        // button enabled for a retry; a null or empty previous status changes
                        // nothing.
                        viewBinding.tvUpgrade.isVisible = true
                        viewBinding.tvUpgrade.isEnabled = true
                        viewBinding.tvNvrUpgradeStatus.text = if (nvrUpdateInfo.hasTryDownload) context.getString(R.string.common_upgrade_fail) else ""
                        viewBinding.tvUpgrade.text = context.getString(if (nvrUpdateInfo.hasTryDownload) R.string.common_re_upgrade else R.string.common_update_now)
                        viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
                    }
                }

                "DownloadFail", "installFail", "taskTerminate" -> {
                    // These three statuses share one path: the button is enabled for a retry, and
                    // the red failure wording appears only if hasTryDownload is set.
                    viewBinding.tvUpgrade.isVisible = true
                    viewBinding.tvUpgrade.isEnabled = true
                    viewBinding.tvNvrUpgradeStatus.text = if (nvrUpdateInfo.hasTryDownload) context.getString(R.string.common_upgrade_fail) else ""
                    viewBinding.tvUpgrade.text = context.getString(if (nvrUpdateInfo.hasTryDownload) R.string.common_re_upgrade else R.string.common_update_now)
                    viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
                }

                "Downloading" -> {
                    viewBinding.tvUpgrade.isVisible = true
                    viewBinding.tvUpgrade.isEnabled = false
                    // The progress goes in as the format argument, so a progress of 45 is passed
                    // as "45%".
                    viewBinding.tvNvrUpgradeStatus.text = context.getString(R.string.common_downloading_progress, "${nvrUpdateInfo.progress}%")
                    viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.common_color_item_text_selected))
                }

                "downloadNetException" -> {
                    // The button stays disabled while a retry message is shown in red.
                    viewBinding.tvUpgrade.isVisible = true
                    viewBinding.tvUpgrade.isEnabled = false
                    viewBinding.tvNvrUpgradeStatus.setText(R.string.common_errorcode_retry_cloud_upgrade)
                    viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
                }

                "install" -> {
                    // Shown as success in the start colour, with the text blank unless a download
                    // was tried.
                    viewBinding.tvUpgrade.isVisible = true
                    viewBinding.tvUpgrade.isEnabled = false
                    viewBinding.tvNvrUpgradeStatus.text = if (nvrUpdateInfo.hasTryDownload) context.getString(R.string.common_upgrade_success) else ""
                    viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.device_on_start_color))
                }

                "installing" -> {
                    viewBinding.tvUpgrade.isVisible = true
                    viewBinding.tvUpgrade.isEnabled = false
                    viewBinding.tvNvrUpgradeStatus.setText(R.string.common_upgrading)
                    viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.common_color_item_text_selected))
                }

                "newVersion" -> {
                    // This uses the same previous-failure test as "normal", but the button is
                    // enabled in both outcomes; without a prior failure the status text is
                    // cleared.
                    if (!nvrUpdateInfo.lastUpgradeStatus.isNullOrEmpty() && "0" != nvrUpdateInfo.lastUpgradeStatus) {
                        viewBinding.tvUpgrade.isVisible = true
                        viewBinding.tvUpgrade.isEnabled = true
                        viewBinding.tvNvrUpgradeStatus.text = if (nvrUpdateInfo.hasTryDownload) context.getString(R.string.common_upgrade_fail) else ""
                        viewBinding.tvUpgrade.text = context.getString(if (nvrUpdateInfo.hasTryDownload) R.string.common_re_upgrade else R.string.common_update_now)
                        viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.common_red_point))
                    } else {
                        viewBinding.tvUpgrade.isVisible = true
                        viewBinding.tvUpgrade.isEnabled = true
                        viewBinding.tvNvrUpgradeStatus.text = ""
                    }

                }
                "waitingForDownload" -> {
                    viewBinding.tvUpgrade.isVisible = true
                    viewBinding.tvUpgrade.isEnabled = false
                    viewBinding.tvNvrUpgradeStatus.setText(R.string.common_device_waiting_download)
                    viewBinding.tvNvrUpgradeStatus.setTextColor(context.getColor(R.color.common_color_item_text_selected))
                }

            }
        }

        // A handler is attached on each bind with this bind's position captured, and the listener
        // receives only that index, not the item.
        holder.viewBinding.tvUpgrade.clickNoRepeat {
            if (::onNvrUpgradeListener.isInitialized) {
                onNvrUpgradeListener.invoke(position)
            }
        }
    }

    /**
     * The short row shows just the name and current version and attaches no listener.
     */
    fun bindEmptyNvrUpgradeVH(holder: EmptyNvrUpgradeVH, position: Int) {
        val nvrUpdateInfo = list[position]
        holder.viewBinding.tvNvrName.text = nvrUpdateInfo.nvrName
        holder.viewBinding.tvCurrentBuild.text = nvrUpdateInfo.currentVersion
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder relies on these two values: 1 selects the full upgrade layout and
        // anything else the short one.
        return if (list[position].needUpgrade) 1 else 2
    }

    companion object
}
