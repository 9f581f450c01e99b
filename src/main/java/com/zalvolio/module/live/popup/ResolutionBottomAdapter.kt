/*
 * Binds each ResolutionBean to a text row that shows valueTag and is drawn as selected when the
 * bean's selected flag is set. The adapter never changes selected or redraws the list itself; the
 * popup's chooseResolution receives the tapped bean and handles what follows.
 */
package com.zalvolio.module.live.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.live.bean.ResolutionBean
import com.zalvolio.module.live.databinding.LiveResolutionItemLayoutBinding

/**
 * Rows of ResolutionBottomPopup; a tap passes the row to the popup.
 */
class ResolutionBottomAdapter(private val popup: ResolutionBottomPopup, list: MutableList<ResolutionBean>) :
    BaseRecyclerAdapter<ResolutionBean, LiveResolutionItemLayoutBinding, BaseViewHolder<LiveResolutionItemLayoutBinding>>(list) {

    override fun createVHViewBinding(parent: ViewGroup?, viewType: Int) =
        LiveResolutionItemLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

    override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: LiveResolutionItemLayoutBinding, viewType: Int) =
        BaseViewHolder(viewBinding, null)

    override fun onBindViewHolder(holder: BaseViewHolder<LiveResolutionItemLayoutBinding>, model: ResolutionBean?, position: Int) {
        // A null model leaves the row unbound and sets no new click listener.
        model ?: return
        holder.itemViewBinding.textView.text = model.valueTag
        // The selected state is read from the bean on each bind, so a change made by the popup
        // shows only after the rows are bound again.
        holder.itemViewBinding.textView.isSelected = model.selected
        holder.itemView.setOnClickListener { popup.chooseResolution(model) }
    }
}
