/*
 * ViewHolder for the empty IPC cloud-upgrade row, keeping its binding reachable after inflation.
 */
package com.zalvolio.module.device.upgrade

import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.module.device.databinding.DeviceLayoutIpcCloudUpgradeEmptyBinding

class EmptyIpcUpgradeVH(val viewBinding: DeviceLayoutIpcCloudUpgradeEmptyBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
