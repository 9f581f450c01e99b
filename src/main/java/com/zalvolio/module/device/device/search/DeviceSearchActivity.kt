/*
 * Reads the site and status filters from the launching intent and hosts a single device-list
 * fragment. Each non-blank keyword from the search box's IME search action is passed to that
 * fragment's requestDeviceListInfo. The fragment is looked up by TAG each time it is needed
 * instead of being held in a field.
 */
package com.zalvolio.module.device.device.search

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceActivitySearchBinding
import com.zalvolio.module.device.device.list.DeviceInfoListFragment

/**
 * Searches the devices of the site and status chosen on the management screen by name. The results
 * are shown by a DeviceInfoListFragment, which shows its "no result" view for this host.
 */
@Route(path = "/Device/DeviceSearchActivity")
class DeviceSearchActivity : CommonLceActivity<DeviceSearchViewModel, DeviceActivitySearchBinding>() {

    /**
     * Holds -1 when the intent carries no siteId. The value is passed to the fragment unchanged,
     * and deviceStatus is handled the same way.
     */
    private var siteId: Long = -1
    private var deviceStatus: Int = -1

    override fun bindingView(inflater: LayoutInflater): DeviceActivitySearchBinding =
        DeviceActivitySearchBinding.inflate(inflater)

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        siteId = intent.getLongExtra("siteId", -1)
        deviceStatus = intent.getIntExtra("deviceStatus", -1)
        setTranslucent(0)
        // The lookup by TAG means a fragment restored after recreation is reused rather than
        // joined by a second one. commitNow makes the fragment findable before the search listener
        // can use it.
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_device_list, DeviceInfoListFragment(), TAG)
                .commitNowAllowingStateLoss()
        }
        binding.include.commonSearchEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed, so a search made of spaces only sends nothing.
                val keyword = v.text.trim().toString()
                if (keyword.isNotEmpty()) {
                    (supportFragmentManager.findFragmentByTag(TAG) as DeviceInfoListFragment)
                        .requestDeviceListInfo(siteId, deviceStatus, keyword)
                }
            }
            // The listener returns true for every editor action, not only search, so the default
            // handling of every action is consumed.
            true
        }
        // The cancel button closes the screen through the base class's finishActivity.
        binding.include.commonSearchCancel.clickNoRepeat { finishActivity() }
    }

    override fun hasCustomTitleBar(): Boolean = true

    override fun viewModelClass(): Class<DeviceSearchViewModel> = DeviceSearchViewModel::class.java

    companion object {
        const val TAG = "DeviceSearchActivity"
    }
}
