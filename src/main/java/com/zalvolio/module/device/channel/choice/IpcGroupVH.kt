/*
 * Shows a group row's title with its child count. It also turns the row's arrow when the
 * expandable list expands or collapses the group.
 */
package com.zalvolio.module.device.channel.choice

import android.animation.ObjectAnimator
import android.annotation.SuppressLint

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import com.zalvolio.module.device.databinding.DeviceGroupIpcChoiceBinding

class IpcGroupVH(val binding: DeviceGroupIpcChoiceBinding) : GroupViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bindGroupVh(info: IpcGroup) {
        // For example, a group titled Hall with 3 children shows "Hall(3)".
        binding.tvTitle.setText("${info.title}(${info.itemCount})")
    }

    override fun expand() {
        super.expand()
        // 旋转箭头
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 90F)
        // The arrow animates to fixed angles over 300 ms: 90 on expand, 0 on collapse. Repeated
        // calls therefore never add up extra rotation.
        animator.duration = 300
        animator.start()
    }

    override fun collapse() {
        super.collapse()
        // 旋转箭头
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(binding.ivArrow, "rotation", 0F)
        animator.duration = 300
        animator.start()
    }
}
