/*
 * Shows the channel's resolution choices in a right-side panel backed by ResolutionRightAdapter
 * and reports the choice to the injected SingleLiveViewModel. initData builds the rows from the
 * capability stream named "subCaps", sorts them by pixel count, and appends one main-stream row.
 * The row matching the current video size is marked selected. inject must come before initView,
 * because initView builds the list straight away.
 */
package com.zalvolio.module.live.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.sdk.common.datadefine.mediautils.bean.VideoSize
import com.sdk.common.datadefine.mediautils.utils.ResolutionUtils
import com.zalvolio.common.ui.customview.popup.CommonRightPopupView
import com.zalvolio.module.live.LiveCons
import com.zalvolio.module.live.R
import com.zalvolio.module.live.bean.ResolutionBean
import com.zalvolio.module.live.databinding.LiveRvPopupLandspaceLayoutBinding
import com.zalvolio.module.live.single.SingleLiveViewModel

class ResolutionRightPopup(context: Context) : CommonRightPopupView<LiveRvPopupLandspaceLayoutBinding>(context) {

    lateinit var binding: LiveRvPopupLandspaceLayoutBinding
    private var viewModel: SingleLiveViewModel? = null
    private var resolutionList = mutableListOf<ResolutionBean>()
    /**
     * The adapter gets this popup so a tapped row can be passed back to chooseResolution.
     */
    private var adapter = ResolutionRightAdapter(this, context, resolutionList)

    override fun contentView(): LiveRvPopupLandspaceLayoutBinding {
        return LiveRvPopupLandspaceLayoutBinding.inflate(layoutInflater)
    }


    fun initData() {
        val capability = viewModel?.currentChannel?.capability
        // Duplicate size strings collapse here, so each size appears once.
        val sizes = mutableSetOf<String>()
        resolutionList.clear()
        val videoSize = viewModel?.getCurVideoSize() ?: VideoSize()
        // sub stream resolutions are given as "<width>x<height>"
        capability?.stream?.forEach { stream ->
            stream.res?.forEach { re ->
                if (stream.name == "subCaps") {
                    re.value?.let {
                        sizes.add(it)
                    }
                }
            }
        }
        sizes.forEach {
            // A value such as "1280x720" gives width 1280 and height 720. Entries that don't have
            // two parts are dropped, and a non-numeric part throws NumberFormatException.
            val split = it.split("x")
            if (split.size == 2) {
                ResolutionBean().apply {
                    width = split[0].toInt()
                    height = split[1].toInt()
                    size = width * height
                    value = it
                    valueTag = LiveCons.getResolutionStrByType(context, ResolutionUtils.getResolutionType(width, height))
                    // A sub-stream row is selected only while the current video is a sub stream of
                    // exactly that size.
                    selected = videoSize.mainStream.not() && videoSize.videoWidth == width && videoSize.videoHeight == height
                    resolutionList.add(this)
                }
            }
        }
        // Sorting by width times height puts the smallest picture first, and the main-stream row
        // added below stays last.
        resolutionList = resolutionList.sortedBy { it.size }.toMutableList()
        if (resolutionList.isEmpty().not()) {
            val resolutionBean = ResolutionBean().apply {
                valueTag = context.getString(R.string.common_res_very_clear)
                mainStream = true
                selected = videoSize.mainStream
            }
            resolutionList.add(resolutionBean)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        // The list is rebuilt and pushed to the adapter only while the panel is shown.
        if (isShow) {
            initData()
            adapter.refresh(resolutionList)
        }
    }

    override fun initView(binding: LiveRvPopupLandspaceLayoutBinding) {
        initData()
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setOpenAnimationEnable(false)
        binding.recyclerView.adapter = adapter
        adapter.refresh(resolutionList)
    }


    fun inject(viewModel: SingleLiveViewModel) {
        this.viewModel = viewModel
    }

    fun chooseResolution(resolution: ResolutionBean) {
        val curSize = viewModel?.getCurVideoSize()
        // No change is requested when the picked width and height equal the current video's.
        if (curSize != null && (curSize.videoWidth != resolution.width || curSize.videoHeight != resolution.height)) {
            // A switch between main and sub uses changeMainSubLiveStream, and a switch from one
            // sub size to another uses changeLiveStream. If both the current stream and the pick
            // are main streams, no call is made.
            if (curSize.mainStream != resolution.mainStream) {
                viewModel?.changeMainSubLiveStream(resolution)
            } else if (!resolution.mainStream) {
                viewModel?.changeLiveStream(resolution)
            }
        }
    }

    companion object

}
