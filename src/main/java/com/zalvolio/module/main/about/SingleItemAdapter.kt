/*
 * Shows a fixed list of SingleItem rows, each with an optional icon, text from a resource or a
 * plain string, and an arrow on clickable rows. onItemClick is read only when a row is tapped, so
 * setOnItemClick works whether it is called before or after binding.
 */
package com.zalvolio.module.main.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.main.databinding.MainItemSingleBinding

/**
 * Rows of the About page. A row with clickAble = false shows no arrow and takes no clicks.
 */
class SingleItemAdapter(private val list: List<SingleItem>) : RecyclerView.Adapter<SingleItemAdapter.SingleItemVH>() {
    private var onItemClick: ((SingleItem) -> Unit)? = null

    fun setOnItemClick(block: (SingleItem) -> Unit) {
        onItemClick = block
    }

    class SingleItemVH(val viewBinding: MainItemSingleBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleItemVH {
        return SingleItemVH(MainItemSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SingleItemVH, position: Int) {
        val item = list[position]
        holder.viewBinding.run {
            // An icon of 0 means none: the view is hidden and no image is set. A textId of 0
            // likewise falls back to the text string.
            ivIcon.isVisible = item.icon != 0
            if (item.icon != 0) ivIcon.setImageResource(item.icon)
            if (item.textId != 0) tvText.setText(item.textId) else tvText.text = item.text
            ivRightArrow.isVisible = item.clickAble
        }
        if (item.clickAble) {
            holder.itemView.clickNoRepeat { onItemClick?.invoke(item) }
        } else {
            // A recycled holder may still carry the listener from a clickable row, so the listener
            // is cleared and clicking turned off here.
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
    }
}
