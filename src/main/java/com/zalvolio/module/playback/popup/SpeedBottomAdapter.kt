package com.zalvolio.module.playback.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.playback.bean.SpeedBean
import com.zalvolio.module.playback.databinding.PlaybackResolutionItemLayoutBinding

/**
 * Rows of SpeedBottomPopup; a tap passes the row to the popup.
 */
class SpeedBottomAdapter(private val popup: SpeedBottomPopup, list: MutableList<SpeedBean>) :
    BaseRecyclerAdapter<SpeedBean, PlaybackResolutionItemLayoutBinding, BaseViewHolder<PlaybackResolutionItemLayoutBinding>>(list) {

    override fun createVHViewBinding(parent: ViewGroup?, viewType: Int) =
        PlaybackResolutionItemLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

    override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: PlaybackResolutionItemLayoutBinding, viewType: Int) =
        BaseViewHolder(viewBinding, null)

    override fun onBindViewHolder(holder: BaseViewHolder<PlaybackResolutionItemLayoutBinding>, model: SpeedBean?, position: Int) {
        model ?: return
        holder.itemViewBinding.textView.text = holder.itemView.context.getString(model.getNameResId())
        holder.itemViewBinding.textView.isSelected = model.selected
        holder.itemView.setOnClickListener { popup.changeSpeed(model) }
    }
}
