/*
 * Describes one image row in the alarm detail list: it carries an image URL and hands out a binder
 * that inflates the image layout, creates its view holder and binds the row. Binding shows the
 * share button only for a non-empty URL and keeps it disabled and grey until the Glide load
 * callback runs. On click, the button passes the URL and the displayed bitmap to shareImgBlock.
 * The context and the callback come in through the constructor and also take part in equals and
 * hashCode.
 */
package com.zalvolio.module.alarm.detail.viewtype

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmDetailImageLayoutBinding
import com.zalvolio.module.alarm.detail.adapter.ImageTypeViewHolder

/**
 * Both arguments may be null; without a context no image is loaded, and without a block a click on
 * share does nothing.
 */
class ImageTypeBean(
    private var mContext: Context? = null,
    private var shareImgBlock: ((String, Bitmap) -> Unit)? = null
) : MultiBean() {

    var image: String = ""

    /**
     * A new binder object is built on every read; the cast to the MultiBean-typed interface is
     * unchecked and only holds because the list hands this binder ImageTypeBean models.
     */
    override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        get() {
            return object : IBaseMultiBinder<ImageTypeBean, AlarmDetailImageLayoutBinding, BaseViewHolder<AlarmDetailImageLayoutBinding>> {
                override fun bindViewBinding(parent: ViewGroup): AlarmDetailImageLayoutBinding {
                    return AlarmDetailImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

                override fun createViewHolder(viewBinding: AlarmDetailImageLayoutBinding): BaseViewHolder<AlarmDetailImageLayoutBinding> {
                    return ImageTypeViewHolder(viewBinding)
                }

                override fun bind(
                    model: ImageTypeBean,
                    position: Int,
                    holder: BaseViewHolder<AlarmDetailImageLayoutBinding>,
                ) {
                    holder.itemViewBinding.targetShareImage.isVisible = model.image.isNotEmpty()
                    // Each bind starts the button disabled and tinted, since a recycled holder may
                    // still be enabled from a previous row; the load callback below undoes both.
                    holder.itemViewBinding.targetShareImage.isEnabled = false
                    holder.itemViewBinding.targetShareImage.setColorFilter(Color.parseColor("#BABABA"))
                    holder.itemViewBinding.targetShareImage.setOnClickListener {
                        // 防止重复点击
                        val nowTime = System.currentTimeMillis()
                        // Drops clicks less than 200 ms after the last accepted one: with
                        // lastClickTime 1000, a click at 1150 is ignored, while one at 1250 passes
                        // and stores 1250. A negative gap, as after a clock change, is accepted.
                        if (lastClickTime != 0L && nowTime.minus(lastClickTime) < 200 && nowTime.minus(lastClickTime) >= 0) {
                            return@setOnClickListener
                        }
                        lastClickTime = nowTime

                        // The bitmap is read from the image view at click time, so it is whatever
                        // drawable is showing then, and that drawable must be a BitmapDrawable for
                        // the cast to hold.
                        shareImgBlock?.invoke(
                            model.image,
                            ((holder.itemViewBinding as AlarmDetailImageLayoutBinding).targetImage.drawable as BitmapDrawable).bitmap
                        )
                    }
                    // With no context nothing is loaded, so the share button stays disabled and
                    // grey for this row.
                    if (null != mContext) {
                        // Loads the URL into the target image with the failure image as
                        // placeholder and no rounding; whenever the completion callback runs,
                        // whatever its three arguments, the share button is enabled and its tint
                        // removed.
                        GlideUtils.loadNotificationImage(
                            context = mContext!!,
                            imageUrl = model.image,
                            placeholderId = R.mipmap.common_ic_target_failed_img,
                            imageView = holder.itemViewBinding.targetImage,
                            roundingRadiusDp = 0
                        ) { _, _, _ ->
                            holder.itemViewBinding.targetShareImage.isEnabled = true
                            holder.itemViewBinding.targetShareImage.clearColorFilter()
                        }
                    }
                }
            } as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        }

    /**
     * Equal only for the exact same class, an equal MultiBean part, the same context and the same
     * block (lambdas usually compare by reference), and the same URL.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }

        other as ImageTypeBean
        if (mContext != other.mContext) {
            return false
        }
        if (shareImgBlock != other.shareImgBlock) {
            return false
        }
        if (image != other.image) {
            return false
        }

        return true
    }

    /**
     * Mixes the same fields as equals with the 31 multiplier; a null context or block counts as 0,
     * and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (mContext?.hashCode() ?: 0)
        result = 31 * result + (shareImgBlock?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        return result
    }
}
