/*
 * Shows a bottom popup with one row for each key in PlaybackCons.speedData, marking the row that
 * matches the injected PlaybackViewModel's current speed. initData rebuilds the shared speedList.
 * The adapter holds that same instance, and refreshData pushes it to the screen only while the
 * popup is showing. changeSpeed hands the chosen bean to the view model and then refreshes, so the
 * marked row follows the new speed.
 */
package com.zalvolio.module.playback.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.playback.PlaybackCons
import com.zalvolio.module.playback.bean.SpeedBean
import com.zalvolio.module.playback.databinding.PlaybackRvPopupLayoutBinding
import com.zalvolio.module.playback.page.playback.PlaybackViewModel

class SpeedBottomPopup(context: Context) : CommonBottomPopupView<PlaybackRvPopupLayoutBinding>(context) {

    private var viewModel: PlaybackViewModel? = null
    private val speedList = mutableListOf<SpeedBean>()
    private val adapter = SpeedBottomAdapter(this, speedList)
    private lateinit var binding: PlaybackRvPopupLayoutBinding


    override fun contentView(): PlaybackRvPopupLayoutBinding = PlaybackRvPopupLayoutBinding.inflate(layoutInflater)

    fun initData() {
        speedList.clear()
        // Without an injected view model, a default SpeedBean is compared instead.
        val curSpeed = viewModel?.getCurSpeed() ?: SpeedBean()
        PlaybackCons.speedData.forEach {
            val speedBean = SpeedBean()
            speedBean.speed = it.key
            // Rows follow the map's iteration order; for example, if the current speed equals the
            // second key, only the second row is selected.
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

    override fun initView(binding: PlaybackRvPopupLayoutBinding) {
        initData()
        this.binding = binding
        binding.topDividerLine.visibility = View.GONE
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SpeedBottomPopup.context)
            this@SpeedBottomPopup.adapter.setOpenAnimationEnable(false)
            adapter = this@SpeedBottomPopup.adapter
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
        // Nothing happens when no view model is injected or it reports no current speed.
        viewModel?.getCurSpeed()?.let {
            viewModel?.changeSpeed(speedBean)
            //更新UI
            refreshData()
        }
    }
}
