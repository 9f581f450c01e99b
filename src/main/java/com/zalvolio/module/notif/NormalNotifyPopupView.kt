/*
 * Pops up an in-app notification with a title, body text and an optional rounded large icon loaded
 * through Glide. initView fills the texts, keeps the binding and loads a bitmap at once if one is
 * set. onShow then loads from largeIconImageUrl, still preferring the bitmap. setLargeIcon loads a
 * new bitmap straight away if the popup is already showing. Tapping starts the stored intent, if
 * any, and dismisses.
 */
package com.zalvolio.module.notif

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.dp2px
import com.zalvolio.module.notif.databinding.NormalNotifLayoutBinding

class NormalNotifyPopupView(context: Context) : CommonNotificationPopupView<NormalNotifLayoutBinding>(context) {

    /**
     * Set in initView; onShow and setLargeIcon both read it, so both rely on initView having run
     * first.
     */
    lateinit var normalNotifyLayoutBinding: NormalNotifLayoutBinding
    override fun contentView(): NormalNotifLayoutBinding {
        return NormalNotifLayoutBinding.inflate(layoutInflater, popupContentView as ViewGroup?, false)
    }

    override fun initView(binding: NormalNotifLayoutBinding) {
        normalNotifyLayoutBinding = binding
        binding.apply {
            titleTv.text = mTitleText
            contentTv.text = mContent
            // Visibility follows the URL or the bitmap. INVISIBLE keeps the icon's space in the
            // layout.
            largeIcon.visibility  = if (largeIconImageUrl == null && mLargeIconBitmap == null) View.INVISIBLE else View.VISIBLE
            largeIcon.clipToOutline = true
            mLargeIconBitmap?.apply {
                loadNotificationImage(
                    context = context,
                    imageUrl = "",
                    imageView = normalNotifyLayoutBinding.largeIcon,
                    bitmap = this
                )
            }
        }
    }

    /**
     * Dismisses even when no intent is set.
     */
    override fun clickNotify(view: View) {
        mIntent?.apply {
            context.startActivity(this)
        }
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        TLog.d("loadNotificationImage", "loadNotificationImage onShow normalNotifyLayoutBinding.largeIcon.isVisible:${normalNotifyLayoutBinding.largeIcon.isVisible},mLargeIconBitmap :${mLargeIconBitmap} onShow:${largeIconImageUrl}")

        // Only a non-null URL triggers loading here. A bitmap still wins over it: the return
        // leaves onShow, so the URL is never fetched.
        largeIconImageUrl?.apply {
            val url = this
            mLargeIconBitmap?.apply {
                loadNotificationImage(
                    context = context,
                    imageUrl = "",
                    imageView = normalNotifyLayoutBinding.largeIcon,
                    bitmap = this
                )
                return
            }
            loadNotificationImage(
                context = context,
                imageUrl = this,
                imageView = normalNotifyLayoutBinding.largeIcon,
                failed = {
                    loadNotificationImage(
                        context = context,
                        imageUrl = url,
                        imageView = normalNotifyLayoutBinding.largeIcon,
                    )
                }
            )
        }
    }

    /**
     * The radius is handed to RoundedCorners in pixels; the default is 10 dp converted to pixels,
     * and 0 selects CenterInside with no rounding. A bitmap is loaded in preference to imageUrl,
     * and a null imageView means nothing is loaded.
     */
    fun loadNotificationImage(context: Context, imageUrl: String, imageView: ImageView? = null, bitmap: Bitmap? = null, roundingRadiusDp: Int = dp2px(10f), failed: (() -> Unit)? = null, bitmapBlock: (Bitmap) -> Unit = { _ -> }) {
        // 有位图时不需要地址
        if (imageUrl.isEmpty() && bitmap == null) {
            return
        }
        val options = RequestOptions.bitmapTransform(
            if (roundingRadiusDp == 0) {
                CenterInside()
            } else {
                RoundedCorners(roundingRadiusDp)
            }
        )
        if (bitmap != null) {
            imageView?.let { Glide.with(context).load(bitmap).dontAnimate().apply(options).into(it) }
            return
        }
        imageView?.let { Glide.with(context).load(imageUrl).dontAnimate().apply(options).into(it) }
    }

    override fun setLargeIcon(icon: Bitmap): NormalNotifyPopupView {
        super.setLargeIcon(icon)
        // Before the popup shows, initView and onShow take care of the icon. Once it is showing,
        // its visibility was already decided, so it is forced visible and the new bitmap is loaded
        // here.
        if (isShow) {
            normalNotifyLayoutBinding.largeIcon.isVisible = true
            loadNotificationImage(
                context,
                "",
                normalNotifyLayoutBinding.largeIcon,
                bitmap = icon,
            )
        }
        return this
    }
}
