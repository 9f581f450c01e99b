/*
 * Full-screen viewer that loads one alarm detail image from the URL in the intent extra
 * "alarmDetailOriginal" and lets the user share it. It first sets a black translucent status bar
 * and title bar, then shows loading while Glide fetches the image. The share button starts
 * disabled and tinted; only the success callback enables it, clears the tint and shows content. On
 * failure the callback shows content and a network-error toast, and the button stays disabled. A
 * click passes the displayed bitmap and the URL to OriginalPicViewModel.share.
 */
package com.zalvolio.module.alarm.detail

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.ActivityOriginalPicBinding

@Route(path = "/Alarm/OriginalPicActivity")
class OriginalPicActivity :
    CommonLceActivity<OriginalPicViewModel, ActivityOriginalPicBinding>() {
    override fun bindingView(inflater: LayoutInflater) =
        ActivityOriginalPicBinding.inflate(layoutInflater)

    override fun bindingRootView(rootView: View) {
        setTranslucent(0)
        setStatusBarColor(Color.BLACK)
        commonTitleBarView?.setBarBackgroundColor(Color.BLACK)?.setLeftButtonIcon(R.mipmap.common_ic_white_left_arrow)?.setLeftOnClickListener {
            finishActivity()
        }
        val url=intent.getStringExtra("alarmDetailOriginal").noNull()
        viewModel.showLoading(LceLoadingProperty(null, true))
        // Kept disabled until bitmapBlock runs, because the click handler casts originalImg's
        // drawable to BitmapDrawable and so needs the loaded image in place.
        binding.targetShareImage.isEnabled=false
        binding.targetShareImage.setColorFilter(Color.parseColor("#BABABA"))
        GlideUtils.loadNotificationImage(this, url, -1, errorDrawableId =R.mipmap.common_ic_target_failed_img, imageView = binding.originalImg, roundingRadiusDp = 0,
            failed = {
                viewModel.showContent()
                ToastUtils.show(R.string.common_network_error)
            },
            bitmapBlock = { _, _, _ ->
                binding.targetShareImage.isEnabled=true
                binding.targetShareImage.clearColorFilter()
                viewModel.showContent()
            })
        binding.targetShareImage.clickNoRepeat {
            val imageBtm=((binding.originalImg.drawable) as BitmapDrawable).bitmap
            viewModel.share(this,url,imageBtm)
        }
    }

    override fun viewModelClass() = OriginalPicViewModel::class.java

    override fun hasCustomTitleBar() = false
}
