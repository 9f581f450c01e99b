/*
 * A RecyclerView holder that keeps the row's view binding, so an adapter can reach the row's
 * views.
 */
package com.zalvolio.module.device.channel.choice.multiple

import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.module.device.databinding.DeviceItemIpcSelectedBinding

class IpcSelectedVH(val binding: DeviceItemIpcSelectedBinding) : RecyclerView.ViewHolder(binding.root)
