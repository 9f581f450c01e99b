package com.zalvolio.module.main.domainsetting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.main.databinding.MainItemDomainSettingBinding

/**
 * Rows of the domain list: the region/domain text, with the mark shown on the selected one.
 */
class DomainItemAdapter(list: List<DomainItemBean>) : RecyclerView.Adapter<DomainItemAdapter.DomainItemVH>() {
    private val list = list.toMutableList()
    private var onItemClick: ((DomainItemBean) -> Unit)? = null

    fun setOnItemClick(block: (DomainItemBean) -> Unit) {
        onItemClick = block
    }

    /**
     * Replaces the rows. Without animation, rows that stay are only rebound in place and
     * added rows are inserted after them.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<DomainItemBean>, hasAnim: Boolean) {
        val oldSize = this.list.size
        val isRemove = list.size < this.list.size
        this.list.clear()
        this.list.addAll(list)
        if (!hasAnim && !isRemove) {
            notifyItemRangeChanged(0, oldSize)
            notifyItemRangeInserted(oldSize, this.list.size - oldSize)
        } else notifyDataSetChanged()
    }

    class DomainItemVH(val viewBinding: MainItemDomainSettingBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DomainItemVH {
        return DomainItemVH(MainItemDomainSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: DomainItemVH, position: Int) {
        val item = list[position]
        holder.viewBinding.tvText.text = item.text
        holder.viewBinding.ivRightArrow.isInvisible = !item.selected
        holder.itemView.clickNoRepeat { onItemClick?.invoke(item) }
    }
}
