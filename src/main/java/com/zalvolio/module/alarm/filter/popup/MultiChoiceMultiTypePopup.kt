/*
 * Shows a bottom popup that lists devices, each with an expandable horizontal list of channels, so
 * the user can tick single channels, a whole device, or everything at once. The set of selected
 * channel origPos values is the one shared state: each time a device row is bound, its channel
 * flags and selectChls are rebuilt from that set through setCheck, and every click writes back
 * into the set before the row and the header icon are refreshed. Callers set data and any
 * preselection through setDataList and setMultiSelectPos. The listener gets a sorted copy of the
 * set plus an all-selected flag, either from the confirm button or, when needConfirm is false, on
 * dismiss.
 */
package com.zalvolio.module.alarm.filter.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.SmartDivider
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.itemViewScaleYShowHide
import com.zalvolio.common.ext.removeInnerAnimator
import com.zalvolio.common.ui.customview.layoutmanager.CalculateHLayoutManager
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmDevchlSubrvLayoutBinding
import com.zalvolio.module.alarm.databinding.AlarmPopupSingleChoiceBinding
import com.zalvolio.module.alarm.databinding.AlarmPopupSingleChoiceItemLayoutBinding
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.field.SelectTypeBean
import com.zalvolio.module.alarm.filter.fragment.adapter.SubRvExpandableAdapter

/**
 * 按设备分组的通道多选底部弹窗
 */
class MultiChoiceMultiTypePopup(context: Context) :
    CommonBottomPopupView<AlarmPopupSingleChoiceBinding>(context) {
    /**
     * Channel count that the all-selected check and the select-all toggle compare against; it
     * comes from setDataList and is not derived from dataList.
     */
    private var totalCount = 0
    /**
     * Rows are cast to DevChlTypeBean when bound, so the list passed to setDataList has to hold
     * that type.
     */
    var dataList: List<SelectTypeBean> = mutableListOf(SelectTypeBean())
    private var multiChoice: ((Set<Int>, Boolean) -> Unit)? = null
    private var cancel: ((MultiChoiceMultiTypePopup) -> Unit)? = null
    /**
     * Created in initView, so refresh calls made before then do nothing because of the safe call.
     */
    var mAdapter: MultiChoiceMultiTypePopupAdapter? = null
    /**
     * When true the confirm button is shown and reports the result on click; when false the result
     * is reported from beforeDismiss instead.
     */
    var needConfirm: Boolean = true
    /**
     * Stays false until doAfterShow, and while false every bound row is forced open.
     */
    private var finishShow: Boolean = false
    var needCancel: Boolean = false
    /**
     * Holds origPos values of selected channels, not adapter positions.
     */
    var selectSet = mutableSetOf<Int>()
    private val maxHeightFactor = 8.5f

    init {
        heightWrapContent = true
    }

    override fun contentView(): AlarmPopupSingleChoiceBinding {
        return AlarmPopupSingleChoiceBinding.inflate(layoutInflater, contentFrameLayout, false)
    }

    override fun initView(binding: AlarmPopupSingleChoiceBinding) {
        binding.screenResetConfirm.visibility = if (needConfirm) View.VISIBLE else View.GONE
        binding.screenResetConfirm.clickNoRepeat {
            // Passes a sorted copy, so the caller gets ascending order and later edits to
            // selectSet don't reach it.
            multiChoice?.invoke(selectSet.toMutableList().sorted().toMutableSet(), checkAllSelected())
            dismiss()
        }
        binding.screenReset.clickNoRepeat {
            // Only calls the listener; the popup is handed over so the listener can decide whether
            // to dismiss it.
            cancel?.invoke(this)
        }
        binding.recyclerView.apply {
            removeInnerAnimator()
            addItemDecoration(getSmartDivider())
            layoutManager = LinearLayoutManager(context)
            mAdapter = MultiChoiceMultiTypePopupAdapter(dataList)
            adapter = mAdapter
            // Posted so the title bar has been measured; the list is then capped at the popup's
            // max height minus three title-bar heights.
            post {
                setMaxHeight(this@MultiChoiceMultiTypePopup.getMaxHeight() - commonTitleBarView.measuredHeight * 3f)
            }
        }

        setRightImageViewVisable(true)
        setRightImageViewClickListener {
            // Select-all fills in 0 until totalCount and a second press clears, e.g. totalCount 5
            // with {1, 3} becomes {0, 1, 2, 3, 4}. This matches the per-channel entries only when
            // the origPos values cover that same range.
            if (selectSet.size != totalCount) {
                for (i in 0 until totalCount) {
                    selectSet.add(i)
                }
            } else {
                selectSet.clear()
            }
            // Rebinding every row lets setCheck re-derive each channel flag from the changed set.
            mAdapter?.refresh(dataList, false)
            checkAllSelected(true)
        }

        checkAllSelected(true)
    }


    /**
     * Builds a 0.5dp-tall rectangle in the list divider color to draw between device rows.
     */
    private fun getSmartDivider(): SmartDivider {
        val divider = SmartDivider(getContext(), RecyclerView.VERTICAL)
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(resources.getColor(R.color._xpopup_list_divider))
        shape.setSize(10, XPopupUtils.dp2px(getContext(), 0.5f))
        divider.setDrawable(shape)
        return divider
    }

    fun setOnMultiChoiceListener(listener: (Set<Int>, Boolean) -> Unit): MultiChoiceMultiTypePopup {
        this.multiChoice = listener
        return this
    }

    fun setOnCancelListener(cancel: (MultiChoiceMultiTypePopup) -> Unit): MultiChoiceMultiTypePopup {
        this.cancel = cancel
        return this
    }

    /**
     * Replaces the whole selection and drops negative entries, e.g. {-1, 2, 4} becomes {2, 4}. The
     * header icon is updated only while showing, and rows are updated only when refresh is true.
     */
    fun setMultiSelectPos(posSet: MutableSet<Int>, refresh: Boolean = false): MultiChoiceMultiTypePopup {
        selectSet.clear()
        selectSet.addAll(posSet)
        selectSet.removeAll {
            it < 0
        }
        if (isShow) checkAllSelected(true)
        if (refresh) mAdapter?.refresh(dataList, false)
        return this
    }

    fun setDataList(dates: List<SelectTypeBean>, totalCount: Int, refresh: Boolean = false): MultiChoiceMultiTypePopup {
        this.dataList = dates
        this.totalCount = totalCount
        if (refresh) mAdapter?.refresh(dataList, false)
        return this
    }

    /**
     * In no-confirm mode every way of closing reports the current selection.
     */
    override fun beforeDismiss() {
        super.beforeDismiss()
        if (needConfirm) return
        multiChoice?.invoke(selectSet.toMutableList().sorted().toMutableSet(), checkAllSelected())
    }

    override fun doAfterShow() {
        super.doAfterShow()
        finishShow = true
    }

    /**
     * True only when there is data and the set size equals totalCount, e.g. 6 of 6 selected. When
     * setImg is true the header icon is switched as well.
     */
    fun checkAllSelected(setImg: Boolean = false): Boolean {
        val allSelected = dataList.isNotEmpty() && selectSet.size == totalCount
        if (setImg) setRightImageView(if (allSelected) R.mipmap.common_ic_selected else R.mipmap.common_ic_unselected)
        return allSelected
    }

    /**
     * Inner so that binds and clicks can read and change the popup's selectSet, finishShow and
     * header icon.
     */
    inner class MultiChoiceMultiTypePopupAdapter(collection: Collection<SelectTypeBean>) : BaseRecyclerAdapter<SelectTypeBean, AlarmDevchlSubrvLayoutBinding,
            BaseViewHolder<AlarmDevchlSubrvLayoutBinding>>(collection) {

        /**
         * Expanded flags are indexed by adapter position and sized from the collection given at
         * construction, growing when a later position is bound.
         */
        var itemExpanded = MutableList(collection.size) { true }

        override fun onBindViewHolder(holder: BaseViewHolder<AlarmDevchlSubrvLayoutBinding>, @SuppressLint("RecyclerView") model: SelectTypeBean?, position: Int) {
            model as DevChlTypeBean
            // Grows the flags so the index is valid when a refresh brings in more rows than the
            // adapter was built with.
            while (itemExpanded.size <= position) itemExpanded.add(true)
            holder.itemViewBinding.fieldSubTv.text = model.dev.devName
            // Syncs this device's channels from the shared set before its tri-state is computed.
            model.setCheck(selectSet)
            val checkSelect = model.checkSelect()
            // The state is 0 for none, 1 for all and 2 for some; the label counts as selected for
            // 1 or 2.
            holder.itemViewBinding.fieldSubTv.isSelected = checkSelect != 0
            holder.itemViewBinding.imageView.setImageResource(
                when (checkSelect) {
                    1 -> R.mipmap.common_ic_selected
                    2 -> R.mipmap.common_ic_half_selected
                    else -> R.mipmap.common_ic_unselected
                }
            )
            // Uses the state captured at bind time: a fully selected device is cleared, otherwise
            // all its channels are selected. The row refresh then rebinds it with the new state.
            holder.itemViewBinding.imageView.clickNoRepeat {
                if (checkSelect == 1) {
                    // mapIndexed is used here only for its side effects on each channel.
                    model.chlList.mapIndexed { chlIndex, chlTypeBean ->
                        chlTypeBean.apply {
                            isSelected = false
                            selectSet.remove(origPos)
                        }
                    }
                    model.selectChls.clear()
                } else {
                    model.chlList.mapIndexed { chlIndex, chlTypeBean ->
                        chlTypeBean.apply {
                            isSelected = true
                            selectSet.add(origPos)
                            model.selectChls.add(chlIndex)
                        }
                    }
                }
                checkAllSelected(true)
                refreshItem(model, position)
            }
            // Collapsing rotates the arrow to -90 and closes the channel list; expanding rotates
            // it back to 0 and reopens it.
            holder.itemViewBinding.filedExpandSubRvCons.clickNoRepeat {
                val subRvAdapter = holder.itemViewBinding.subRv.adapter as SubRvExpandableAdapter?
                if (itemExpanded[position]) {
                    holder.itemViewBinding.filedExpandSubRv.animate().rotation(-90f).start()
                    subRvAdapter?.close()
                } else {
                    holder.itemViewBinding.filedExpandSubRv.animate().rotation(0f).start()
                    subRvAdapter?.expand()
                }
                itemExpanded[position] = !itemExpanded[position]
            }
            // Rows bound before the show animation finishes are always open, whatever was toggled
            // earlier.
            if (!finishShow) {
                itemExpanded[position] = true
            }
            // Holders are recycled, so the arrow angle is restored from the stored flag on every
            // bind.
            holder.itemViewBinding.filedExpandSubRv.rotation = if (itemExpanded[position]) 0f else -90f
            holder.itemViewBinding.subRv.apply {
                removeInnerAnimator()
                model.let {
                    // A fresh channel adapter is attached on each bind, and only for devices that
                    // have channels.
                    if (it.chlList.isNotEmpty()) {
                        layoutManager = CalculateHLayoutManager(context)
                        val adapter = SubRvExpandableAdapter(it.chlList, false, 0, this, false, null, null, null)
                        // positionOld indexes chlList. The channel's flag is toggled, then
                        // selectChls is updated by that index and selectSet by origPos. Both the
                        // channel and its parent row are refreshed so the device icon shows the
                        // new tri-state.
                        adapter.setOnItemClickListener { _, _, positionOld, listenType ->
                            val chl = (it.chlList[positionOld] as ChlTypeBean).apply {
                                isSelected = !isSelected
                            }
                            if (chl.isSelected) {
                                model.selectChls.add(positionOld)
                                selectSet.add(chl.origPos)
                            } else {
                                model.selectChls.remove(positionOld)
                                selectSet.remove(chl.origPos)
                            }
                            checkAllSelected(true)
                            adapter.refreshItem(it.chlList[positionOld], positionOld)
                            this@MultiChoiceMultiTypePopupAdapter.refreshItem(model, position)
                        }
                        this.adapter = adapter
                    }
                }
            }
        }

        override fun createVHViewBinding(parent: ViewGroup?, viewType: Int): AlarmDevchlSubrvLayoutBinding {
            return AlarmDevchlSubrvLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        }

        override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: AlarmDevchlSubrvLayoutBinding, viewType: Int): BaseViewHolder<AlarmDevchlSubrvLayoutBinding> {
            return BaseViewHolder(viewBinding, mListener, false)
        }
    }

    /**
     * A device row; selectChls holds indices into chlList, which differ from the origPos values
     * kept in the popup's set.
     */
    class DevChlTypeBean : SelectTypeBean() {
        var dev = DevTypeBean()
        var chlList: MutableList<ChlTypeBean> = mutableListOf()
        var selectChls = mutableSetOf<Int>()
        /**
         * With 4 channels, {0, 2} gives 2, {0, 1, 2, 3} gives 1, and an empty set gives 0.
         */
        fun checkSelect(): Int {
            return when {
                selectChls.isEmpty() -> 0
                chlList.isEmpty() -> 0
                selectChls.size == chlList.size ->  1
                else -> 2
            }
        }

        /**
         * indexOf works here as a membership test on the set; each channel's flag and its index in
         * selectChls are set to match.
         */
        fun setCheck(select: MutableSet<Int>) {
            chlList.mapIndexed { index, chlTypeBean ->
                chlTypeBean.isSelected = select.indexOf(chlTypeBean.origPos) != -1
                if (chlTypeBean.isSelected) selectChls.add(index) else selectChls.remove(index)
            }
        }
    }

    class DevTypeBean : SelectTypeBean() {
        var devName = ""
        var devSn = ""
    }

    /**
     * origPos is the value stored in the popup's selection set, and mListener is handed to each
     * channel view holder.
     */
    class ChlTypeBean(override var mListener: AdapterView.OnItemClickListener? = null) : SelectTypeBean() {
        var origPos = 0
        var chlName = ""

        /**
         * Builds a new binder on each get and casts it to the MultiBean-typed form that the
         * multi-type adapter expects.
         */
        override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>> get() {
            return object : IBaseMultiBinder<ChlTypeBean, AlarmPopupSingleChoiceItemLayoutBinding, BaseViewHolder<AlarmPopupSingleChoiceItemLayoutBinding>> {
                override fun bindViewBinding(parent: ViewGroup): AlarmPopupSingleChoiceItemLayoutBinding {
                    return AlarmPopupSingleChoiceItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

                override fun createViewHolder(viewBinding: AlarmPopupSingleChoiceItemLayoutBinding): BaseViewHolder<AlarmPopupSingleChoiceItemLayoutBinding> {
                    return BaseViewHolder(viewBinding, mListener, false)
                }

                override fun bind(model: ChlTypeBean, position: Int, holder: BaseViewHolder<AlarmPopupSingleChoiceItemLayoutBinding>) {
                    // Shows or hides the row by vertical scale according to isVisible, using the
                    // bean's animation settings.
                    holder.itemViewBinding.root.itemViewScaleYShowHide(model.isVisible, openAnim, animDuration, isManual)
                    holder.itemViewBinding.textView.text = model.chlName
                    holder.itemViewBinding.textView.isSelected = model.isSelected
                    holder.itemViewBinding.imageView.setImageResource(if (model.isSelected) R.mipmap.common_ic_selected else R.mipmap.common_ic_unselected)
                }
            } as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        }
    }
}
