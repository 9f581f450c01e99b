/*
 * Shows a list of titled option groups: each row prints its title followed by a colon and fills an
 * inner RecyclerView with that title's options through a SubRvExpandableAdapter. Only the row
 * whose title matches the event type string shows an arrow toggle, and that row's expanded state
 * lives in itemExpanded, indexed by adapter position. Calling refresh with a non-null collection
 * resets those flags to match the new list's size. The inner list's decoration, layout manager and
 * adapter are chosen from the type of its first option. Tapping an option flips its selection and
 * hides the soft keyboard.
 */
package com.zalvolio.module.alarm.filter.fragment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.dp2px
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.removeInnerAnimator
import com.zalvolio.common.ui.customview.decoration.DeviceChannelFillDecoration
import com.zalvolio.common.ui.customview.layoutmanager.flexbox.FlexboxLayoutManager
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmFieldSubrvLayoutBinding
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.AlarmFieldTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.CarFieldTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.ColorFieldTypeBean

class SubRvGridTitleAdapter(
    var mContext: Context,
    dataList: MutableList<Pair<String, List<AlarmFieldTypeBean>>>
) :
    BaseRecyclerAdapter<Pair<String, List<AlarmFieldTypeBean>>, AlarmFieldSubrvLayoutBinding, BaseViewHolder<AlarmFieldSubrvLayoutBinding>>(
        dataList
    ) {

    init {
        setOpenAnimationEnable(false)
    }

    override fun createVHViewBinding(
        parent: ViewGroup?,
        viewType: Int
    ): AlarmFieldSubrvLayoutBinding {
        // The parent must not be null, because the non-null assertion throws when it is.
        return AlarmFieldSubrvLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
    }

    override fun onChildCreateViewHolder(
        parent: ViewGroup?,
        viewBinding: AlarmFieldSubrvLayoutBinding,
        viewType: Int
    ): BaseViewHolder<AlarmFieldSubrvLayoutBinding> {
        return BaseViewHolder(viewBinding, mListener, false)
    }

    // Expanded state per item; null until the item is first bound
    var itemExpanded: MutableList<Boolean?> = MutableList(dataList.size) { null }

    override fun refresh(
        collectionData: Collection<Pair<String, List<AlarmFieldTypeBean>>>?,
        hasAnim: Boolean,
        commitCallback: (() -> Unit)?
    ): BaseRecyclerAdapter<Pair<String, List<AlarmFieldTypeBean>>, AlarmFieldSubrvLayoutBinding, BaseViewHolder<AlarmFieldSubrvLayoutBinding>> {
        if (collectionData != null) {
            // Flags are rebuilt only when new data arrives, so indexes keep lining up with rows; a
            // null collection keeps the old flags.
            itemExpanded = MutableList(collectionData.size) { null }
        }
        return super.refresh(collectionData, hasAnim, commitCallback)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BaseViewHolder<AlarmFieldSubrvLayoutBinding>,
        model: Pair<String, List<AlarmFieldTypeBean>>?,
        position: Int
    ) {
        // A null model makes the string template print "null:".
        holder.itemViewBinding.fieldSubTv.text = "${model?.first}:"
        // The toggle is visible only on the row whose title equals the event type string, so only
        // that row can change its expanded flag.
        holder.itemViewBinding.filedExpandSubRvCons.isVisible =
            model?.first == app.getString(R.string.common_event_type)
        holder.itemViewBinding.filedExpandSubRvCons.clickNoRepeat {
            // Taps do nothing until this position has been bound once and given a non-null flag.
            if (itemExpanded.size > position && itemExpanded[position] != null) {
                val adapter =
                    (holder.itemViewBinding.subRv.adapter as? SubRvExpandableAdapter)
                // A false flag means collapsed, so the arrow turns to -180 degrees and the inner
                // adapter expands; a true flag turns it back to 0 and closes it.
                if (itemExpanded[position] == false) {
                    holder.itemViewBinding.filedExpandSubRv.animate().rotation(-180f).start()
                    adapter?.expand()
                } else {
                    holder.itemViewBinding.filedExpandSubRv.animate().rotation(0f).start()
                    adapter?.close()
                }
                itemExpanded[position] = !itemExpanded[position]!!
            }
        }
        // On the first bind, rows without a toggle start expanded (true) and the event type row
        // starts collapsed (false), because its toggle is visible.
        if (itemExpanded.size > position && itemExpanded[position] == null) {
            itemExpanded[position] = !holder.itemViewBinding.filedExpandSubRvCons.isVisible
        }
        // The arrow angle follows the stored flag, so a recycled view shows the state of the row
        // it now holds.
        holder.itemViewBinding.filedExpandSubRv.rotation =
            if (itemExpanded.getOrNull(position)
                    .noNull()
            ) -180f else 0f
        holder.itemViewBinding.subRv.run {
            // The decoration, padding and layout manager are set again for each new option list,
            // so a recycled view takes them from the type of this list's first option, and they
            // stay for later binds of the same list.
            removeInnerAnimator()
            val data = model?.second ?: mutableListOf()
            // The lists are compared by reference, so an equal list in a new instance still counts
            // as a new list and rebuilds everything.
            val newList = (adapter as? SubRvExpandableAdapter)?.dataList !== data
            if (data.isNotEmpty()) {
                // Colour options use four columns and car options three; this count is only used
                // by the two GridLayoutManager branches.
                val spanCount = if (data[0] is ColorFieldTypeBean) 4 else 3
                if (newList) {
                    // Only the first decoration is removed, which is enough as long as each bind
                    // adds no more than one.
                    if (itemDecorationCount > 0) removeItemDecorationAt(0)
                    // The padding is reset so that the negative bottom padding from a colour list
                    // does not carry over to a recycled view of another type.
                    setPadding(0, 0, 0, 0)
                    val decoration = when (data[0]) {
                        is ColorFieldTypeBean -> DeviceChannelFillDecoration().apply {
                            setHDividerSize(10f.dp2px())
                            // Colour lists get 10dp horizontal and -5dp vertical dividers, plus
                            // -15dp of bottom padding on the list itself.
                            setVDividerSize((-5f).dp2px())
                            this@run.setPadding(0,0,0,(-15f).dp2px())
                        }
                        is CarFieldTypeBean -> DeviceChannelFillDecoration().apply {
                            setHDividerSize(15f.dp2px())
                            setVDividerSize((-2f).dp2px())
                        }
                        else -> DeviceChannelFillDecoration().apply {
                            setDividerSize(6f.dp2px(), vMode = 2)
                        }
                    }
                    addItemDecoration(decoration)
                }
                if (newList) {
                    layoutManager = when (data[0]) {
                        is ColorFieldTypeBean -> {
                            GridLayoutManager(mContext, spanCount)
                        }
                        is CarFieldTypeBean -> {
                            GridLayoutManager(mContext, spanCount)
                        }
                        else -> FlexboxLayoutManager(mContext).apply {
                            // wrap, row direction, stretch
                            flexWrap = 1
                            flexDirection = 0
                            alignItems = 4
                        }
                    }
                }
                // The inner adapter is built for each new option list, so its click listener reads
                // this list. It receives the inverse of the stored expanded flag, and later binds of
                // the same list only refresh its data.
                if (newList) {
                    // A negative height drops the one a previous row's collapse or expand set, so
                    // the view measures this list again before the new adapter closes it or not.
                    totalHeight = -1f
                    adapter = SubRvExpandableAdapter(
                        data, !itemExpanded.getOrNull(position)
                            .noNull(), subRv = this
                    ).apply {
                        // Inside this listener, position is the tapped option's index in data, not
                        // the outer row's position.
                        setOnItemClickListener { _, view, position, _ ->
                            data[position].isSelected = !data[position].isSelected
                            // Only the tapped option is redrawn, with its flipped isSelected.
                            refreshItem(data[position], position)
                            closeInputMethod(view)
                        }
                    }
                } else {
                    (adapter as SubRvExpandableAdapter).refresh(data, false)
                }

            } else adapter = null // a recycled view shows no options of the previous row
        }
    }

    /**
     * Hides the soft keyboard for the window of the given view, using the adapter's mContext to
     * get the input method service.
     */
    fun closeInputMethod(view: View) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        // The request is only sent while the input method manager reports itself active, and
        // HIDE_NOT_ALWAYS leaves alone a keyboard the user opened explicitly.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
