/*
 * Shows a list of sites to pick from and hands the chosen one back to the caller. During setup it
 * reads the current site id from the launching intent, asks the view model to load sites for it,
 * and binds a SimpleChoiceAdapter to the view model's siteList. The observer rebinds the list
 * whenever that data changes. Top users also get an add button that opens the site-info screen,
 * and a main event of type 131073 reloads the list. Tapping an item sets result code 2 with the id
 * and name, then closes.
 */
package com.zalvolio.module.device.site.choice.site

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.common.R.drawable
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.common.bean.isTopUser
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.ui.simplechoice.SimpleChoiceAdapter
import com.zalvolio.module.device.R.color
import com.zalvolio.module.device.R.mipmap
import com.zalvolio.module.device.R.string
import com.zalvolio.module.device.databinding.DeviceActivitySiteChoiceBinding
import com.zalvolio.module.device.site.manage.SitePageOperation

@Route(path = "/Device/SiteChoiceActivity")
class SiteChoiceActivity:CommonLceActivity<SiteChoiceViewModel,DeviceActivitySiteChoiceBinding>() {

    var selectSiteId: String = ""

    override fun bindingView(inflater: LayoutInflater): DeviceActivitySiteChoiceBinding {
        return DeviceActivitySiteChoiceBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setTranslucent(0)
        // Must run before requestSiteList so the request carries the caller's site id.
        parseBundle()
        viewModel.requestSiteList(selectSiteId)
        commonTitleBarView?.setLeftOnClickListener {
            finish()
        }?.setTitle(string.common_choice_site)?.setBarBackgroundColorRes(color.white)
        if (UserProfileSingle.isTopUser()) {
            commonTitleBarView?.setRight2ButtonIcon(mipmap.common_ic_add)?.setRight2OnClickListener {
                goAddSite()
            }?.setButtonShow(true, false, true)
        } else {
            commonTitleBarView?.setButtonShow(true, false, false)
        }
        // The non-null assertion throws if siteList holds no value yet when the view is bound.
        adapter = SimpleChoiceAdapter(this, viewModel.siteList.value!!)
        // Return the picked site to the caller with result code 2
        adapter.setOnItemClick { i ->
            val intent = Intent()
            intent.putExtra("siteId", viewModel.siteList.value!![i].id)
            intent.putExtra("siteName", viewModel.siteList.value!![i].text)
            setResult(2, intent)
            finish() }
        binding.recyclerView.addItemDecoration(
            LinearDivideDecoration(
                this, RecyclerView.VERTICAL,
                drawable.common_rv_divider_gray, 16F
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.siteList.observe(this, Observer {
            it?.let {
                // Any non-null emission triggers a full rebind rather than per-item updates.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        })
    }

    fun parseBundle() {
        // If the extra is missing, the default -1L makes selectSiteId the string "-1".
        selectSiteId = intent.getLongExtra("siteId", -1L).toString()
    }

    override fun viewModelClass(): Class<SiteChoiceViewModel> {
        return SiteChoiceViewModel::class.java
    }

    fun goAddSite() {
        // Passes the enum ordinal, so the site-info screen must map that integer back to ADD.
        ARouter.getInstance().build("/Device/SiteInfoActivity")
            .withInt("siteManagementOperation", SitePageOperation.ADD.ordinal)
            .navigation()
    }

    lateinit var adapter: SimpleChoiceAdapter
    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)
        // Reloads with the same selected id the screen was opened with.
        if (mainEvent.type == 131073) {
            viewModel.requestSiteList(selectSiteId)
        }
    }

}
