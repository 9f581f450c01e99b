/*
 * Lists the selectable domains vertically and lets the user switch the root domain. Items come
 * from UrlConfigManager.selectDomainList via DomainUtils.getSortIpList into singleItems, which is
 * the same list instance the adapter was built with. Tapping an item opens a confirm dialog.
 * Confirming switches the root domain and all URLs, clears the token for a fresh login, shows an
 * exit hint and rebuilds the list so the selected mark follows the new root domain. initRV must
 * run before refreshView, because mAdapter is lateinit.
 */
package com.zalvolio.module.main.domainsetting

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.utils.UrlConfigManager
import com.zalvolio.module.main.R
import com.zalvolio.module.main.databinding.MainActivityDomainSettingBinding

/**
 * 域名配置界面
 */
@Route(path = "/Main/DomainSettingActivity")
class DomainSettingActivity : CommonLceActivity<DomainSettingViewModel, MainActivityDomainSettingBinding>() {

    private lateinit var mAdapter: DomainItemAdapter

    /**
     * Created on the first tap and reused for every later tap.
     */
    var tipsDialog: ReconfirmDialog? = null
    private val singleItems = ArrayList<DomainItemBean>()
    override fun enableLoginIntercept(): Boolean = false

    override fun bindingView(inflater: LayoutInflater): MainActivityDomainSettingBinding {
        return MainActivityDomainSettingBinding.inflate(inflater)
    }

    override fun viewModelClass(): Class<DomainSettingViewModel> = DomainSettingViewModel::class.java

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        commonTitleBarView?.setTitle(R.string.common_domain)?.setLeftOnClickListener { finish() }
        initRV()
    }

    fun initRV() {
        // Clearing first keeps items from piling up if initRV runs more than once.
        singleItems.clear()
        singleItems.addAll(DomainUtils.getSortIpList(this, UrlConfigManager.selectDomainList))
        mAdapter = DomainItemAdapter(singleItems)
        val decoration = LinearDivideDecoration(this, RecyclerView.VERTICAL, R.drawable.common_rv_divider_gray, 16f)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(decoration)
        binding.rvList.adapter = mAdapter
        mAdapter.setOnItemClick { bean ->
            if (tipsDialog == null) {
                tipsDialog = ReconfirmDialog(this)
            }
            tipsDialog!!.setTitleText(R.string.common_sure_modify_domian_tips).onSure {
                // A null domain is passed on as an empty string.
                UrlConfigManager.changeRootDomainAndAllUrl(this@DomainSettingActivity, bean.domain ?: "")
                appViewModel.clearTokenToLogin()
                ToastUtils.show(R.string.common_exit_hint)
                // Rebuilds the items so the selected flag is recomputed against the newly applied
                // root domain.
                refreshView()
            }.show()

        }
    }

    fun refreshView() {
        // The list is refilled in place, so the adapter's reference stays valid.
        singleItems.clear()
        singleItems.addAll(DomainUtils.getSortIpList(this, UrlConfigManager.selectDomainList))
        mAdapter.refresh(singleItems, false)
    }
}
