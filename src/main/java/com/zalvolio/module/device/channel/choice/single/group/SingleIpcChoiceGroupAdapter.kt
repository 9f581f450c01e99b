/*
 * Shows channel choices as expandable groups: the library's adapter asks for group and child
 * holders, each built by inflating its binding layout, and binds them from the IpcGroup list
 * passed in. A tap on a child row is passed to the lambda given to setChildClickListener, if one
 * was set, together with its group and its index within that group.
 */
package com.zalvolio.module.device.channel.choice.single.group

import android.view.LayoutInflater
import android.view.ViewGroup
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.channel.choice.IpcGroup
import com.zalvolio.module.device.channel.choice.IpcGroupVH
import com.zalvolio.module.device.channel.choice.single.SingleIpcChildVH
import com.zalvolio.module.device.databinding.DeviceGroupIpcChoiceBinding
import com.zalvolio.module.device.databinding.DeviceItemSingleIpcChoiceBinding

class SingleIpcChoiceGroupAdapter(groups: List<IpcGroup>) :
    ExpandableRecyclerViewAdapter<IpcGroupVH, SingleIpcChildVH>(groups) {

    /**
     * Stays unset until setChildClickListener runs; the bind code checks isInitialized, so taps
     * before then do nothing.
     */
    private lateinit var childClick: (ExpandableGroup<ChildInfo>, Int) -> Unit

    fun setChildClickListener(childClick: (ExpandableGroup<ChildInfo>, Int) -> Unit) {
        this.childClick = childClick
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): IpcGroupVH {
        return DeviceGroupIpcChoiceBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            .let { IpcGroupVH(it) }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): SingleIpcChildVH {
        return DeviceItemSingleIpcChoiceBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            .let { SingleIpcChildVH(it) }
    }

    override fun onBindChildViewHolder(
        holder: SingleIpcChildVH,
        flatPosition: Int,
        group: ExpandableGroup<*>,
        childIndex: Int
    ) {
        // The casts hold because the constructor accepts only IpcGroup, whose items are ChildInfo.
        // The click listener is replaced on every bind, so it carries the group and index of the
        // row as it is now bound.
        holder.bindChildVh(group.items[childIndex] as ChildInfo)
        holder.itemView.clickNoRepeat {
            if (::childClick.isInitialized) {
                childClick(group as ExpandableGroup<ChildInfo>, childIndex)
            }
        }
    }

    override fun onBindGroupViewHolder(holder: IpcGroupVH, flatPosition: Int, group: ExpandableGroup<*>) {
        holder.bindGroupVh(group as IpcGroup)
    }

}
