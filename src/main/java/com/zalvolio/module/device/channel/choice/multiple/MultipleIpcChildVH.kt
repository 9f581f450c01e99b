/*
 * Shows one child's name on a checkable title whose checked state follows the child's isSelected
 * flag.
 */
package com.zalvolio.module.device.channel.choice.multiple

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.databinding.DeviceItemMultipleIpcChoiceBinding

class MultipleIpcChildVH(val binding: DeviceItemMultipleIpcChoiceBinding) :
    ChildViewHolder(binding.root) {

    fun bindChildVh(info: ChildInfo) {
        binding.tvItemTitle.text = info.name
        // Set on every bind, so a recycled row never keeps the previous child's check state.
        binding.tvItemTitle.isChecked = info.isSelected
    }
}
