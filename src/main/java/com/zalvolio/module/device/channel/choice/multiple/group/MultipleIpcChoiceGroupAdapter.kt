/*
 * Shows IPC channel groups as an expandable list. Group rows are inflated from
 * DeviceGroupIpcChoiceBinding and bound through IpcGroupVH, and child rows are inflated from
 * DeviceItemMultipleIpcChoiceBinding and bound through MultipleIpcChildVH. A tap on a child row
 * goes to the listener set by setChildClickListener, along with the child's group and its index
 * inside that group, so the caller can change the selection.
 */
package com.zalvolio.module.device.channel.choice.multiple.group

import android.view.LayoutInflater
import android.view.ViewGroup
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.channel.choice.IpcGroup
import com.zalvolio.module.device.channel.choice.IpcGroupVH
import com.zalvolio.module.device.channel.choice.multiple.MultipleIpcChildVH
import com.zalvolio.module.device.databinding.DeviceGroupIpcChoiceBinding
import com.zalvolio.module.device.databinding.DeviceItemMultipleIpcChoiceBinding

class MultipleIpcChoiceGroupAdapter(groups: List<IpcGroup>) :
    ExpandableRecyclerViewAdapter<IpcGroupVH, MultipleIpcChildVH>(groups) {


    /**
     * This stays null until setChildClickListener is called. Until then, taps do nothing because
     * the invocation uses ?.
     */
    private var childClick: ((child: ExpandableGroup<ChildInfo>, position: Int) -> Unit)? = null
    fun setChildClickListener(childClick: ((child: ExpandableGroup<ChildInfo>, position: Int) -> Unit)){
        this.childClick = childClick
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): IpcGroupVH {
        val binding = DeviceGroupIpcChoiceBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return IpcGroupVH(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): MultipleIpcChildVH {
        val binding = DeviceItemMultipleIpcChoiceBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        return MultipleIpcChildVH(binding)
    }

    override fun onBindChildViewHolder(
        holder: MultipleIpcChildVH,
        flatPosition: Int,
        group: ExpandableGroup<*>,
        childIndex: Int
    ) {
        // childIndex counts within this group, unlike flatPosition, which counts across every
        // visible row. The item is cast to ChildInfo.
        holder.bindChildVh(group.items[childIndex] as ChildInfo)
        // The click handler is set on every bind, so a recycled row reports the group and index it
        // shows now. The unchecked cast matches the ExpandableGroup<ChildInfo> that selectIpc
        // takes.
        holder.itemView.clickNoRepeat {
            childClick?.invoke(group as ExpandableGroup<ChildInfo>,childIndex)
        }
    }

    override fun onBindGroupViewHolder(
        holder: IpcGroupVH,
        flatPosition: Int,
        group: ExpandableGroup<*>,
    ) {
        // Group rows are cast to IpcGroup, the type passed to the constructor.
        holder.bindGroupVh(group as IpcGroup)
    }

}
