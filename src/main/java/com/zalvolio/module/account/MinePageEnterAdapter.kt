/*
 * Shows PageEnterInfo entries as rows with an icon and a text label, and reports a row tap as its
 * position to a single callback set through setOnItemClick. The list is held by reference, so the
 * fragment indexes the same list that is displayed.
 */
package com.zalvolio.module.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.module.account.databinding.AccountItemPageEnterBinding

class MinePageEnterAdapter(private val list: MutableList<PageEnterInfo>) :
    RecyclerView.Adapter<MinePageEnterVH>() {
    /**
     * Null until setOnItemClick is called. Taps before that do nothing.
     */
    private var onItemClick: ((Int) -> Unit)? = null
    fun setOnItemClick(block: (Int) -> Unit) {
        onItemClick = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MinePageEnterVH {
        return MinePageEnterVH(
            AccountItemPageEnterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MinePageEnterVH, position: Int) {
        list[position].run {
            holder.viewBinding.ivIcon.setImageResource(icon)
            holder.viewBinding.tvText.setText(text)
            // The callback gets the position captured at bind time. This matches the list only
            // while items are not moved without rebinding.
            holder.itemView.clickNoRepeat {
                onItemClick?.invoke(position)
            }
        }
    }
}
