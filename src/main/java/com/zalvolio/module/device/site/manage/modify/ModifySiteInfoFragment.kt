/*
 * Shows an edit form for one site, prefilled from the "siteInfo" argument, and sends the edited
 * copy to ModifySiteInfoViewModel. bindingRootView reads the arguments first, then registers the
 * site-type picker launcher, fills the fields and wires the clicks. The picker activity returns a
 * type code that replaces selectSiteType and the type label. When modifySiteSuccess reports true,
 * the edited SiteInfo is handed back as a fragment result under "siteInfo", an EventBus event is
 * posted and the screen is closed.
 */
package com.zalvolio.module.device.site.manage.modify

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.utils.DesensitizeUtils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ext.nav
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.module.device.R
import com.zalvolio.module.device.getSiteTypeName
import com.zalvolio.module.device.databinding.DeviceFragmentModifySiteInfoBinding
import com.zalvolio.module.device.site.SiteInfo
import com.zalvolio.module.device.site.choice.type.SiteTypeActivity
import org.greenrobot.eventbus.EventBus

class ModifySiteInfoFragment : CommonLceFragment<ModifySiteInfoViewModel, DeviceFragmentModifySiteInfoBinding>() {
    /**
     * Original record from the arguments; its siteId identifies the site in the request and in the
     * returned result, and it stays null if no argument was passed.
     */
    var siteInfo: SiteInfo? = null

    lateinit var siteTypeSelectLauncher: ActivityResultLauncher<Intent>

    /**
     * Separate object filled only by modifySite, so the original siteInfo is left unchanged; its
     * siteId is copied in only after success.
     */
    val siteInfoResult = SiteInfo()

    /**
     * Type code shown in the form, seeded by parseBundle and replaced by each picker selection; it
     * is sent as siteType.
     */
    var selectSiteType: String? = ""

    fun registerSiteTypeSelectLauncher() {
        siteTypeSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The site type picker reports a selection with result code 1
            if (1 == result.resultCode) {
                // The code is stored even when no name is found for it, in which case the label
                // keeps its previous text.
                selectSiteType = result.data?.getStringExtra("siteTypeCode")
                val siteTypeName = getSiteTypeName(selectSiteType)
                if (!siteTypeName.isNullOrEmpty()) {
                    binding.includeSiteName.tvSiteType.text = siteTypeName
                }
            }
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeviceFragmentModifySiteInfoBinding {
        return DeviceFragmentModifySiteInfoBinding.inflate(inflater, container, false)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)

        // Must run before the fields below are filled, since they read siteInfo and
        // selectSiteType.
        parseBundle()

        registerSiteTypeSelectLauncher()

        commonTitleBarView?.setLeftOnClickListener { back() }?.setTitle(R.string.common_modify_site_info)

        binding.includeSiteName.edtSiteName.setText(siteInfo?.siteName ?: "")

        // 显示场景名称
        val siteTypeName = getSiteTypeName(selectSiteType)
        if (!siteTypeName.isNullOrEmpty()) {
            binding.includeSiteName.tvSiteType.text = siteTypeName
        }
        // 设置备注限制长度
        binding.includeRemarks.edtSiteRemarks.filters = arrayOf(InputFilter.LengthFilter(256))

        binding.includeSiteCity.edtSiteCity.setText(siteInfo?.city)

        binding.includeSiteCity.edtSiteDetailAddress.setText(siteInfo?.location)

        binding.includeSiteContacts.edtSiteContacts.setText(siteInfo?.contacts)

        binding.includeSiteContacts.edtSiteContactNumber.setText(siteInfo?.phone)

        binding.includeRemarks.edtSiteRemarks.setText(siteInfo?.remark)

        binding.includeSiteName.tvSiteType.setOnClickListener(View.OnClickListener {
            val current = System.currentTimeMillis()
            // Debounce using the shared lastClickTime, where 0 means no earlier click: with a last
            // click at 1000 ms, a tap at 1150 is ignored (150 < 200) and a tap at 1250 opens the
            // picker; a negative gap is accepted.
            if (0L != lastClickTime && current - lastClickTime < 200L && current - lastClickTime >= 0L) {
                return@OnClickListener
            }
            lastClickTime = current
            val intent: Intent = Intent(activity, SiteTypeActivity::class.java)
            // Passes the current code so the picker can start from it.
            intent.putExtra("siteTypeCode", selectSiteType)
            siteTypeSelectLauncher.launch(intent)
        })

        binding.tvModifySite.setOnClickListener { modifySite() }
    }

    override fun viewModelClass(): Class<ModifySiteInfoViewModel> {
        return ModifySiteInfoViewModel::class.java
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.modifySiteSuccess.observe(this, Observer {
            // Null or false values are ignored, so a failed request leaves the form open.
            if (null != it && it) {
                val bundle = Bundle()
                siteInfoResult.siteId = siteInfo?.siteId
                bundle.putParcelable("siteInfo", siteInfoResult)
                setFragmentResult("siteInfo", bundle)
                // Broadcasts a fixed event code to other subscribers after the result is set.
                EventBus.getDefault().post(MessageMainEvent(131073))
                back()
            }
        })
    }

    /**
     * Only name, type label and city are required. Each is checked in turn, and the first one that
     * is blank after trimming shows its hint and stops. The type check reads the label text, not
     * selectSiteType.
     */
    fun modifySite() {
        val siteName = binding.includeSiteName.edtSiteName.text.toString().trim()
        if (siteName.isEmpty()) {
            ToastUtils.show(R.string.common_site_name_hint)
            return
        }

        val siteType = binding.includeSiteName.tvSiteType.text
        if (siteType.trim().isEmpty()) {
            ToastUtils.show(R.string.common_scene_hint)
            return
        }

        val city = binding.includeSiteCity.edtSiteCity.text
        if (city.trim().isEmpty()) {
            ToastUtils.show(R.string.common_city_hint)
            return
        }

        siteInfoResult.siteName = binding.includeSiteName.edtSiteName.text.trim().toString()
        siteInfoResult.contacts = binding.includeSiteContacts.edtSiteContacts.text.trim().toString()
        siteInfoResult.location = binding.includeSiteCity.edtSiteDetailAddress.text.trim().toString()
        siteInfoResult.siteType = selectSiteType
        siteInfoResult.city = binding.includeSiteCity.edtSiteCity.text.trim().toString()
        siteInfoResult.phone = binding.includeSiteContacts.edtSiteContactNumber.text.trim().toString()
        // Masked phone is derived from the trimmed phone just stored.
        siteInfoResult.desPhone = DesensitizeUtils.getPhoneDesensitize(siteInfoResult.phone)
        siteInfoResult.remark = binding.includeRemarks.edtSiteRemarks.text.trim().toString()
        // siteId is null when the fragment had no "siteInfo" argument.
        viewModel.modifySite(siteInfo?.siteId, siteInfoResult)
    }

    fun parseBundle() {
        siteInfo = arguments?.getParcelable("siteInfo")
        selectSiteType = siteInfo?.siteType
    }

    fun back() {
        // popBackStack returns false when the navigation stack has nothing to pop, and then the
        // host activity is finished instead.
        val pop = nav().popBackStack()
        if (!pop) {
            activity?.finish()
        }
    }
}
