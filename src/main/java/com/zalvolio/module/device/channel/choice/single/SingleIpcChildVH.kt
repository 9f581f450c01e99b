/*
 * Binds one channel row of the single-choice list: it shows the row's name, and shows the status
 * view only while the row is selected, hiding it otherwise.
 */
package com.zalvolio.module.device.channel.choice.single

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.databinding.DeviceItemSingleIpcChoiceBinding

class SingleIpcChildVH constructor(val binding: DeviceItemSingleIpcChoiceBinding) : ChildViewHolder(binding.root) {

    fun bindChildVh(info: ChildInfo) {
        binding.tvName.text = info.name
        binding.tvStatus.setVisibleOrGone(info.isSelected)
    }

}
