/*
 * ViewHolder for the empty NVR cloud-upgrade row, keeping its binding reachable after inflation.
 */
package com.zalvolio.module.device.upgrade

import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.module.device.databinding.DeviceLayoutNvrCloudUpgradeEmptyBinding

class EmptyNvrUpgradeVH(val viewBinding: DeviceLayoutNvrCloudUpgradeEmptyBinding) : RecyclerView.ViewHolder(viewBinding.root)
