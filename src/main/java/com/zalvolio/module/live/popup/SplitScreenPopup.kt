/*
 * Bottom popup where the user picks a one, four or nine pane player layout through the live view
 * model. initView first mirrors the model's current mode in the three images. Each image's click
 * then selects itself alone, clears the model's double-click mode, switches the mode through
 * changeModeAndClearMap and closes the popup. inject has to run before initView for the starting
 * selection to show.
 */
package com.zalvolio.module.live.popup

import android.content.Context
import com.sdk.mediacore.bean.PlayerMode
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.live.databinding.LiveScreenPopupLayoutBinding
import com.zalvolio.module.live.single.SingleLiveViewModel

class SplitScreenPopup(context: Context) : CommonBottomPopupView<LiveScreenPopupLayoutBinding>(context) {

    /**
     * Stays null until inject runs; every use is null-safe, so without it the clicks only toggle
     * the images and dismiss.
     */
    private var viewModel: SingleLiveViewModel? = null

    fun inject(viewModel: SingleLiveViewModel) {
        this.viewModel = viewModel
    }

    override fun contentView(): LiveScreenPopupLayoutBinding {
        return LiveScreenPopupLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(binding: LiveScreenPopupLayoutBinding) {
        // One image is selected when playerMode is ONE, FOUR or NINE; any other mode, or no view
        // model, leaves all three unselected.
        binding.screenOneImg.isSelected = viewModel?.playerMode == PlayerMode.ONE
        binding.screenFourImg.isSelected = viewModel?.playerMode == PlayerMode.FOUR
        binding.screenNineImg.isSelected = viewModel?.playerMode == PlayerMode.NINE


        binding.screenOneImg.clickNoRepeat {
            it.isSelected = true
            binding.screenFourImg.isSelected = false
            binding.screenNineImg.isSelected = false
            // The double-click mode is cleared before the mode change, on every one of the three
            // choices.
            viewModel?.clearDoubleClickMode()
            viewModel?.changeModeAndClearMap(PlayerMode.ONE)
            dismiss()
        }

        binding.screenFourImg.clickNoRepeat {
            it.isSelected = true
            binding.screenOneImg.isSelected = false
            binding.screenNineImg.isSelected = false
            viewModel?.clearDoubleClickMode()
            viewModel?.changeModeAndClearMap(PlayerMode.FOUR)
            dismiss()
        }

        binding.screenNineImg.clickNoRepeat {
            it.isSelected = true
            binding.screenFourImg.isSelected = false
            binding.screenOneImg.isSelected = false
            viewModel?.clearDoubleClickMode()
            viewModel?.changeModeAndClearMap(PlayerMode.NINE)
            dismiss()
        }
    }

}
