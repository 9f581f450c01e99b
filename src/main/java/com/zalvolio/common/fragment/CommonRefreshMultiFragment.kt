/*
 * Refresh-list fragment whose rows all come from a BaseMultiRecycleAdapter of MultiBean items. The
 * single-type hooks of CommonRefreshFragment are made final here with empty or throwaway results,
 * so subclasses feed data through multiRefreshAdapter instead.
 */
package com.zalvolio.common.fragment

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalvolio.common.adapter.BaseMultiRecycleAdapter
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.bean.multitype.MultiBean
import com.zalvolio.common.viewmodel.CommonRefreshViewModel

abstract class CommonRefreshMultiFragment<VM : CommonRefreshViewModel> :
    CommonRefreshFragment<MultiBean, ViewBinding, VM>() {

    /**
     * Assigned only in initRefreshAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var multiRefreshAdapter: BaseMultiRecycleAdapter

    override fun initRefreshAdapter(): BaseRecyclerAdapter<MultiBean, ViewBinding, BaseViewHolder<ViewBinding>>? {
        // The adapter's refresh mode comes from useDifferRefresh().
        multiRefreshAdapter = BaseMultiRecycleAdapter(useDifferRefresh())
        return multiRefreshAdapter
    }

    final override fun createAdapterData(): Collection<MultiBean> {
        return listOf()
    }

    /**
     * Each getRoot call builds a new empty View; the multi-type adapter supplies the real rows.
     */
    final override fun createVHViewBind(parent: ViewGroup): ViewBinding {
        return object : ViewBinding {
            override fun getRoot(): View {
                return View(context)
            }
        }
    }

    final override fun onBindViewHolder(holder: BaseViewHolder<ViewBinding>, model: MultiBean?, position: Int) {

    }

    /**
     * Left empty and open, so subclasses that need click handling override it.
     */
    override fun onRefreshItemClick(
        parent: ViewGroup?,
        view: View,
        position: Int,
        id: Long
    ) {

    }

}
