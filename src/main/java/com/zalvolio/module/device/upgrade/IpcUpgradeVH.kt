/*
 * View holder that only keeps the inflated upgrading-row binding, so an adapter can reach its
 * views.
 */
package com.zalvolio.module.device.upgrade

import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.module.device.databinding.DeviceLayoutIpcCloudUpgradingBinding

class IpcUpgradeVH(val viewBinding: DeviceLayoutIpcCloudUpgradingBinding) : RecyclerView.ViewHolder(viewBinding.root)
