/*
 * A full-screen PopupWindow that shows a SimpleChoice list over a mask-colored background. The
 * list is capped at 75% of the screen height. Row clicks pass from SimpleChoiceAdapter through
 * this popup's callback to the caller, and tapping clContent dismisses the popup. On API 24 and
 * later, showAsDropDown resizes the popup to span from the anchor down to the screen bottom.
 */
package com.zalvolio.common.ui.simplechoice

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvolio.common.R
import com.zalvolio.common.databinding.CommonSimpleChoicePopBinding
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.utils.StatusBarUtils

/**
 * Description: 简单下拉选择
 * <p>
 */
class SimpleChoicePopupWindow(val context: Context,val list : List<SimpleChoice>): PopupWindow() {

    private var onItemClick : ((Int) -> Unit)? = null
    /**
     * Assigned by initView during construction, so notifyDataSetChanged can be called on any
     * constructed instance.
     */
    lateinit var adapter: SimpleChoiceAdapter

    init {
        val binding = CommonSimpleChoicePopBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Outside touches and focus let the popup receive touches and dismiss without a row being
        // picked.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_pop_mask
                )
            )
        )
        contentView = binding.root
        // The cap is 75% of the screen height in pixels; for example, a 2000px screen gives 1500f.
        val maxHeight = context.resources.displayMetrics.heightPixels * 0.75f
        binding.rvSimpleChoice.setMaxHeight(maxHeight)
        initView(binding)
    }

    fun setOnItemClick(block: (Int) -> Unit) {
        onItemClick = block
    }

    fun initView(binding: CommonSimpleChoicePopBinding){
        val rvSimpleChoice = binding.rvSimpleChoice
        rvSimpleChoice.layoutManager = LinearLayoutManager(context)
        rvSimpleChoice.addItemDecoration(
            LinearDivideDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.common_rv_divider_gray, 16f)
        )
        adapter = SimpleChoiceAdapter(context, list)
        rvSimpleChoice.adapter = adapter
        // The lambda reads onItemClick at click time, so setOnItemClick may be called after
        // construction. Picking a row does not dismiss the popup.
        adapter.setOnItemClick {
            onItemClick?.invoke(it)
        }

        binding.clContent.setOnClickListener {
            dismiss()
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            // Height is the screen height minus the bottom of the anchor's visible rect, plus the
            // status bar height. For example, a 2000px screen, an anchor bottom of 300 and an 80px
            // status bar give 1780.
            val h: Int = anchor.resources.displayMetrics.heightPixels - rect.bottom
            //缩小高度
            height = h + StatusBarUtils.getStatusBarHeight(context)
            super.showAsDropDown(anchor, xoff, yoff)
        } else {
            super.showAsDropDown(anchor, xoff, yoff)
        }
    }

    /**
     * Rebinds every row. Callers use this after changing isSelected on items in the shared list.
     */
    fun notifyDataSetChanged(){
        adapter.notifyDataSetChanged()
    }

}
