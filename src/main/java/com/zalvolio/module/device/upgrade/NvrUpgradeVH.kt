/*
 * View holder that keeps the upgrading-row binding, which NvrUpgradeAdapter creates for view type
 * 1 and fills in bindNvrUpgradeVH.
 */
package com.zalvolio.module.device.upgrade

import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.module.device.databinding.DeviceLayoutNvrCloudUpgradingBinding

class NvrUpgradeVH(val viewBinding: DeviceLayoutNvrCloudUpgradingBinding) : RecyclerView.ViewHolder(viewBinding.root)
