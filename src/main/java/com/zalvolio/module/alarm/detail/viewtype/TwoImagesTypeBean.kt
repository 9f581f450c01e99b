/*
 * Models a list row that shows imageTarget beside imageDB with the samPercent text, and plugs into
 * a multi-type adapter through its iBinder. The binder inflates the layout, wraps it in a
 * TwoImagesTypeViewHolder, and fills the views on each bind. The share button starts disabled and
 * grey on every bind. Only the callback of the target-image load enables it again. A click hands
 * the target URL and the bitmap then shown in targetImage to shareImgBlock. Equality and hashing
 * cover the context and callback as well as the three strings.
 */
package com.zalvolio.module.alarm.detail.viewtype

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmDetailTwoImageLayoutBinding
import com.zalvolio.module.alarm.detail.adapter.TwoImagesTypeViewHolder

class TwoImagesTypeBean(private var mContext: Context? = null,
                        private var shareImgBlock: ((String, Bitmap) -> Unit)? = null) : MultiBean() {
    var imageTarget = ""
    var imageDB = ""
    /**
     * Shown as-is in the samePercent view unless the caller replaces it.
     */
    var samPercent = "80%"
    /**
     * Builds a new binder object on each access. The typed binder is cast to the generic MultiBean
     * signature, so the adapter must only pass TwoImagesTypeBean models to it.
     */
    override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        get() = object : IBaseMultiBinder<TwoImagesTypeBean, AlarmDetailTwoImageLayoutBinding, BaseViewHolder<AlarmDetailTwoImageLayoutBinding>> {
            override fun bindViewBinding(parent: ViewGroup): AlarmDetailTwoImageLayoutBinding {
                return AlarmDetailTwoImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            override fun createViewHolder(viewBinding: AlarmDetailTwoImageLayoutBinding): BaseViewHolder<AlarmDetailTwoImageLayoutBinding> {
                return TwoImagesTypeViewHolder(viewBinding)
            }

            override fun bind(model: TwoImagesTypeBean, position: Int, holder: BaseViewHolder<AlarmDetailTwoImageLayoutBinding>) {
                // Sharing stays disabled until the target image has been loaded.
                holder.itemViewBinding.targetShareImage.isEnabled = false
                // Holders are reused, so the disabled, grey state is reset on every bind.
                // Otherwise a recycled row could offer sharing before its new target image has
                // loaded.
                holder.itemViewBinding.targetShareImage.setColorFilter(Color.parseColor("#BABABA"))
                holder.itemViewBinding.targetShareImage.clickNoRepeat {
                    // The drawable of targetImage is cast to BitmapDrawable here. The button is
                    // enabled only from the target load's callback.
                    shareImgBlock?.invoke(model.imageTarget,
                            (holder.itemViewBinding.targetImage.drawable as BitmapDrawable).bitmap)
                }
                holder.itemViewBinding.samePercent.text = model.samPercent
                // With a null context neither image is loaded, so sharing stays disabled for this
                // row.
                if (mContext != null) {
                    // The trailing lambda ignores its three arguments. It is the only code that
                    // enables the share button and removes its grey filter.
                    GlideUtils.loadNotificationImage(mContext!!, model.imageTarget, R.mipmap.common_ic_target_failed_img, 0, 0, null, holder.itemViewBinding.targetImage, 0, null, { _, _, _ ->
                        holder.itemViewBinding.targetShareImage.isEnabled = true
                        holder.itemViewBinding.targetShareImage.clearColorFilter()
                    })
                }
                if (mContext != null) {
                    // This load passes no callback, so the imageDB image has no effect on sharing.
                    GlideUtils.loadNotificationImage(mContext!!, model.imageDB, R.mipmap.common_ic_target_failed_img, 0, 0, null, holder.itemViewBinding.dbImage, 0, null)
                }
            }
        } as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>

    /**
     * Checks identity, then the exact runtime class and superclass state. The context and callback
     * are compared with !=, which is equals. Lambdas without their own equals therefore match only
     * the same instance.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false
        val that = o as TwoImagesTypeBean
        if (mContext != that.mContext) return false
        if (shareImgBlock != that.shareImgBlock) return false
        if (imageTarget != that.imageTarget) return false
        if (imageDB != that.imageDB) return false
        return samPercent == that.samPercent
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, each step multiplying by 31. A null context or callback
        // adds 0.
        var result = super.hashCode()
        result = 31 * result + (mContext?.hashCode() ?: 0)
        result = 31 * result + (shareImgBlock?.hashCode() ?: 0)
        result = 31 * result + imageTarget.hashCode()
        result = 31 * result + imageDB.hashCode()
        result = 31 * result + samPercent.hashCode()
        return result
    }
}
