/*
 * Shows one page of a three-page guide. The page index and an image-source flag are read from the
 * fragment arguments, and the image, title and text are taken from parallel arrays at that index.
 * The start button shows only on the last page and posts an event to the main page. All four
 * arrays must have the same length, because the same index reads each of them.
 */
package com.zalvolio.module.main.splash.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.fragment.CommonFragment
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.main.R
import com.zalvolio.module.main.databinding.MainFragmentGuidBinding
import org.greenrobot.eventbus.EventBus

class GuidFragment : CommonFragment<GuidViewModel, MainFragmentGuidBinding>() {

    /**
     * Page index into imgUrls, imgDrawables, titles and texts, valid from 0 to 2; it is set in
     * bindingRootView before any array is read.
     */
    private var pos = 0
    /**
     * When true, the image is loaded with Glide from imgUrls; otherwise it comes from the local
     * mipmaps.
     */
    private var useNetUrl = false

    //引导页网络图片url
    private val imgUrls = arrayOf("","","")
    private val imgDrawables = arrayOf(
        R.mipmap.common_ic_guid_1,
        R.mipmap.common_ic_guid_2,
        R.mipmap.common_ic_guid_3
    )
    /**
     * These strings are resolved from the application context while the fragment is being
     * constructed, not when its view is bound.
     */
    private val titles = arrayOf(
        getApp().getString(R.string.main_guid_tip1),
        getApp().getString(R.string.main_guid_tip2),
        getApp().getString(R.string.main_guid_tip3)
    )
    private val texts = arrayOf(
        getApp().getString(R.string.main_guid_txt1),
        getApp().getString(R.string.main_guid_txt2),
        getApp().getString(R.string.main_guid_txt3)
    )

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): MainFragmentGuidBinding {
        return MainFragmentGuidBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<GuidViewModel> = GuidViewModel::class.java

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // If the bundle lacks "guidPos", getInt falls back to 0, so the first page is shown.
        pos = arguments?.getInt("guidPos", 0).noNull()
        useNetUrl = arguments?.getBoolean("guidNetImg", false).noNull()
        if (useNetUrl) {
            GlideUtils.loadRoundedCornersImage(
                requireContext(),
                binding.guidImg,
                imgUrls[pos], 0, -1
            )
        } else {
            binding.guidImg.setImageResource(imgDrawables[pos])
        }
        binding.guidText.text = texts[pos]
        binding.guidTitle.text = titles[pos]

        binding.startExp.run {
            // INVISIBLE keeps the button's space, so the layout stays the same on every page; with
            // three pages, pos 2 equals lastIndex 2 and the button shows, while pos 0 and 1 hide
            // it.
            isInvisible = pos != texts.lastIndex
            clickNoRepeat {
                // 通知主页面开始体验
                EventBus.getDefault().post(MessageMainEvent(196609))
            }
        }
    }

    companion object
}
