package com.zalvolio.module.device.collection

import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.module.device.databinding.DeviceItemIpcCollectionBinding

/**
 * 适配器对应的 ViewHolder
 */
class IpcCollectionVH(
    val viewBinding: DeviceItemIpcCollectionBinding
) : RecyclerView.ViewHolder(viewBinding.root)
