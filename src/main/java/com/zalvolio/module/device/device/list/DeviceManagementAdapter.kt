/*
 * Binds each DeviceInfo to a row that shows its name, site, online state and cloud-upgrade marker,
 * and forwards setting and play taps to callbacks the owner registers. The adapter reads directly
 * from the list reference it was given, so the owner must call a notify method after changing that
 * list. Each callback receives the row position captured when the row was bound.
 */
package com.zalvolio.module.device.device.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceItemDeviceManagementBinding
import com.zalvolio.module.device.device.DeviceInfo

class DeviceManagementAdapter(
    private val deviceList: List<DeviceInfo>
) : RecyclerView.Adapter<DeviceManagementVH>() {

    /**
     * Null until set; a tap before registration does nothing.
     */
    private var onSettingClick: ((Int) -> Unit)? = null
    private var onPlayClick: ((Int) -> Unit)? = null

    /**
     * 设置
     * */
    fun setOnSettingClick(onSettingClick: ((Int) -> Unit)) {
        this.onSettingClick = onSettingClick
    }

    /**
     * 播放实时
     * */
    fun setOnPlayClick(onPlayClick: ((Int) -> Unit)) {
        this.onPlayClick = onPlayClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceManagementVH {
        val binding = DeviceItemDeviceManagementBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DeviceManagementVH(binding)
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onBindViewHolder(holder: DeviceManagementVH, position: Int) {
        val deviceInfo = deviceList[position]
        holder.viewBinding.apply {
            tvDeviceName.text = deviceInfo.name
            tvSiteName.text = deviceInfo.siteName
            // Only onlineStatus 1 counts as online; any other value, such as 0 or 2, disables play
            // and gets the offline styling below.
            ivPlay.isEnabled = deviceInfo.onlineStatus == 1
            ivDevice.setImageResource(R.drawable.common_camera)
            if (deviceInfo.onlineStatus != 1) {
                tvDeviceStatus.text =
                    holder.itemView.context.getString(R.string.common_offline)
                tvDeviceStatus.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.common_rv_item_content_text_color)
                )
                tvDeviceStatus.setBackgroundResource(R.drawable.common_device_off_line_bg)
            } else {
                tvDeviceStatus.text =
                    holder.itemView.context.getString(R.string.common_online)
                tvDeviceStatus.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.white)
                )
                tvDeviceStatus.setBackgroundResource(R.drawable.common_device_on_line_bg)
            }

            // The position is captured at bind time, and each rebind replaces both listeners, so a
            // recycled view reports its new position.
            ivSetting.clickNoRepeat {
                onSettingClick?.invoke(position)
            }
            ivPlay.clickNoRepeat {
                onPlayClick?.invoke(position)
            }
            // GONE rather than INVISIBLE, so a row without an upgrade gives up the marker's space.
            ivHaveCloudUpgrade.visibility = if(deviceInfo.haveCloudUpgrade) View.VISIBLE  else View.GONE
        }
    }
}
