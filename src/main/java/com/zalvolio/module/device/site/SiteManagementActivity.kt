/*
 * Shows a pull-to-refresh, paged list of sites, opens a site's details when a row is tapped, and
 * lets top-level users add sites. Data flows from SiteManagerViewModel through LiveData observers:
 * siteList triggers a rebind, finishRefresh and finishLoadMore stop the refresh widget's
 * animations, showError and showEmpty switch the page state, and canJump navigates to
 * SiteInfoActivity once a requested detail has arrived. The adapter must exist before siteList
 * emits a non-null value, because that observer touches the lateinit adapter.
 */
package com.zalvolio.module.device.site

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.ext.app
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.common.bean.isTopUser
import com.zalvolio.common.ui.customview.CardStyleDecoration
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceActivityManagementSiteBinding
import com.zalvolio.module.device.site.manage.SitePageOperation

/**
 * 站点管理页面
 * */
@Route(path = "/Device/SiteManagementActivity")
class SiteManagementActivity :
    CommonLceActivity<SiteManagerViewModel, DeviceActivityManagementSiteBinding>() {

    /**
     * Set in initAdapter, it wraps the view model's list object itself, so later changes reach the
     * screen only through that same list plus the rebind in the siteList observer.
     */
    private lateinit var siteManagementAdapter: SiteManagementAdapter

    override fun bindingView(inflater: LayoutInflater): DeviceActivityManagementSiteBinding {
        return DeviceActivityManagementSiteBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)

        viewModel.requestSiteTypeList()

        //设置标题
        commonTitleBarView?.setTitle(R.string.common_site_manage)?.setLeftOnClickListener {
            finish()
        }

        // The add icon and its click handler are attached only for top users, and the third
        // setButtonShow flag is true only in this branch.
        if (UserProfileSingle.isTopUser()){//顶级用户才显示添加按钮
            commonTitleBarView?.setRight2ButtonIcon(R.mipmap.common_ic_add)
                ?.setRight2OnClickListener {
                    goAddSite()
                }?.setButtonShow(true, false, true)
        }else{
            commonTitleBarView?.setButtonShow(true, false, false)
        }

        // The first load passes true so the loading indicator shows, while pull-to-refresh goes
        // through refresh() with false.
        viewModel.refreshList(true)

        initAdapter()

        binding.include.commonSmartRefresh.setOnRefreshListener { refresh() }
        binding.include.commonSmartRefresh.setOnLoadMoreListener { loadMore() }
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.siteList.observe(this) {
            if (it != null) {
                siteManagementAdapter.notifyDataSetChanged()
            }
        }

        viewModel.finishRefresh.observe(this) {
            if (it == true) {
                binding.include.commonSmartRefresh.finishRefresh()
            }
        }

        viewModel.finishLoadMore.observe(this) {
            if (it == true) {
                binding.include.commonSmartRefresh.finishLoadMore()
            }
        }

        viewModel.showError.observe(this) {
            if (it == true) {
                showError()
            }
        }

        // A null value is ignored, true builds the empty view for the current user level, and
        // false restores the list content.
        viewModel.showEmpty.observe(this) {
            if (it != null) {
                if (it) {
                    showEmpty()
                } else {
                    viewModel.showContent()
                }
            }
        }

        // Opens the detail page in SHOW mode with the site fetched by requestSiteDetail; siteInfo
        // must already be non-null here or the !! throws.
        viewModel.canJump.observe(this) {
            if (it == true) {
                ARouter.getInstance().build("/Device/SiteInfoActivity")
                    .withInt("siteManagementOperation", SitePageOperation.SHOW.ordinal)
                    .withParcelable("siteInfo", viewModel.siteInfo.value!!).navigation()
            }
        }
    }

    /**
     * 初始化适配器
     * */
    fun initAdapter() {
        // Requires siteList to hold a non-null list by now, otherwise the !! throws.
        val siteList = viewModel.siteList.value!!
        siteManagementAdapter = SiteManagementAdapter(siteList)
        binding.include.commonRefreshRecyclerview.layoutManager = LinearLayoutManager(this)
        val decoration =
            LinearDivideDecoration(
                this,
                DividerItemDecoration.VERTICAL,
                R.drawable.common_rv_divider_gray,
                16f
            )
        val cardDecoration = CardStyleDecoration(
            this,
            R.drawable.common_shape_lt_rt_radius10_color_white,
            R.drawable.common_shape_color_white,
            R.drawable.common_shape_lb_rb_radius10_color_white,
            R.drawable.common_shape_radius10_color_white
        )
        binding.include.commonRefreshRecyclerview.addItemDecoration(decoration)
        binding.include.commonRefreshRecyclerview.addItemDecoration(cardDecoration)
        binding.include.commonRefreshRecyclerview.adapter = siteManagementAdapter
        siteManagementAdapter.setOnItemClick {
            // The position comes from the adapter's bind-time value, and a null siteId is sent as
            // an empty string rather than skipped.
            val siteId = viewModel.siteList.value!![it].siteId
            viewModel.requestSiteDetail(siteId ?: "")
        }
    }

    /**
     * 刷新列表
     * */
    fun refresh(showLoading: Boolean = false) {
        viewModel.refreshList(showLoading)
    }

    /**
     * 加载下一页
     * */
    fun loadMore() {
        viewModel.loadMore()
    }

    override fun initLceViewDefaultBg(): Int?
    {
        // The color is read with a null theme.
        return resources.getColor(R.color.common_page_bg_color,null)
    }

    /**
     * 加载列表失败
     * */
    fun showError() {
        // The retry action reloads with the loading indicator shown.
        viewModel.showError(
            LceErrorProperty(
                true,
                errorMsg = app.getString(R.string.frame_lce_error_text)
            ) {
                //重试
                refresh(true)
            })
    }

    /**
     * 显示站点为空
     * */
    fun showEmpty() {
        // Top users get no warning text but an add-site button, while lower users get only a
        // warning text; tapping the empty view reloads with loading in both cases.
        if (UserProfileSingle.isTopUser()) { //顶级用户
            viewModel.showEmpty(
                LceEmptyProperty(
                    warn = "",
                    showButton = true,
                    buttonText = resources.getString(R.string.common_add_site),
                    emptyClick = { refresh(true) },
                    buttonClick = { goAddSite() }
                )
            )
        } else { //下一级用户
            viewModel.showEmpty(
                LceEmptyProperty(
                    warn = resources.getString(R.string.common_down_user_no_site),
                    emptyClick = { refresh(true) },
                )
            )
        }
    }

    /**
     * 跳转到添加站点
     * */
    fun goAddSite() {
        // Opens the same detail page in ADD mode, with no site passed.
        ARouter.getInstance().build("/Device/SiteInfoActivity")
            .withInt("siteManagementOperation", SitePageOperation.ADD.ordinal).navigation()
    }

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)

        // 站点列表需要重新加载
        if (mainEvent.type == 131073) {
            refresh()
        }
    }

    override fun viewModelClass(): Class<SiteManagerViewModel> {
        return SiteManagerViewModel::class.java
    }
}
