/*
 * A bottom sheet over dataList in which at most one row is chosen, tracked as curSelectPos, where
 * -1 means no row is chosen. Tapping a row stores the position, rebinds every row and calls
 * singleChoice. Without needConfirm the tap also dismisses the popup at once; with it, the popup
 * stays open until the confirm button's listener reports curSelectPos. In filter mode the adapter
 * shows customTimeStr to the right of the last row. customTimeLocal is kept alongside it, but only
 * its getter and setters use it. The setters return this so calls can be chained, and needCancel
 * takes effect only when it is set before initView.
 */
package com.zalvolio.module.alarm.filter.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.ext.removeInnerAnimator
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmPopupSingleChoiceBinding
import com.zalvolio.module.alarm.databinding.AlarmPopupSingleChoiceItemLayoutBinding

/**
 * 单选底部弹窗，过滤模式下最后一项为自定义时间，右侧显示所选时间段
 */
class SingleChoicePopup(context: Context) :
    CommonBottomPopupView<AlarmPopupSingleChoiceBinding>(context) {
    private var dataList: MutableList<String> = mutableListOf()
    private var isFilter = false
    /**
     * Read once while the view is built, to decide whether the confirm button is visible, and
     * again on every row tap, to decide whether that tap dismisses the popup.
     */
    private var needConfirm = false
    private var needCancel = false
    private var customTimeStr = ""
    /**
     * Stored and returned exactly as given. Nothing else in the class reads its two ints.
     */
    private var customTimeLocal: Pair<Int, Int>? = null
    private var mAdapter: SingleChoiceAdapter? = null
    /**
     * -1 matches no position, so no row is marked. setSelectPos does not check the range, so any
     * other out-of-range value also shows no row as selected.
     */
    var curSelectPos = -1
        private set
    var singleChoice: ((Int) -> Unit)? = null
        private set
    /**
     * Declared with the popup as receiver, so the listener can call popup members such as dismiss
     * or setSelectPos directly.
     */
    var confirm: (SingleChoicePopup.(Int) -> Unit)? = null
        private set
    var cancel: (SingleChoicePopup.() -> Unit)? = null
        private set

    init {
        heightWrapContent = true
    }

    override fun contentView(): AlarmPopupSingleChoiceBinding {
        return AlarmPopupSingleChoiceBinding.inflate(layoutInflater, contentFrameLayout, false)
    }

    override fun initView(binding: AlarmPopupSingleChoiceBinding) {
        // Both buttons' visibility is fixed here, so setNeedConfirm and setNeedCancel must be
        // called before initView runs.
        binding.screenResetConfirm.visibility = if (needConfirm) View.VISIBLE else View.GONE
        binding.screenReset.visibility = if (needCancel) View.VISIBLE else View.GONE
        binding.screenResetConfirm.setOnClickListener(SingleChoicePopupConfirmClickListener(200L, this))
        binding.screenReset.setOnClickListener(SingleChoicePopupCancelClickListener(200L, this))
        binding.recyclerView.apply {
            removeInnerAnimator()
            layoutManager = LinearLayoutManager(context)
            mAdapter = SingleChoiceAdapter(dataList).apply {
                setOnItemClickListener { _, _, position, _ ->
                    curSelectPos = position
                    // The whole list is rebound because the previously chosen row must lose its
                    // mark too. Moving from row 1 to row 3 changes two rows.
                    refresh(dataList, false)
                    // Runs on every tap, even when a confirm button is shown. With needConfirm set
                    // and no confirm listener, singleChoice fires once on the tap and again when
                    // confirm is pressed.
                    singleChoice?.invoke(position)
                    if (!needConfirm) dismiss()
                }
            }
            adapter = mAdapter
        }
    }

    fun setNeedConfirm(need: Boolean): SingleChoicePopup {
        needConfirm = need
        return this
    }

    fun setNeedCancel(need: Boolean): SingleChoicePopup {
        needCancel = need
        return this
    }

    fun setDataList(dates: MutableList<String>, isFilter: Boolean = false): SingleChoicePopup {
        this.dataList = dates
        this.isFilter = isFilter
        return this
    }

    /**
     * Does not check the range. The refresh flag decides whether rows are rebound now or only at
     * their next bind.
     */
    fun setSelectPos(pos: Int, refresh: Boolean = false): SingleChoicePopup {
        curSelectPos = pos
        if (refresh) mAdapter?.refresh(dataList, false)
        return this
    }

    /**
     * Always redraws the rows, which is the same as calling setSelectPos with refresh set to true.
     */
    fun refreshSelectedPosition(pos: Int) {
        setSelectPos(pos, true)
    }

    fun getUserCustomTimeLocal(): Pair<Int, Int>? = customTimeLocal

    fun setUserCustomTimeLocal(time: Pair<Int, Int>?) {
        customTimeLocal = time
    }

    /**
     * 过滤模式下最后一项右侧显示的自定义时间文字
     */
    fun updateCustomTime(timeStr: String) {
        customTimeStr = timeStr
        // Every row is rebound because only the adapter's bind writes rightText, and the text is
        // shown only in filter mode on the last row.
        mAdapter?.refresh(dataList, false)
    }

    /**
     * Keeps the pair and its display text in step. The pair is stored first, then the one-argument
     * overload stores the text and rebinds the rows.
     */
    fun updateCustomTime(time: Pair<Int, Int>, timeStr: String) {
        customTimeLocal = time
        updateCustomTime(timeStr)
    }

    fun setOnSingleChoiceListener(listener: (Int) -> Unit): SingleChoicePopup {
        singleChoice = listener
        return this
    }

    fun setOnConfirmListener(listener: SingleChoicePopup.(Int) -> Unit): SingleChoicePopup {
        confirm = listener
        return this
    }

    fun setOnCancelListener(listener: SingleChoicePopup.() -> Unit): SingleChoicePopup {
        cancel = listener
        return this
    }

    inner class SingleChoiceAdapter(collection: Collection<String>) : BaseRecyclerAdapter<String, AlarmPopupSingleChoiceItemLayoutBinding,
            BaseViewHolder<AlarmPopupSingleChoiceItemLayoutBinding>>(collection) {

        override fun onBindViewHolder(holder: BaseViewHolder<AlarmPopupSingleChoiceItemLayoutBinding>, model: String?, position: Int) {
            val selected = position == curSelectPos
            holder.itemViewBinding.textView.text = model
            holder.itemViewBinding.textView.isSelected = selected
            // INVISIBLE keeps the space of the check icon, so the row text does not shift when the
            // selection moves.
            holder.itemViewBinding.imageView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // Every other row gets an empty string, so a recycled view never keeps the custom
            // time. An empty dataList has lastIndex -1, which matches no position.
            holder.itemViewBinding.rightText.text = if (isFilter && position == dataList.lastIndex) customTimeStr else ""
        }

        override fun createVHViewBinding(parent: ViewGroup?, viewType: Int): AlarmPopupSingleChoiceItemLayoutBinding {
            return AlarmPopupSingleChoiceItemLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        }

        override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: AlarmPopupSingleChoiceItemLayoutBinding, viewType: Int): BaseViewHolder<AlarmPopupSingleChoiceItemLayoutBinding> {
            return BaseViewHolder(viewBinding, mListener, false)
        }
    }
}
