/*
 * Shows a bottom popup that lists two stream choices, sub stream first and then main stream, in a
 * vertical RecyclerView. initData rebuilds the shared resolutionList from the injected
 * PlaybackViewModel's current VideoSize. The adapter holds that same list instance, and refresh
 * pushes it to the screen. inject has to run before the list is built, or the selection comes from
 * a default VideoSize. chooseResolution asks the view model to switch streams only when the picked
 * row differs from the current stream.
 */
package com.zalvolio.module.playback.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sdk.common.datadefine.mediautils.bean.VideoSize
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.playback.R
import com.zalvolio.module.playback.bean.ResolutionBean
import com.zalvolio.module.playback.databinding.PlaybackRvPopupLayoutBinding
import com.zalvolio.module.playback.page.playback.PlaybackViewModel

class ResolutionBottomPopup(context: Context) : CommonBottomPopupView<PlaybackRvPopupLayoutBinding>(context) {

    /**
     * Null until inject is called, and every read goes through a safe call, so the popup still
     * builds its rows without it.
     */
    private var viewModel: PlaybackViewModel? = null
    private val resolutionList = mutableListOf<ResolutionBean>()
    private val adapter = ResolutionBottomAdapter(this, resolutionList)
    private lateinit var binding: PlaybackRvPopupLayoutBinding


    override fun contentView(): PlaybackRvPopupLayoutBinding = PlaybackRvPopupLayoutBinding.inflate(layoutInflater)

    fun initData() {
        // Clearing first keeps repeated calls from stacking duplicate rows, so the list always
        // ends with exactly two entries.
        resolutionList.clear()
        val curVideoSize = viewModel?.getCurVideoSize() ?: VideoSize()
        ResolutionBean().apply {
            valueTag = context.getString(R.string.common_substream)
            mainStream = false
            // The two selected flags are always opposites, so exactly one row is marked at a time.
            selected = !curVideoSize.mainStream
        }.also { resolutionList.add(it) }

        ResolutionBean().apply {
            valueTag = context.getString(R.string.common_mainstream)
            mainStream = true
            selected = curVideoSize.mainStream
        }.also { resolutionList.add(it) }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        // Nothing is rebuilt while the popup is hidden.
        if (isShow()) {
            initData()
            adapter.refresh(resolutionList)
        }
    }

    override fun initView(binding: PlaybackRvPopupLayoutBinding) {
        initData()
        this.binding = binding
        binding.topDividerLine.visibility = View.GONE
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ResolutionBottomPopup.context)
            this@ResolutionBottomPopup.adapter.setOpenAnimationEnable(false)
            adapter = this@ResolutionBottomPopup.adapter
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
                // Main maps to 0 and sub maps to 1; for example, picking the main row while on the
                // sub stream sends 0.
                viewModel?.changeMainSubLiveStream(if (resolution.mainStream) 0 else 1)
            }
        }
    }
}
