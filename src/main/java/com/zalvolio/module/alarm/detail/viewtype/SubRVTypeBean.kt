/*
 * Describes a row with an optional subtitle and a nested horizontal list built from subData. Its
 * binder gives the nested RecyclerView a fresh CalculateHLayoutManager on every bind. It creates
 * one SubRVAdapter per bean and keeps it in iAdapter, but reuses and refreshes whatever adapter a
 * recycled view already holds. After binding, a posted task stores the total height measured by
 * the layout manager.
 */
package com.zalvolio.module.alarm.detail.viewtype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.adapter.binder.IBaseMultiBinder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.removeInnerAnimator
import com.zalvolio.common.ui.customview.layoutmanager.CalculateHLayoutManager
import com.zalvolio.module.alarm.databinding.AlarmDetailSubrvLayoutBinding
import com.zalvolio.module.alarm.detail.adapter.SubRVAdapter
import com.zalvolio.module.alarm.detail.adapter.SubRVTypeViewHolder

/*
 * 子标题recycleView
 * @param mContext
 */

class SubRVTypeBean(
    private var mContext: Context? = null,
    var highRed: Boolean = true
) : MultiBean() {

    var subTitle: String = "sub"
    /**
     * Insertion order is kept, so toList yields key to (first, second) pairs in the order they
     * were put: an entry "a" with ("1", "2") becomes the list item ("a", ("1", "2")).
     */
    var subData: LinkedHashMap<String, Pair<String, String>> = linkedMapOf()
    var showSubTitle = true

    override val iBinder: IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        get() {
            return object : IBaseMultiBinder<SubRVTypeBean, AlarmDetailSubrvLayoutBinding, BaseViewHolder<AlarmDetailSubrvLayoutBinding>> {
                override fun bindViewBinding(parent: ViewGroup): AlarmDetailSubrvLayoutBinding {
                    return AlarmDetailSubrvLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

                override fun createViewHolder(viewBinding: AlarmDetailSubrvLayoutBinding): BaseViewHolder<AlarmDetailSubrvLayoutBinding> {
                    return SubRVTypeViewHolder(viewBinding)
                }

                override fun bind(
                    model: SubRVTypeBean,
                    position: Int,
                    holder: BaseViewHolder<AlarmDetailSubrvLayoutBinding>,
                ) {
                    // A new layout manager on each bind; the posted height read below uses this
                    // same instance.
                    val layoutManager = CalculateHLayoutManager(mContext)
                    holder.itemViewBinding.detailSubTv.text = model.subTitle
                    holder.itemViewBinding.subGroup.isVisible = model.showSubTitle
                    holder.itemViewBinding.subRv.apply {
                        this.layoutManager = layoutManager
                        removeInnerAnimator()
                        // The adapter is built once per bean from a snapshot of subData. Red
                        // highlighting needs highRed set on both the bean that produced this
                        // binder and the bound model. The shared view pool is only attached on
                        // this first creation.
                        if (model.iAdapter == null) {
                            val subAdapter = SubRVAdapter(model.subData.toList(), highRed && model.highRed)
                            subAdapter.setOpenAnimationEnable(false)
                            setRecycledViewPool(BaseRecyclerAdapter.recyclerViewPool)
                            model.iAdapter = subAdapter
                        }
                        // A recycled view keeps its old adapter, which is refreshed with this
                        // model's data instead of being replaced, so the adapter on screen need
                        // not be model.iAdapter.
                        if (this.adapter == null) {
                            this.adapter = model.iAdapter as SubRVAdapter
                        } else {
                            (this.adapter as SubRVAdapter).refresh(model.subData.toList())
                        }
                        // Posted so the read happens after this bind returns and the list has had
                        // a chance to lay out, when the layout manager's totalHeight reflects the
                        // new items.
                        post {
                            totalHeight = layoutManager.totalHeight
                        }

                    }

                }
            } as IBaseMultiBinder<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>
        }

    /**
     * Equal only for the exact same class, an equal MultiBean part, and the same context,
     * subtitle, subData contents and subtitle visibility.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }

        other as SubRVTypeBean
        if (mContext != other.mContext) {
            return false
        }
        if (subTitle != other.subTitle) {
            return false
        }
        if (subData != other.subData) {
            return false
        }
        if (showSubTitle != other.showSubTitle) {
            return false
        }

        return true
    }

    /**
     * Mixes the fields used by equals with the 31 multiplier; map equality and map hashing both
     * ignore entry order, even though the nested list shows entries in insertion order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (mContext?.hashCode() ?: 0)
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + subData.hashCode()
        result = 31 * result + showSubTitle.hashCode()
        return result
    }
}
