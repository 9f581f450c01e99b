/*
 * Shows a site's details passed in the fragment arguments and lets top users edit or delete the
 * site. All setup happens in bindingRootView: parseBundle must run before refreshView so the
 * labels show the passed SiteInfo. Edits come back as a fragment result keyed "siteInfo", which
 * replaces the held siteInfo and redraws the labels. Deletion is confirmed in a dialog, sent to
 * the view model, and a true deleteSiteSuccess posts an event and closes the activity.
 */
package com.zalvolio.module.device.site.manage.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.common.bean.isTopUser
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.nav
import com.zalvolio.common.ext.navigateAction
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.utils.ShowTextUtils
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceFragmentShowSiteInfoBinding
import com.zalvolio.module.device.getSiteTypeName
import com.zalvolio.module.device.site.SiteInfo
import org.greenrobot.eventbus.EventBus

/**
 * 显示场地详情
 */
class ShowSiteInfoFragment :
    CommonLceFragment<ShowSiteInfoViewModel, DeviceFragmentShowSiteInfoBinding>() {
    /**
     * Site currently shown; null until parseBundle runs, and replaced whenever an edit result
     * arrives.
     */
    var siteInfo: SiteInfo? = null

    //删除场地对话框
    var deleteSite: ReconfirmDialog? = null


    override fun viewModelClass() = ShowSiteInfoViewModel::class.java

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DeviceFragmentShowSiteInfoBinding {
        return DeviceFragmentShowSiteInfoBinding.inflate(inflater, container, false)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        parseBundle()
        commonTitleBarView?.setLeftOnClickListener {
            run {
                // If the nav stack has nothing to pop, the hosting activity is closed instead.
                if (!nav().popBackStack()) {
                    activity?.finish()
                }
            }
        }?.setTitle(R.string.common_site_info)
        // 处理 top 权限，对 top 用户显示操作按钮
        if (UserProfileSingle.isTopUser()) {
            commonTitleBarView?.setRight2ButtonIcon(R.mipmap.common_ic_modify)
                ?.setRight2OnClickListener {
                    // Sends the current field value, so after an earlier edit result the edit
                    // screen gets the updated site.
                    val bundle = Bundle()
                    bundle.putParcelable("siteInfo", siteInfo)
                    nav().navigateAction(
                        R.id.action_to_fragment_modify_site_info,
                        bundle
                    )
                }
                ?.setButtonShow(true, false, true)
            binding.tvDeleteSite.visibility = View.VISIBLE
        } else {
            commonTitleBarView?.setButtonShow(true, false, false)
            binding.tvDeleteSite.visibility = View.GONE
        }
        refreshView(siteInfo)
        //查看设备列表
        binding.includeDevice.clSiteDevice.clickNoRepeat {
            // A null siteInfo or siteId sends -1 as the id; a present siteId is parsed from text,
            // so non-numeric text throws.
            ARouter.getInstance().build("/Device/DeviceManagementActivity")
                .withString("siteName", siteInfo?.siteName)
                .withLong("siteId", siteInfo?.siteId?.toLong() ?: -1)
                .navigation()
        }
        //删除场地
        binding.tvDeleteSite.clickNoRepeat {
            // The dialog is built on first tap and reused afterwards; context!! requires the
            // fragment to be attached.
            if (deleteSite == null) {
                deleteSite = ReconfirmDialog(context!!)
            }
            deleteSite!!.setTitleText(R.string.common_ask_site_delete).onSure {
                // A null siteId is sent to the view model as an empty string.
                viewModel.deleteSite(siteInfo?.siteId ?: "")
            }.show()
        }
        // A null parcel in the result leaves the current siteInfo and labels unchanged.
        setFragmentResultListener("siteInfo") { _, bundle ->
            val result = bundle.getParcelable<SiteInfo>("siteInfo")
            if (result != null) {
                siteInfo = result
                refreshView(siteInfo)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.deleteSiteSuccess.observe(this) {
            // Only true acts; false or null keeps the page open.
            if (it == true) {
                // Posts code 131073 on the default bus for other subscribers before the activity
                // closes.
                EventBus.getDefault().post(MessageMainEvent(131073))
                activity?.finish()
            }
        }
    }

    /**
     * Reads the parameter, not the field; a null site sends every label through getTextIfNull with
     * a null value.
     */
    fun refreshView(siteInfo: SiteInfo?) {
        binding.includeName.tvSiteName.text =
            ShowTextUtils.getTextIfNull(siteInfo?.siteName)
        binding.includeName.tvSiteType.text =
            ShowTextUtils.getTextIfNull(getSiteTypeName(siteInfo?.siteType))
        binding.includeCity.tvSiteCity.text =
            ShowTextUtils.getTextIfNull(siteInfo?.city)
        binding.includeCity.tvSiteDetailAddress.text =
            ShowTextUtils.getTextIfNull(siteInfo?.location)
        binding.includeContacts.tvSiteContacts.text =
            ShowTextUtils.getTextIfNull(siteInfo?.contacts)
        binding.includeContacts.tvSiteContactNumber.text =
            ShowTextUtils.getTextIfNull(siteInfo?.desPhone)
        binding.includeRemarks.tvSiteRemarks.text =
            ShowTextUtils.getTextIfNull(siteInfo?.remark)
    }

    /**
     * 解析Bundle
     */
    fun parseBundle() {
        // Missing arguments or a missing key leave siteInfo null.
        siteInfo = arguments?.getParcelable("siteInfo")
    }
}
