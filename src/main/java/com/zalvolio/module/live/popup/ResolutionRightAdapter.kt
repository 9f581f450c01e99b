/*
 * Binds each ResolutionBean to a row that shows its valueTag and marks the selected one, and it
 * sends a tapped row's bean to the popup's chooseResolution. The base adapter calls
 * createVHViewBinding to inflate a row, then onChildCreateViewHolder to wrap it, then
 * onBindViewHolder for each position.
 */
package com.zalvolio.module.live.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.live.R
import com.zalvolio.module.live.bean.ResolutionBean
import com.zalvolio.module.live.databinding.LiveResolutionItemLayoutBinding

/**
 * Rows of ResolutionRightPopup; a tap passes the row to the popup.
 */
class ResolutionRightAdapter(private val popup: ResolutionRightPopup, private val ctx: Context, list: MutableList<ResolutionBean>) :
    BaseRecyclerAdapter<ResolutionBean, LiveResolutionItemLayoutBinding, BaseViewHolder<LiveResolutionItemLayoutBinding>>(list) {

    /**
     * Needs a non-null parent, because its context supplies the inflater. Passing false leaves
     * attaching the row to the list.
     */
    override fun createVHViewBinding(parent: ViewGroup?, viewType: Int) =
        LiveResolutionItemLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

    override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: LiveResolutionItemLayoutBinding, viewType: Int) =
        BaseViewHolder(viewBinding, null)

    override fun onBindViewHolder(holder: BaseViewHolder<LiveResolutionItemLayoutBinding>, model: ResolutionBean?, position: Int) {
        model ?: return
        holder.itemViewBinding.textView.text = model.valueTag
        // Selection drives both the view's selected state and the text color: the chosen row gets
        // the selected-item color, and every other row gets white.
        holder.itemViewBinding.textView.isSelected = model.selected
        holder.itemViewBinding.textView.setTextColor(ContextCompat.getColor(ctx, if (model.selected) R.color.common_color_item_text_selected else android.R.color.white))
        // The listener captures the model from this bind, so a recycled row reports the bean it
        // was last bound to.
        holder.itemView.setOnClickListener { popup.chooseResolution(model) }
    }
}
