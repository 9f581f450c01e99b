package com.zalvolio.module.playback.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.playback.bean.RecordTypeBean
import com.zalvolio.module.playback.databinding.PlaybackRecordtypeItemLayoutBinding

/**
 * Rows of the AI or normal record types: colour mark, name and a tick when selected; a tap toggles the row.
 */
class RecordTypeAdapter(list: MutableList<RecordTypeBean>, private val onTap: (Int) -> Unit) :
    BaseRecyclerAdapter<RecordTypeBean, PlaybackRecordtypeItemLayoutBinding, BaseViewHolder<PlaybackRecordtypeItemLayoutBinding>>(list) {

    override fun createVHViewBinding(parent: ViewGroup?, viewType: Int) =
        PlaybackRecordtypeItemLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

    override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: PlaybackRecordtypeItemLayoutBinding, viewType: Int) =
        BaseViewHolder(viewBinding, null)

    override fun onBindViewHolder(holder: BaseViewHolder<PlaybackRecordtypeItemLayoutBinding>, model: RecordTypeBean?, position: Int) {
        model ?: return
        val binding = holder.itemViewBinding
        binding.color.setBackgroundColor(ContextCompat.getColor(binding.root.context, model.getRecordColorResId()))
        binding.textView.setText(model.getRecordNameResId())
        binding.icSelect.visibility = if (model.selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { onTap(position) }
    }
}
