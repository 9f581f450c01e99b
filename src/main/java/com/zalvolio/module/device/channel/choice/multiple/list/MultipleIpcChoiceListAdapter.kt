/*
 * Lists the IPCs of the first IpcGroup only, one row per child, each bound through
 * MultipleIpcChildVH. A row tap reports that group and the row position to a listener supplied
 * from outside.
 */
package com.zalvolio.module.device.channel.choice.multiple.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.channel.choice.IpcGroup
import com.zalvolio.module.device.channel.choice.multiple.MultipleIpcChildVH
import com.zalvolio.module.device.databinding.DeviceItemMultipleIpcChoiceBinding

/**
 * 多IPC选择IPC列表
 */
class MultipleIpcChoiceListAdapter(private val singleGroup: List<IpcGroup>) : RecyclerView.Adapter<MultipleIpcChildVH>() {

    /**
     * Null until setChildClickListener is called; taps before then are ignored.
     */
    private var childClick: ((group: ExpandableGroup<ChildInfo>, childIndex: Int) -> Unit)? = null

    fun setChildClickListener(childClick: (group: ExpandableGroup<ChildInfo>, childIndex: Int) -> Unit) {
        this.childClick = childClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleIpcChildVH {
        val childBinding = DeviceItemMultipleIpcChoiceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MultipleIpcChildVH(
            childBinding
        )
    }

    /**
     * Only the first group is counted, so an empty group list throws here and later groups never
     * appear.
     */
    override fun getItemCount(): Int {
        return singleGroup[0].items.size // 因为是IPC选择，他只会有一个主要部分(单个IPC统一的组)
    }

    override fun onBindViewHolder(holder: MultipleIpcChildVH, position: Int) {
        // 因为是IPC选择，他只会有一个主要部分(单个IPC统一的组)
        holder.bindChildVh(singleGroup[0].items[position])
        // Every bind replaces the row's click handler, so the position passed matches the item
        // most recently bound to this holder.
        holder.itemView.clickNoRepeat {
            childClick?.invoke(singleGroup[0], position)
        }
    }
}
