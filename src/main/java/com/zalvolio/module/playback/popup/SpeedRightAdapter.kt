package com.zalvolio.module.playback.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.playback.R
import com.zalvolio.module.playback.bean.SpeedBean
import com.zalvolio.module.playback.databinding.PlaybackResolutionItemLayoutBinding

/**
 * Rows of SpeedRightPopup; a tap passes the row to the popup.
 */
class SpeedRightAdapter(private val popup: SpeedRightPopup, private val ctx: Context, list: MutableList<SpeedBean>) :
    BaseRecyclerAdapter<SpeedBean, PlaybackResolutionItemLayoutBinding, BaseViewHolder<PlaybackResolutionItemLayoutBinding>>(list) {

    override fun createVHViewBinding(parent: ViewGroup?, viewType: Int) =
        PlaybackResolutionItemLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

    override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: PlaybackResolutionItemLayoutBinding, viewType: Int) =
        BaseViewHolder(viewBinding, null)

    override fun onBindViewHolder(holder: BaseViewHolder<PlaybackResolutionItemLayoutBinding>, model: SpeedBean?, position: Int) {
        model ?: return
        holder.itemViewBinding.textView.text = ctx.getString(model.getNameResId())
        holder.itemViewBinding.textView.isSelected = model.selected
        holder.itemViewBinding.textView.setTextColor(ContextCompat.getColor(ctx, if (model.selected) R.color.common_color_item_text_selected else android.R.color.white))
        holder.itemView.setOnClickListener { popup.changeSpeed(model) }
    }
}
