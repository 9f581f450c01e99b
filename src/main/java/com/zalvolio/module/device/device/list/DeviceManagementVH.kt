/*
 * Holds the inflated row binding so the adapter can set the row's views directly.
 */
package com.zalvolio.module.device.device.list

import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.module.device.databinding.DeviceItemDeviceManagementBinding

class DeviceManagementVH(
    val viewBinding: DeviceItemDeviceManagementBinding
) : RecyclerView.ViewHolder(viewBinding.root)
