/*
 * Shows the channels of the first group in a plain RecyclerView. Each row's tap is passed, with
 * that group and the row position, to the lambda given to setChildClickListener.
 */
package com.zalvolio.module.device.channel.choice.single.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.channel.choice.IpcGroup
import com.zalvolio.module.device.channel.choice.single.SingleIpcChildVH
import com.zalvolio.module.device.databinding.DeviceItemSingleIpcChoiceBinding

class SingleIpcChoiceListAdapter(private val singleGroup: List<IpcGroup>) :
    RecyclerView.Adapter<SingleIpcChildVH>() {

    /**
     * Left unset until setChildClickListener runs; the isInitialized check ignores taps before
     * then.
     */
    private lateinit var childClick: (ExpandableGroup<ChildInfo>, Int) -> Unit

    fun setChildClickListener(childClick: (ExpandableGroup<ChildInfo>, Int) -> Unit) {
        this.childClick = childClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleIpcChildVH {
        return DeviceItemSingleIpcChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { SingleIpcChildVH(it) }
    }

    override fun onBindViewHolder(holder: SingleIpcChildVH, position: Int) {
        holder.bindChildVh(singleGroup[0].items[position])
        holder.itemView.clickNoRepeat {
            if (::childClick.isInitialized) {
                childClick(singleGroup[0], position)
            }
        }
    }

    override fun getItemCount(): Int {
        // Only the first group is shown, so the list passed in must hold at least one group;
        // otherwise this index read throws.
        return singleGroup[0].items.size
    }
}
