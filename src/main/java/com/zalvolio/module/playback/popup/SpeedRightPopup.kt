/*
 * Shows a landscape right-side popup with one row for each key in PlaybackCons.speedData, marking
 * the row that equals the injected PlaybackViewModel's current speed. initData refills speedList,
 * which the adapter shares. refreshData redraws it only while the popup is shown. changeSpeed
 * passes the picked bean to the view model and then refreshes, so the selection moves to the new
 * speed.
 */
package com.zalvolio.module.playback.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvolio.common.ui.customview.popup.CommonRightPopupView
import com.zalvolio.module.playback.PlaybackCons
import com.zalvolio.module.playback.bean.SpeedBean
import com.zalvolio.module.playback.databinding.PlaybackRvPopupLandspaceLayoutBinding
import com.zalvolio.module.playback.page.playback.PlaybackViewModel

class SpeedRightPopup(context: Context) : CommonRightPopupView<PlaybackRvPopupLandspaceLayoutBinding>(context) {

    private var viewModel: PlaybackViewModel? = null
    private val speedList = mutableListOf<SpeedBean>()
    private val adapter = SpeedRightAdapter(this, context, speedList)
    private lateinit var binding: PlaybackRvPopupLandspaceLayoutBinding


    override fun contentView(): PlaybackRvPopupLandspaceLayoutBinding = PlaybackRvPopupLandspaceLayoutBinding.inflate(layoutInflater)

    fun initData() {
        speedList.clear()
        // If inject has not run yet, the rows are compared against a default SpeedBean.
        val curSpeed = viewModel?.getCurSpeed() ?: SpeedBean()
        PlaybackCons.speedData.forEach {
            val speedBean = SpeedBean()
            speedBean.speed = it.key
            // Only keys equal to the current speed get selected; for example, if the current speed
            // matches the first key, the first row is marked and the rest are not.
            speedBean.selected = curSpeed.speed == it.key
            speedList.add(speedBean)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshData() {
        if (isShow()) {
            initData()
            adapter.refresh(speedList)
        }
    }

    override fun initView(binding: PlaybackRvPopupLandspaceLayoutBinding) {
        initData()
        this.binding = binding
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SpeedRightPopup.context)
            this@SpeedRightPopup.adapter.setOpenAnimationEnable(false)
            adapter = this@SpeedRightPopup.adapter
        }
        adapter.refresh(speedList)
    }

    fun inject(viewModel: PlaybackViewModel) {
        this.viewModel = viewModel
    }

    /**
     * 更改倍速
     * */
    fun changeSpeed(speedBean: SpeedBean) {
        // The change and the refresh both require an injected view model that returns a current
        // speed.
        viewModel?.getCurSpeed()?.let {
            viewModel?.changeSpeed(speedBean)
            //更新UI
            refreshData()
        }
    }
}
