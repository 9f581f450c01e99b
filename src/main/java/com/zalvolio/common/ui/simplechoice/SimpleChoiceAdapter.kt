/*
 * A RecyclerView adapter for a single-choice list of SimpleChoice items. Each row shows the item
 * text in the selected or normal color, and a check icon that is visible only when isSelected is
 * true. The adapter never changes the list itself. A click only reports the row position to the
 * callback, so the caller must update isSelected and refresh the adapter.
 */
package com.zalvolio.common.ui.simplechoice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.common.R
import com.zalvolio.common.databinding.CommonItemSimpleChoiceBinding

/**
 * Description: 通用下拉列表选择
 * <p>
 */
class SimpleChoiceAdapter(val context: Context,val list : List<SimpleChoice>): RecyclerView.Adapter<SimpleChoiceVH>() {

    /**
     * Null until setOnItemClick is called; clicks are ignored while it is null.
     */
    private var onItemClick : ((Int) -> Unit)? = null

    /**
     * Both colors are resolved once at construction, not on every bind.
     */
    val selectedColor = ContextCompat.getColor(context, R.color.common_color_item_text_selected)
    val normalColor = ContextCompat.getColor(context, R.color.common_rv_item_title_text_color)

    fun setOnItemClick(block: (Int) -> Unit) {
        onItemClick = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleChoiceVH {
        val binding = CommonItemSimpleChoiceBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return SimpleChoiceVH(binding)
    }

    override fun onBindViewHolder(holder: SimpleChoiceVH, position: Int) {
        val data = list[position]
        val textColor = if (data.isSelected) selectedColor else normalColor
        holder.viewBinding.tvItem.text = data.text
        holder.viewBinding.tvItem.setTextColor(textColor)

        val visble = if (data.isSelected) View.VISIBLE else View.GONE
        holder.viewBinding.ivItemChoice.visibility = visble
        // The position is captured at bind time. If the list changes without a rebind, a click
        // reports the old index.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
