/*
 * Backs a pager whose pages each hold a vertical list of event-detail rows. Binding a page asks
 * the view model to parse its EventDetailTypeBean into MultiBean rows and puts them in a new
 * DetailMultiAdapter. clearCacheAdapterData swaps the current page and its neighbours for empty
 * beans.
 */
package com.zalvolio.module.alarm.detail.adapter

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.StatefulAdapter
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.ext.removeInnerAnimator
import com.zalvolio.common.ui.customview.decoration.SpaceItemDecoration
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmDetailVpItemBinding
import com.zalvolio.module.alarm.detail.AlarmDetailViewModel
import com.zalvolio.module.alarm.detail.viewtype.EventDetailTypeBean
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

@Suppress("UNCHECKED_CAST")
class VPRefreshAdapter(
    var mContext: Context,
    data: Collection<EventDetailTypeBean>,
    private val highRed: Boolean
) : BaseRecyclerAdapter<EventDetailTypeBean, AlarmDetailVpItemBinding, BaseViewHolder<AlarmDetailVpItemBinding>>(data), StatefulAdapter {
    /**
     * Number of neighbouring pages on each side that clearCacheAdapterData also empties.
     */
    private val limit = 1
    var viewModel: AlarmDetailViewModel? = null

    /**
     * 清空当前 position 前后 limit 范围内（不含当前 position）的数据
     */
    fun clearCacheAdapterData(position: Int) {
        // Bounds are clamped to the list, e.g. position 0 in a 3-item list gives 0..1, and
        // position 2 gives 1..2.
        val start: Int = (position - limit).coerceAtLeast(0)
        val end: Int = (position + limit).coerceAtMost(getMList().size - 1)

        // The neighbours are emptied inside the block passed to the refresh of the current
        // position, and the loop skips that position itself.
        refreshItem(EventDetailTypeBean(), position) {
            for (i in start..end) {
                if (i != position) {
                    refreshItem(EventDetailTypeBean(), i)
                }
            }
        }
    }

    override fun createVHViewBinding(parent: ViewGroup?, viewType: Int): AlarmDetailVpItemBinding {
        return AlarmDetailVpItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
    }

    override fun onChildCreateViewHolder(
        parent: ViewGroup?,
        viewBinding: AlarmDetailVpItemBinding,
        viewType: Int
    ): BaseViewHolder<AlarmDetailVpItemBinding> {
        // When no item listener is set, a no-op listener is passed instead.
        return BaseViewHolder(viewBinding, mListener ?: AdapterView.OnItemClickListener { _, _, _, _ -> }, false)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<AlarmDetailVpItemBinding>,
        model: EventDetailTypeBean?,
        position: Int
    ) {
        with(holder.itemViewBinding.detailVpRv){
            // Recycled holders already have a layout manager, so the spacing decoration is added
            // only on the first bind.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(mContext)
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpaceItemDecoration.newVerticalDecoration(this.resources.getDimensionPixelSize(
                            R.dimen.common_dp_16))
                    )
                }
            }
            // A null model, null eventDetail or null viewModel gives an empty array, so the page
            // shows no rows.
            val multiBeans : Array<out MultiBean?>  = model?.let { bean ->
                bean.eventDetail?.let {
                    viewModel?.parseEventDetail(bean, it)
                }
            }?: emptyArray()

            removeInnerAnimator()

            // A new inner adapter is built on every bind, so rows always match the current model.
            val multiAdapter  = DetailMultiAdapter(
                mContext,
                multiBeans.filterNotNull(),
                highRed,
                shareImgBlock = { url, bitmap ->
                    viewModel?.share(mContext, url, bitmap)
                }
            )

            //多段类型adapter，不需要加载动画
            multiAdapter.setOpenAnimationEnable(false)
            adapter = multiAdapter
        }
    }

    /**
     * Returns an empty Bundle, so pages come back only by binding the data again.
     */
    override fun saveState(): Parcelable {
        return Bundle()
    }

    override fun restoreState(savedState: Parcelable) { }
}
