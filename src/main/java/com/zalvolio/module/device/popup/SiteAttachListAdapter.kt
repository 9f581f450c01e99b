/*
 * Binds each site name to a text row in a popup list. The row at popupView.selectPosition is drawn
 * as selected, and the image is hidden on every row. The adapter holds a reference to the popup
 * and writes innerSelectPos into it before dismissing it.
 */
package com.zalvolio.module.device.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.module.device.databinding.DeviceCameraSitePopupItemBinding

/**
 * Rows of the site picker; a tap records the position in the popup and closes it, and the popup
 * reports the choice when it is dismissed.
 */
class SiteAttachListAdapter(private val popupView: SiteAttachListPopupView, list: List<String>?) :
    BaseRecyclerAdapter<String, DeviceCameraSitePopupItemBinding, BaseViewHolder<DeviceCameraSitePopupItemBinding>>(list) {

    override fun createVHViewBinding(parent: ViewGroup?, viewType: Int) =
        DeviceCameraSitePopupItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

    override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: DeviceCameraSitePopupItemBinding, viewType: Int) =
        BaseViewHolder(viewBinding, null)

    override fun onBindViewHolder(holder: BaseViewHolder<DeviceCameraSitePopupItemBinding>, model: String?, position: Int) {
        holder.itemViewBinding.tvText.text = model
        // Selection is read from the popup when the row is bound, so a row shows the popup's state
        // at the moment of its last bind.
        holder.itemViewBinding.tvText.isSelected = position == popupView.selectPosition
        holder.itemViewBinding.ivImage.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // innerSelectPos is set before dismiss, so the new value is already in place when the
            // popup handles its dismissal.
            popupView.innerSelectPos = position
            popupView.dismiss()
        }
    }
}
