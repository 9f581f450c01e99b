/*
 * Lists the names of the selected ChildInfo entries and reports a tapped row's position to the
 * callback set through setOnItemClick. It reads the list object it was given, so whoever changes
 * that list must notify the adapter afterwards.
 */
package com.zalvolio.module.device.channel.choice.multiple

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.databinding.DeviceItemIpcSelectedBinding

class IpcSelectedAdapter(private val list: List<ChildInfo>) :
    RecyclerView.Adapter<IpcSelectedVH>() {

    /**
     * Stays unset until setOnItemClick is called. Until then, taps are ignored by the
     * isInitialized check below.
     */
    private lateinit var onItemClick:(Int)->Unit

    fun setOnItemClick(onItemClick:(Int)->Unit){
        this.onItemClick = onItemClick
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IpcSelectedVH {
        return IpcSelectedVH(
            DeviceItemIpcSelectedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: IpcSelectedVH, position: Int) {
        val info = list[position]
        holder.binding.tvSelectedName.text = info.name

        holder.itemView.clickNoRepeat {
            if (::onItemClick.isInitialized) {
                // The position is captured at bind time. It stays right only if rows are rebound
                // after every list change, as notifyDataSetChanged does.
                onItemClick(position)
            }
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }
}
