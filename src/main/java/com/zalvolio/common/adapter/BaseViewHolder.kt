/*
 * View holder shared by the RecyclerView and ListView paths. It wraps a view binding and forwards
 * clicks on its root to an OnItemClickListener with the row position. That position is the
 * RecyclerView adapter position, or the value stored by setPosition when the holder is not bound
 * by a RecyclerView. Roots without a background get the theme's selectable item background, and
 * updateListener keeps the holder's listener and the adapter's listener in step.
 */
package com.zalvolio.common.adapter

import android.util.TypedValue
import android.widget.AdapterView.OnItemClickListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.R
import com.zalvolio.common.ext.clickNoRepeat

/**
 * <p>Description: <RecyclerView、ListView多条目类型ViewHolder基类>
 */
open class BaseViewHolder<D : ViewBinding>(
    val itemViewBinding: D,
    private var listener: OnItemClickListener?,
    needWater: Boolean = true
) : RecyclerView.ViewHolder((itemViewBinding.root)) {


    /**
     * -1 means no position has been set through setPosition.
     */
    private var mPosition = -1

    init {
        this.itemViewBinding.root.clickNoRepeat { v ->
            val absoluteAdapterPosition: Int = this.absoluteAdapterPosition
            // absoluteAdapterPosition is -1 when no RecyclerView has bound this holder, as on the
            // ListView path, and the stored position is used then.
            if (absoluteAdapterPosition >= 0) {
                this.listener?.onItemClick(null, v, absoluteAdapterPosition, this.itemId)
            } else if (mPosition > -1) {
                this.listener?.onItemClick(null, v, mPosition, itemId)
            }
        }

        // Padding is saved and restored because setting a background resource can replace the
        // view's padding with the drawable's.
        if (this.itemViewBinding.root.background == null && needWater) {
            val typedValue = TypedValue()
            val theme = itemView.context.theme
            val padTop = itemView.paddingTop
            val padBottom = itemView.paddingBottom
            val padLeft = itemView.paddingLeft
            val padRight = itemView.paddingRight
            val result =
                theme.resolveAttribute(R.attr.selectableItemBackground, typedValue, true)
            if (result) {
                itemView.setBackgroundResource(typedValue.resourceId)
            }
            itemView.setPadding(padLeft, padTop, padRight, padBottom)
        }

    }

    fun updateListener(listener: OnItemClickListener?) {
        this.listener = listener
        //这里做一层判断,如果是BaseRecyclerAdapter中的点击事件,且为空的情况下,将adapter的点击事件传递给item
        bindingAdapter?.also { adapter ->
            if (adapter !is BaseRecyclerAdapter<*, *, *>) return@also
            //如果listener不为空,那么在更换点击事件的情况下,一并将adapter的点击事件更换.(子Viewholder不必获取listener)
            if (listener == null) {
                // A null listener falls back to the adapter's listener, while a non-null one is
                // also installed on the adapter. If no adapter is bound, the new value is only
                // stored.
                this.listener = (adapter as BaseRecyclerAdapter<*, *, *>).getItemClickListener()
            } else {
                (adapter as BaseRecyclerAdapter<*, *, *>).setOnItemClickListener(listener)
            }
        }
        // The click handler is registered again with the same position logic, so clicks go to the
        // updated listener.
        this.itemViewBinding.root.clickNoRepeat { v ->
            val absoluteAdapterPosition: Int = this.absoluteAdapterPosition
            if (absoluteAdapterPosition >= 0) {
                this.listener?.onItemClick(null, v, absoluteAdapterPosition, this.itemId)
            } else if (mPosition > -1) {
                this.listener?.onItemClick(null, v, mPosition, itemId)
            }
        }
    }

    fun setPosition(position: Int) {
        mPosition = position
    }

}
