/*
 * Shows a list of SelectTypeBean items that collapses to its first defaultCount rows and expands
 * back to the full list. Visibility is kept as the isVisible flag on each bean and applied with
 * refresh, after which the host RecyclerViewWithTotalHeight animates its height through the expand
 * and close extensions. Five type beans supply the binders for the item classes, and the openAnim,
 * isManual and click listener settings are copied into each of them so their binders see the
 * current values. isManual is set for the duration of a toggle and reset to false in the
 * animation's finish callback. Diff checks use caller lambdas when given and fall back to the base
 * adapter otherwise.
 */
package com.zalvolio.module.alarm.filter.fragment.adapter

import android.annotation.SuppressLint
import android.widget.AdapterView
import androidx.annotation.IntRange
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseMultiRecycleAdapter
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.close
import com.zalvolio.common.ext.expand
import com.zalvolio.common.ui.customview.RecyclerViewWithTotalHeight
import com.zalvolio.common.ui.customview.layoutmanager.flexbox.FlexboxLayoutManager
import com.zalvolio.module.alarm.detail.viewtype.EventDetailTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.CarFieldTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.ColorFieldTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.SelectTypeBean
import com.zalvolio.module.alarm.filter.popup.MultiChoiceMultiTypePopup

/**
 * toMutableList copies the list but not its beans, so the isVisible changes made through dataList
 * reach the adapter's items. defaultCount is counted in rows, not items, and a null subRv turns
 * close into a flag-only call with no hiding and no animation.
 */
class SubRvExpandableAdapter(
    val dataList: List<SelectTypeBean>,
    needClose: Boolean = false,
    @IntRange(from = 0) private var defaultCount: Int  = 2,
    private var subRv: RecyclerViewWithTotalHeight? = null,
    useDiffer: Boolean = false,
    private val areItemSame: (((MultiBean, MultiBean) -> Boolean))? = null,
    private val areContentSame:(((MultiBean, MultiBean) -> Boolean))? = null,
    private val getChangePayload: (((MultiBean, MultiBean) -> MultiBean?))? = null
) :
    BaseMultiRecycleAdapter(
        dataList.toMutableList(),
        useDiffer
    ) {

    private var isManual = false
    private var openAnim = false
    /**
     * Animation length in milliseconds, passed to the height animation on every expand and close.
     */
    private var animDuration = 400L

    /**
     * Each bean is built with the listener current at construction, and setOnItemClickListener
     * updates it later.
     */
    private val alarmFieldTypeBean = AlarmFieldTypeBean(mListener)
    private val carFieldTypeBean = CarFieldTypeBean(false,mListener)
    private val colorFieldTypeBean = ColorFieldTypeBean(mListener)
    private val eventDetailTypeBean = EventDetailTypeBean(mListener = mListener)
    private val chlTypeBean = MultiChoiceMultiTypePopup.ChlTypeBean(mListener)

    init {
        setOpenAnimationEnable(false)

        if (needClose) {
            // Collapses without animation and not as a user action, before the binders below are
            // registered.
            close(false,false)
        }
        registerBinder(AlarmFieldTypeBean::class.java,alarmFieldTypeBean.iBinder )
        registerBinder(CarFieldTypeBean::class.java,carFieldTypeBean.iBinder )
        registerBinder(ColorFieldTypeBean::class.java,colorFieldTypeBean.iBinder )
        registerBinder(EventDetailTypeBean::class.java,eventDetailTypeBean.iBinder )
        registerBinder(MultiChoiceMultiTypePopup.ChlTypeBean::class.java,chlTypeBean.iBinder )
    }

    fun setOpenAnim(open : Boolean) {
        this.openAnim = open
        alarmFieldTypeBean.openAnim = openAnim
        carFieldTypeBean.openAnim = openAnim
        colorFieldTypeBean.openAnim = openAnim
        eventDetailTypeBean.openAnim = openAnim
        chlTypeBean.openAnim = openAnim
    }

    fun setManual(manual : Boolean){
        this.isManual = manual
        alarmFieldTypeBean.isManual = isManual
        carFieldTypeBean.isManual = isManual
        colorFieldTypeBean.isManual = isManual
        eventDetailTypeBean.isManual = isManual
        chlTypeBean.isManual = isManual
    }

    /**
     * The listener is pushed into every type bean because their binders hold their own reference
     * to it, and super then stores it for the adapter itself.
     */
    override fun setOnItemClickListener(itemClick: AdapterView.OnItemClickListener?):BaseRecyclerAdapter<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>{
        alarmFieldTypeBean.mListener = itemClick
        carFieldTypeBean.mListener = itemClick
        colorFieldTypeBean.mListener = itemClick
        eventDetailTypeBean.mListener = itemClick
        chlTypeBean.mListener = itemClick
        return super.setOnItemClickListener(itemClick)
    }

    override fun areItemsTheSame(oldItem: MultiBean, newItem: MultiBean): Boolean {
        // Only a missing lambda falls back to super, since the lambda returns a non-null Boolean.
        return areItemSame?.invoke(oldItem,newItem)?:super.areItemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: MultiBean, newItem: MultiBean): Boolean {
        return areContentSame?.invoke(oldItem,newItem)?:super.areContentsTheSame(oldItem, newItem)
    }

    override fun getChangePayload(oldItem: MultiBean, newItem: MultiBean): MultiBean? {
        // Here a lambda that returns null also falls back to super, because the payload type is
        // nullable.
        return getChangePayload?.invoke(oldItem,newItem)?:super.getChangePayload(oldItem, newItem)
    }

    @SuppressLint("Recycle")
    fun expand(anim: Boolean = true, isHuman: Boolean = true) {
        setOpenAnim(anim)
        setManual(isHuman)
        // This is the same list object as dataList, not a copy, so the loop marks the stored beans
        // themselves.
        val newList = dataList
        for (item in newList) {
            item.isVisible = true
        }
        refresh(newList, false)
        subRv?.let {
            // Animates from defaultCount rows to dataList.size items and clears the manual flag
            // once finished.
            it.expand(defaultCount, dataList.size,anim,animDuration) {
                setManual(false)
            }
        }
    }

    @SuppressLint("Recycle")
    fun close(anim: Boolean = true, isHuman: Boolean = true) {
        setOpenAnim(anim)
        setManual(isHuman)
        subRv?.let {
            val newList = dataList
            // Hide every item that lies beyond the first defaultCount rows
            for ((i, item) in newList.withIndex()) {
                val bean = (item as SelectTypeBean)
                // GridLayoutManager extends LinearLayoutManager, so the grid branch must come
                // first or grids would be cut at defaultCount items.
                when (it.layoutManager) {
                    is GridLayoutManager -> {
                        // For example, defaultCount 2 with spanCount 3 keeps indices 0 to 5 and
                        // hides index 6 onward.
                        if (i >= defaultCount * (it.layoutManager as GridLayoutManager).spanCount) bean.isVisible =
                            false
                    }
                    is LinearLayoutManager -> {
                        if (i >= defaultCount) bean.isVisible = false
                    }
                    is FlexboxLayoutManager -> {
                        // Before the first layout there are no flex lines, so nothing is hidden in
                        // that case.
                        if ((it.layoutManager as FlexboxLayoutManager).flexLines.isNotEmpty()) {
                            var visibleCount = 0
                            val lineCount = (it.layoutManager as FlexboxLayoutManager).flexLines.size
                            // Sums the item counts of the first defaultCount lines; with lines of
                            // 4, 3 and 5 items and defaultCount 2, visibleCount is 7 and index 7
                            // onward is hidden.
                            for (j in 0 until minOf(defaultCount, lineCount)) {
                                visibleCount += (it.layoutManager as FlexboxLayoutManager)!!.flexLines[j].itemCount
                            }
                            if (i >= visibleCount) {
                                bean.isVisible = false
                            }
                        }
                    }
                }
            }
            // Applies the new visibility before the height animation starts.
            refresh(newList, false);
            subRv?.let {s->
                s.close(defaultCount, dataList.size,anim,animDuration) {setManual(false)}
            }
        }
    }

}
