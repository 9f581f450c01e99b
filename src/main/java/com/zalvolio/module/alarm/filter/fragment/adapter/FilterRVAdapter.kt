/*
 * Renders the alarm filter screen as a multi-type list with three row kinds: styled title rows,
 * rows that host a nested list of SubRvLinearAdapter items, and rows that host a nested list of
 * SubRvGridTitleAdapter items. Each kind is registered in the constructor as a binder keyed by its
 * bean class, and the base adapter picks the binder that matches each item's class. Nested
 * adapters are created on a row's first bind and afterwards reused with refresh. Clicks inside the
 * linear nested lists go to the single callback set with setSubRvLinearItemClickListener.
 */
package com.zalvolio.module.alarm.filter.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseMultiRecycleAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.BaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.removeInnerAnimator
import com.zalvolio.module.alarm.databinding.AlarmDetailTitleLayoutBinding
import com.zalvolio.module.alarm.databinding.SubrvLinearLayoutBinding
import com.zalvolio.module.alarm.detail.adapter.TitleTypeViewHolder
import com.zalvolio.module.alarm.detail.viewtype.TitleTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.SubRvLinearTypeBean
import com.zalvolio.module.alarm.detail.viewtype.filter.rv.SubFieldRVTypeBean

/**
 * mContext is used to build nested layout managers, dividers and grid adapters, and getMContext
 * exposes it to callers.
 */
class FilterRVAdapter(private var mContext: Context,dataList: MutableList<MultiBean>) : BaseMultiRecycleAdapter(dataList) {

    /**
     * Stays null until setSubRvLinearItemClickListener is called; the safe call in the click
     * handlers means nested clicks do nothing until then.
     */
    private var mSubRvLinearListener: ((Int, MultiBean, SubRvLinearAdapter) -> Unit)? = null

    init {
        setOpenAnimationEnable(false)

        registerBinder(TitleTypeBean::class.java, object : BaseMultiBinder() {
            override fun bindViewBinding(parent: ViewGroup): ViewBinding = AlarmDetailTitleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            override fun createViewHolder(viewBinding: ViewBinding): BaseViewHolder<ViewBinding> {
                // The cast is needed because the binder contract returns a holder typed on the
                // generic ViewBinding.
                return TitleTypeViewHolder(viewBinding as AlarmDetailTitleLayoutBinding) as BaseViewHolder<ViewBinding>
            }

            override fun bind(model: MultiBean, position: Int, holder: BaseViewHolder<ViewBinding>) {
                // This cast throws if the holder is not a TitleTypeViewHolder, whereas a model of
                // another type only skips binding because of the check below.
                holder as TitleTypeViewHolder
                if (model is TitleTypeBean) {
                    (holder.itemViewBinding as AlarmDetailTitleLayoutBinding).run {
                        detailTitle.text = model.title
                        detailTitle.textSize = model.txtSize
                        detailTitle.setTextColor(model.txtColor)
                        // Padding values come from the bean in left, top, right, bottom order.
                        detailTitle.setPadding(model.paddingLeft, model.paddingTop, model.paddingRight, model.paddingBottom)
                        root.setBackgroundColor(model.bgColor)
                    }
                }

            }
        })

        registerBinder(SubRvLinearTypeBean::class.java, object : BaseMultiBinder() {
            override fun bindViewBinding(parent: ViewGroup): ViewBinding = SubrvLinearLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            override fun createViewHolder(viewBinding: ViewBinding): BaseViewHolder<ViewBinding> {
                return BaseViewHolder(viewBinding as SubrvLinearLayoutBinding, mListener, false)
            }

            override fun bind(model: MultiBean, position: Int, holder: BaseViewHolder<ViewBinding>) {
                model as SubRvLinearTypeBean
                // Both nested-list row kinds inflate the same layout and differ only in the
                // adapter they put into subRv.
                val subRv = (holder.itemViewBinding as SubrvLinearLayoutBinding).subRv
                subRv.run {
                    removeInnerAnimator()
                    // A new LinearLayoutManager is assigned on every bind here, unlike the
                    // SubFieldRVTypeBean binder, which only sets one when none exists.
                    layoutManager = LinearLayoutManager(mContext)
                    // Recycled views keep their decorations, so without this check each rebind
                    // would stack another divider.
                    if (itemDecorationCount == 0) addItemDecoration(getSmartDivider(mContext))
                    if (adapter == null) {
                        val adapter = SubRvLinearAdapter(model.subList)
                        // This closure captures the model of the first bind, which is why the
                        // reuse branch below replaces the listener.
                        adapter.setOnItemClickListener { parent, view, position, id ->
                            mSubRvLinearListener?.invoke(position,model.subList[position], adapter)
                        }
                        this.adapter = adapter
                    } else {
                        (adapter as SubRvLinearAdapter).run {
                            // Re-registering on reuse makes clicks index into the newly bound
                            // model's subList, not the list of the row that first created this
                            // adapter.
                            setOnItemClickListener { parent, view, position, id ->
                                mSubRvLinearListener?.invoke(position,model.subList[position],this)
                            }
                            refresh(model.subList, false)
                        }
                    }
                }
            }
        })

        registerBinder(SubFieldRVTypeBean::class.java, object : BaseMultiBinder() {
            override fun bindViewBinding(parent: ViewGroup): ViewBinding = SubrvLinearLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            override fun createViewHolder(viewBinding: ViewBinding): BaseViewHolder<ViewBinding> {
                return BaseViewHolder(viewBinding as SubrvLinearLayoutBinding, mListener, false)
            }

            override fun bind(model: MultiBean, position: Int, holder: BaseViewHolder<ViewBinding>) {
                model as SubFieldRVTypeBean
                val subRv = (holder.itemViewBinding as SubrvLinearLayoutBinding).subRv
                subRv.run {
                    removeInnerAnimator()
                    // The existing layout manager is kept on rebind, so only the first bind of a
                    // view creates one.
                    if (layoutManager == null) layoutManager = LinearLayoutManager(mContext)
                    if (adapter == null) {
                        this.adapter = SubRvGridTitleAdapter(mContext,model.subList)
                    } else {
                        (adapter as SubRvGridTitleAdapter).refresh(model.subList,false)
                    }
                }
            }
        })
    }

    fun getMContext() = mContext

    /**
     * Only one listener is kept, so a later call replaces the earlier one for all linear nested
     * rows.
     */
    fun setSubRvLinearItemClickListener(listener : (Int,MultiBean, SubRvLinearAdapter) -> Unit){
        this.mSubRvLinearListener = listener
    }
}
