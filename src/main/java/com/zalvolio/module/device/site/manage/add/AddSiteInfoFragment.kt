/*
 * Collects a new site's details from a form and hands them to the view model for creation. Setup
 * registers the site-type result launcher and wires the title bar, remarks limit and click
 * handlers. The type row opens SiteTypeActivity and keeps the returned code in selectSiteType. The
 * add button validates the form and builds a SiteInfo from the trimmed fields. A true
 * addSiteSuccess posts an EventBus event and finishes the host activity.
 */
package com.zalvolio.module.device.site.manage.add

import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ext.lastClickTime
import com.zalvolio.common.ext.nav
import com.zalvolio.common.fragment.CommonLceFragment
import com.zalvolio.module.device.R
import com.zalvolio.module.device.getSiteTypeName
import com.zalvolio.module.device.databinding.DeviceFragmentAddSiteInfoBinding
import com.zalvolio.module.device.site.SiteInfo
import com.zalvolio.module.device.site.choice.type.SiteTypeActivity
import org.greenrobot.eventbus.EventBus

class AddSiteInfoFragment : CommonLceFragment<AddSiteInfoViewModel, DeviceFragmentAddSiteInfoBinding>() {

    lateinit var siteTypeSelectLauncher: ActivityResultLauncher<Intent>
    /**
     * Starts empty and becomes the picker's returned code; a result without that extra sets it to
     * null.
     */
    var selectSiteType: String? = ""

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): DeviceFragmentAddSiteInfoBinding {
        return DeviceFragmentAddSiteInfoBinding.inflate(inflater, container, false)
    }

    fun registerSiteTypeSelectLauncher() {
        siteTypeSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (1 == result.resultCode) {
                selectSiteType = result.data?.getStringExtra("siteTypeCode")
                val siteTypeName = getSiteTypeName(selectSiteType)
                // selectSiteType is replaced even when the code maps to no name, in which case the
                // label keeps its old text.
                if (!siteTypeName.isNullOrEmpty()) {
                    binding.includeSiteName.tvSiteType.text = siteTypeName
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.addSiteSuccess.observe(this, Observer {
            // Null and false values are ignored; only true posts the event and closes the screen.
            if (it != null && it as Boolean) {
                EventBus.getDefault().post(MessageMainEvent(131073))
                activity?.finish()
            }
        })
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // Registers the launcher before the click handler below can use it, because launching the
        // lateinit field before assignment throws.
        registerSiteTypeSelectLauncher()

        commonTitleBarView?.run {
            setLeftOnClickListener {
                // Pops this fragment's back stack if it has an entry; otherwise closes the host
                // activity.
                if (!nav().popBackStack()) {
                    activity?.finish()
                }
            }?.setTitle(R.string.common_add_site_info)
        }
        // Caps remarks at 256 characters while typing, so the value sent with the site is never
        // longer.
        binding.includeRemarks.edtSiteRemarks.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(256))
        binding.includeSiteName.consSiteType.setOnClickListener {
            // 防止重复点击
            val currentTimeMillis = System.currentTimeMillis()
            // Ignores taps less than 200 ms after the last one: taps at 1000 and 1150 ms open the
            // picker once. A negative gap, as after the clock moves back, is not treated as a
            // repeat.
            if (lastClickTime != 0L && currentTimeMillis - lastClickTime < 200 && currentTimeMillis - lastClickTime >= 0) {
                return@setOnClickListener
            }
            lastClickTime = currentTimeMillis

            val siteTypeSelectIntent = Intent(activity, SiteTypeActivity::class.java)
            siteTypeSelectIntent.putExtra("siteTypeCode", selectSiteType)
            siteTypeSelectLauncher.launch(siteTypeSelectIntent)
        }

        binding.tvAddSite.setOnClickListener {
            addSite()
        }
    }

    fun addSite() {
        val siteName = binding.includeSiteName.edtSiteName.text
        // Checks name, type and city in that order and stops at the first empty field with its own
        // hint; whitespace-only input counts as empty.
        if (siteName.trim().isEmpty()) {
            ToastUtils.show(R.string.common_site_name_hint)
            return
        }

        val siteTypeName = binding.includeSiteName.tvSiteType.text
        // Validates the label text rather than selectSiteType.
        if (siteTypeName.trim().isEmpty()) {
            ToastUtils.show(R.string.common_scene_hint)
            return
        }

        val city = binding.includeSiteCity.edtSiteCity.text
        if (city.trim().isEmpty()) {
            ToastUtils.show(R.string.common_city_hint)
            return
        }

        // Contacts, address, phone and remarks are optional and may be sent as empty strings.
        val siteInfo = SiteInfo()
        siteInfo.siteName = binding.includeSiteName.edtSiteName.text.trim().toString()
        siteInfo.contacts = binding.includeSiteContacts.edtSiteContacts.text.trim().toString()
        siteInfo.location = binding.includeSiteCity.edtSiteDetailAddress.text.trim().toString()
        siteInfo.siteType = selectSiteType
        siteInfo.city = binding.includeSiteCity.edtSiteCity.text.trim().toString()
        siteInfo.phone = binding.includeSiteContacts.edtSiteContactNumber.text.trim().toString()
        siteInfo.remark = binding.includeRemarks.edtSiteRemarks.text.trim().toString()

        viewModel.addSite(siteInfo)
    }

    override fun viewModelClass() = AddSiteInfoViewModel::class.java

}
