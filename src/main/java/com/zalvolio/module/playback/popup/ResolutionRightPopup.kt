/*
 * Shows a right-side popup for landscape that offers the same two stream choices, sub stream first
 * and then main stream. initData rebuilds resolutionList from the injected PlaybackViewModel's
 * current VideoSize. The adapter receives that same list, so refresh shows whatever initData last
 * wrote. inject should come before the list is built, or the selection falls back to a default
 * VideoSize. chooseResolution forwards a switch to the view model only when the chosen row is not
 * already the current stream.
 */
package com.zalvolio.module.playback.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.sdk.common.datadefine.mediautils.bean.VideoSize
import com.zalvolio.common.ui.customview.popup.CommonRightPopupView
import com.zalvolio.module.playback.R
import com.zalvolio.module.playback.bean.ResolutionBean
import com.zalvolio.module.playback.databinding.PlaybackRvPopupLandspaceLayoutBinding
import com.zalvolio.module.playback.page.playback.PlaybackViewModel

class ResolutionRightPopup(context: Context) : CommonRightPopupView<PlaybackRvPopupLandspaceLayoutBinding>(context) {
    /**
     * Stays null until inject runs, and every use is a safe call, so the popup still builds its
     * rows without a view model.
     */
    private var viewModel: PlaybackViewModel? = null
    private val resolutionList = mutableListOf<ResolutionBean>()
    private val adapter = ResolutionRightAdapter(this, context, resolutionList)
    private lateinit var binding: PlaybackRvPopupLandspaceLayoutBinding


    override fun contentView(): PlaybackRvPopupLandspaceLayoutBinding = PlaybackRvPopupLandspaceLayoutBinding.inflate(layoutInflater)

    fun initData() {
        // Clearing before adding keeps the list at exactly two rows however often this runs.
        resolutionList.clear()
        val curVideoSize = viewModel?.getCurVideoSize() ?: VideoSize()
        ResolutionBean().apply {
            valueTag = context.getString(R.string.common_substream)
            mainStream = false
            selected = !curVideoSize.mainStream
        }.also { resolutionList.add(it) }

        ResolutionBean().apply {
            valueTag = context.getString(R.string.common_mainstream)
            mainStream = true
            // The selected flag is the negation of the sub row's flag, so exactly one of the two
            // rows is marked.
            selected = curVideoSize.mainStream
        }.also { resolutionList.add(it) }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        // The rebuild is skipped while the popup is not showing.
        if (isShow()) {
            initData()
            adapter.refresh(resolutionList)
        }
    }

    override fun initView(binding: PlaybackRvPopupLandspaceLayoutBinding) {
        initData()
        this.binding = binding
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ResolutionRightPopup.context)
            this@ResolutionRightPopup.adapter.setOpenAnimationEnable(false)
            adapter = this@ResolutionRightPopup.adapter
        }
        adapter.refresh(resolutionList)
    }

    fun inject(viewModel: PlaybackViewModel) {
        this.viewModel = viewModel
    }

    /**
     * 切换主/子码流
     * */
    fun chooseResolution(resolution: ResolutionBean) {
        val curVideoSize = viewModel?.getCurVideoSize()
        curVideoSize?.let {
            if (it.mainStream != resolution.mainStream) {
                // The argument is 0 for main and 1 for sub; for example, choosing sub while on
                // main sends 1.
                viewModel?.changeMainSubLiveStream(if (resolution.mainStream) 0 else 1)
            }
        }
    }
}
