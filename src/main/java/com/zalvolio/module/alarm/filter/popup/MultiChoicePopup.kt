/*
 * A bottom sheet of dataList rows that the user toggles on and off, with a header icon that
 * selects every row or clears them all. The selection exists only in selectSet, as row positions.
 * The adapter reads selectSet on every bind, and checkAllSelected compares its size with dataList
 * to choose the header icon. setNeedCancel and setDataList only store values that initView reads,
 * so they must be called before the view is built. setMultiSelectPos works either before or after
 * the view is built. The confirm and reset buttons receive click listeners that are built with
 * this popup and a 200L interval.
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
 * 多选底部弹窗，标题右侧按钮全选/全不选
 */
class MultiChoicePopup(context: Context) :
    CommonBottomPopupView<AlarmPopupSingleChoiceBinding>(context) {
    /**
     * Holds the rows in display order. Every number in selectSet is an index into this list.
     */
    private var dataList: MutableList<String> = mutableListOf()
    private var needCancel = false
    private var mAdapter: MultiChoiceAdapter? = null
    /**
     * Stores positions rather than texts. Because it is a set, a position can never appear twice,
     * and toggling the same row twice returns it to unselected.
     */
    val selectSet = mutableSetOf<Int>()
    /**
     * Takes a set of positions and a flag. It can be assigned only through
     * setOnMultiChoiceListener.
     */
    var multiChoice: ((Set<Int>, Boolean) -> Unit)? = null
        private set
    var cancel: ((MultiChoicePopup) -> Unit)? = null
        private set

    init {
        heightWrapContent = true
    }

    override fun contentView(): AlarmPopupSingleChoiceBinding {
        return AlarmPopupSingleChoiceBinding.inflate(layoutInflater, contentFrameLayout, false)
    }

    override fun initView(binding: AlarmPopupSingleChoiceBinding) {
        // needCancel is read only at this point, so changing it after initView has run has no
        // visible effect.
        binding.screenReset.visibility = if (needCancel) View.VISIBLE else View.GONE
        binding.screenResetConfirm.setOnClickListener(MultiChoicePopupConfirmClickListener(200L, this))
        binding.screenReset.setOnClickListener(MultiChoicePopupCancelClickListener(200L, this))
        binding.recyclerView.apply {
            removeInnerAnimator()
            layoutManager = LinearLayoutManager(context)
            mAdapter = MultiChoiceAdapter(dataList).apply {
                setOnItemClickListener { _, _, position, _ ->
                    if (!selectSet.remove(position)) selectSet.add(position)
                    // Only the tapped row is redrawn. The header icon is then recomputed, because
                    // this tap may have completed the full set or broken it.
                    refreshItem(dataList[position], position)
                    checkAllSelected(true)
                }
            }
            adapter = mAdapter
        }
        setRightImageViewVisable(true)
        setRightImageViewClickListener {
            // The size comparison decides which way the icon acts. With 3 rows and {0,1} selected,
            // a tap adds 0..2 and selects all three. With {0,1,2} selected, a tap clears the set.
            if (selectSet.size != dataList.size) {
                selectSet.addAll(dataList.indices)
            } else {
                selectSet.clear()
            }
            // Any row may have changed, so the whole list is rebound instead of a single item.
            mAdapter?.refresh(dataList, false)
            checkAllSelected(true)
        }
        // Sets the header icon while the view is built, so a full selection made beforehand shows
        // the selected icon straight away.
        checkAllSelected(true)
    }

    fun setNeedCancel(need: Boolean): MultiChoicePopup {
        needCancel = need
        return this
    }

    fun setDataList(dates: MutableList<String>): MultiChoicePopup {
        this.dataList = dates
        return this
    }

    /**
     * Replaces the selection instead of merging into it. After the copy, any position listed in
     * MultiChoicePopupNegativePos is removed, so such a position never stays selected through this
     * call.
     */
    fun setMultiSelectPos(posSet: MutableSet<Int>, refresh: Boolean = false): MultiChoicePopup {
        selectSet.clear()
        selectSet.addAll(posSet)
        selectSet.removeAll(MultiChoicePopupNegativePos)
        // The header icon is updated here only while the popup is showing. Otherwise initView sets
        // the icon when it builds the view.
        if (isShow) checkAllSelected(true)
        // Rows are rebound only when refresh is true. Without it, rows that are already visible
        // keep their old icons until they are bound again.
        if (refresh) mAdapter?.refresh(dataList, false)
        return this
    }

    fun setOnMultiChoiceListener(listener: (Set<Int>, Boolean) -> Unit): MultiChoicePopup {
        multiChoice = listener
        return this
    }

    fun setOnCancelListener(listener: (MultiChoicePopup) -> Unit): MultiChoicePopup {
        cancel = listener
        return this
    }

    /**
     * All-selected requires a non-empty list and a set of the same size. For example, with 0 rows
     * and an empty set the sizes match, but the result is false and the icon shows unselected.
     */
    fun checkAllSelected(setImg: Boolean = false): Boolean {
        val allSelected = dataList.isNotEmpty() && selectSet.size == dataList.size
        if (setImg) setRightImageView(if (allSelected) R.mipmap.common_ic_selected else R.mipmap.common_ic_unselected)
        return allSelected
    }

    /**
     * An inner class, so that binding reads the popup's selectSet directly and the row models
     * carry no selection state.
     */
    inner class MultiChoiceAdapter(collection: Collection<String>) : BaseRecyclerAdapter<String, AlarmPopupSingleChoiceItemLayoutBinding,
            BaseViewHolder<AlarmPopupSingleChoiceItemLayoutBinding>>(collection) {

        override fun onBindViewHolder(holder: BaseViewHolder<AlarmPopupSingleChoiceItemLayoutBinding>, model: String?, position: Int) {
            // Selection is looked up by position on every bind, so a recycled row view always
            // shows the current contents of selectSet.
            val selected = selectSet.contains(position)
            holder.itemViewBinding.textView.text = model
            holder.itemViewBinding.textView.isSelected = selected
            holder.itemViewBinding.imageView.setImageResource(if (selected) R.mipmap.common_ic_selected else R.mipmap.common_ic_unselected)
        }

        override fun createVHViewBinding(parent: ViewGroup?, viewType: Int): AlarmPopupSingleChoiceItemLayoutBinding {
            return AlarmPopupSingleChoiceItemLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        }

        override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: AlarmPopupSingleChoiceItemLayoutBinding, viewType: Int): BaseViewHolder<AlarmPopupSingleChoiceItemLayoutBinding> {
            return BaseViewHolder(viewBinding, mListener, false)
        }
    }
}
