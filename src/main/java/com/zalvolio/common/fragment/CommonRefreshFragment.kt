/*
 * bindingRootView wires everything. It adds the optional top view, attaches the adapter from
 * initRefreshAdapter to the RecyclerView with a LinearLayoutManager, and routes the
 * SmartRefreshLayout's refresh, load-more, finish and state events to the open hooks.
 * refreshAdapter works only after that step. The layout's state alone answers isRefreshing,
 * isLoading and isRefreshLayoutMoving.
 */
package com.zalvolio.common.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.databinding.CommonRefreshFragmentLayoutBinding
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.viewmodel.CommonRefreshViewModel

/**
 * Pull-to-refresh list page: a SmartRefreshLayout around a list of D rows bound with VB, an
 * optional custom view above it and an empty view. Subclasses give the rows (createAdapterData,
 * createVHViewBind, onBindViewHolder) or a whole adapter (initRefreshAdapter), and load data in
 * onRefreshData / onLoadMoreData, ending each with refreshFinish / loadMoreFinish.
 */
abstract class CommonRefreshFragment<D : Any, VB : ViewBinding, VM : CommonRefreshViewModel> :
    CommonShareVMLceFragment<VM, CommonRefreshFragmentLayoutBinding>(), CommonRefreshItemClick {

    /**
     * Set in bindingRootView from initRefreshAdapter, and stays null if that returns null.
     */
    private var mRefreshAdapter: BaseRecyclerAdapter<D, VB, BaseViewHolder<VB>>? = null

    val refreshAdapter: BaseRecyclerAdapter<D, VB, BaseViewHolder<VB>>
        @JvmName("refreshAdapter") get() = mRefreshAdapter!!

    fun getRefreshAdapter(): BaseRecyclerAdapter<D, VB, BaseViewHolder<VB>> = refreshAdapter

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): CommonRefreshFragmentLayoutBinding =
        CommonRefreshFragmentLayoutBinding.inflate(inflater, container, false)

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // bindingTopCustomView receives the same binding whose root was just added above the list.
        bindingTopCustomLayout()?.let {
            binding.commonRefreshTopFrame.addView(it.root)
            bindingTopCustomView(it)
        }
        // Runs on every root-view binding, so a recreated view gets a fresh adapter built from a
        // fresh createAdapterData.
        mRefreshAdapter = initRefreshAdapter()
        binding.commonRefreshRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mRefreshAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the change to idle reports, so one drag or fling calls
                    // onRecycleViewStop once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) onRecycleViewStop()
                }
            })
        }
        binding.commonSmartRefresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) = onRefreshData(refreshLayout)

            override fun onLoadMore(refreshLayout: RefreshLayout) = onLoadMoreData(refreshLayout)

            override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) = onRefreshFinished(header, success)

            override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) = onLoadMoreFinished(footer, success)

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                // Fires once per cycle, when the layout reaches None from any other state; after a
                // refresh it passes through finishing states and calls this only on the last step.
                if (newState == RefreshState.None && oldState != RefreshState.None) onRefreshLayoutStop()
            }
        })
    }

    /**
     * The list's adapter; by default one built from the single-type hooks below.
     */
    open fun initRefreshAdapter(): BaseRecyclerAdapter<D, VB, BaseViewHolder<VB>>? {
        // Captured because inside the anonymous adapter this is the adapter, so its overrides
        // would call themselves instead of the fragment's hooks.
        val fragment = this
        // createAdapterData is called once here to give the adapter its starting data.
        return object : BaseRecyclerAdapter<D, VB, BaseViewHolder<VB>>(createAdapterData(), useDifferRefresh()) {
            /**
             * RecyclerView passes a non-null parent when it creates holders, so the !! only
             * narrows the nullable signature.
             */
            override fun createVHViewBinding(parent: ViewGroup?, viewType: Int): VB = createVHViewBind(parent!!)

            override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: VB, viewType: Int) =
                BaseViewHolder(viewBinding, mListener)

            override fun onBindViewHolder(holder: BaseViewHolder<VB>, model: D?, position: Int) =
                fragment.onBindViewHolder(holder, model, position)

            override fun areItemsTheSame(oldItem: D, newItem: D) = fragment.areItemsTheSame(oldItem, newItem)

            override fun areContentsTheSame(oldItem: D, newItem: D) = fragment.areContentsTheSame(oldItem, newItem)

            override fun getChangePayload(oldItem: D, newItem: D) = fragment.getChangePayload(oldItem, newItem)
        }.apply {
            // Clicks reach onRefreshItemClick only through this default adapter; an overriding
            // initRefreshAdapter must attach its own listener.
            setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                onRefreshItemClick(parent, view, position, id)
            })
        }
    }

    abstract fun createAdapterData(): Collection<D>

    abstract fun createVHViewBind(parent: ViewGroup): VB

    abstract fun onBindViewHolder(holder: BaseViewHolder<VB>, model: D?, position: Int)

    open fun useDifferRefresh(): Boolean = false

    /**
     * By default an item is the same item only when it is equal, so in a diff an edited item reads
     * as removed and added rather than changed; a null payload asks for a full rebind.
     */
    open fun areItemsTheSame(oldItem: D, newItem: D): Boolean = oldItem == newItem

    open fun areContentsTheSame(oldItem: D, newItem: D): Boolean = oldItem == newItem

    open fun getChangePayload(oldItem: D, newItem: D): D? = null

    /**
     * A view put above the list, none by default.
     */
    open fun bindingTopCustomLayout(): ViewBinding? = null

    open fun bindingTopCustomView(topViewVB: ViewBinding) {}

    open fun onRefreshData(refreshLayout: RefreshLayout) {}

    open fun onLoadMoreData(refreshLayout: RefreshLayout) {}

    open fun onRefreshFinished(header: RefreshHeader?, success: Boolean) {}

    open fun onLoadMoreFinished(footer: RefreshFooter?, success: Boolean) {}

    /** The list stopped scrolling. */
    open fun onRecycleViewStop() {}

    /** A refresh or load-more has ended and the layout is back at rest. */
    open fun onRefreshLayoutStop() {}

    open fun autoRefresh() {
        binding.commonSmartRefresh.autoRefresh()
    }

    /**
     * Call it at the end of every onRefreshData, success or not, or the header stays in the
     * refreshing state.
     */
    fun refreshFinish(isSuccess: Boolean = true) {
        binding.commonSmartRefresh.finishRefresh(isSuccess)
    }

    fun loadMoreFinish(isSuccess: Boolean = true, noMoreData: Boolean = false) {
        // A delay of 0 finishes at once; noMoreData true shows the no-more footer and stops
        // load-more until setNoMoreData(false).
        binding.commonSmartRefresh.finishLoadMore(0, isSuccess, noMoreData)
    }

    fun setNoMoreData(noMoreData: Boolean) {
        binding.commonSmartRefresh.setNoMoreData(noMoreData)
    }

    fun setEnableRefresh(enabled: Boolean) {
        binding.commonSmartRefresh.setEnableRefresh(enabled)
    }

    fun setEnableLoadMore(enabled: Boolean) {
        binding.commonSmartRefresh.setEnableLoadMore(enabled)
    }

    /** Loads the next page on reaching the list end (autoLoadMore) and allows load-more at all. */
    fun setAutoLoadMore(autoLoadMore: Boolean, enableLoadMore: Boolean) {
        binding.commonSmartRefresh.setEnableAutoLoadMore(autoLoadMore)
        setEnableLoadMore(enableLoadMore)
    }

    /**
     * Only the active phases count: a pull not yet released reads false here but true in
     * isRefreshLayoutMoving.
     */
    fun isRefreshing(): Boolean = binding.commonSmartRefresh.state == RefreshState.Refreshing

    fun isLoading(): Boolean = binding.commonSmartRefresh.state == RefreshState.Loading

    /**
     * Both dragging and settling count as scrolling.
     */
    fun isScrolling(): Boolean = binding.commonRefreshRecyclerview.scrollState != RecyclerView.SCROLL_STATE_IDLE

    /** The refresh layout is not at rest (pulled, refreshing, loading or springing back). */
    fun isRefreshLayoutMoving(): Boolean = binding.commonSmartRefresh.state != RefreshState.None

    /**
     * Shows the empty view (text, and the picture when showImg) in place of the list, or the
     * list again.
     */
    open fun showEmptyView(show: Boolean, text: String = "", showImg: Boolean = true) {
        binding.emptyViewNest.setVisibleOrGone(show)
        binding.commonRefreshRecyclerview.setVisibleOrGone(!show)
        // Hiding only swaps visibility and leaves the previous text and picture settings as they
        // were.
        if (show) {
            binding.noDataTxtDes.text = text
            binding.nodataImgDes.setVisibleOrGone(showImg)
        }
    }
}
