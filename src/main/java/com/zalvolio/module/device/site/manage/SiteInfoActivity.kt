/*
 * Hosts the site-info navigation graph and chooses the page it opens on from the launching intent.
 * bindingRootView calls parseBundle first, then inflates the graph, sets its start destination
 * from the operation ordinal, and passes siteInfo to that page under the "siteInfo" key.
 * parseBundle must run before the graph is built, because both the start page and its argument
 * come from the fields it fills.
 */
package com.zalvolio.module.device.site.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.activity.CommonActivity
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceActivitySiteInfoBinding
import com.zalvolio.module.device.site.SiteInfo

@Route(path = "/Device/SiteInfoActivity")
class SiteInfoActivity : CommonActivity<SiteInfoViewModel, DeviceActivitySiteInfoBinding>() {

    /**
     * Holds a SitePageOperation ordinal, which follows declaration order (ADD 0, MODIFY 1, SHOW
     * 2), not the constructor value.
     */
    var operation = 0
    var siteInfo: SiteInfo? = null

    override fun bindingView(inflater: LayoutInflater): DeviceActivitySiteInfoBinding {
        return DeviceActivitySiteInfoBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setTranslucent(0, transNavigationBar = false)
        parseBundle()

        val navController = findNavController(R.id.fragment_site_info)
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.device_navigation_site_info)
        graph.setStartDestination(getStartDestination(operation))
        val bundle = Bundle()
        bundle.putParcelable("siteInfo", siteInfo)
        navController.setGraph(graph, bundle)
    }

    fun parseBundle() {
        // A missing extra falls back to SHOW's ordinal 2; for ADD, siteInfo stays null and the
        // start page receives a null argument.
        operation = intent.getIntExtra("siteManagementOperation", SitePageOperation.SHOW.ordinal)
        if (operation == SitePageOperation.SHOW.ordinal || operation == SitePageOperation.MODIFY.ordinal) {
            siteInfo = intent.getParcelableExtra("siteInfo")
        }
    }

    /**
     * Any value other than SHOW's or ADD's ordinal, including an unknown one such as 5, opens the
     * modify page.
     */
    fun getStartDestination(operation: Int): Int {
        return if (operation == SitePageOperation.SHOW.ordinal) {
            R.id.navigation_show_site_info
        } else if (operation == SitePageOperation.ADD.ordinal) {
            R.id.navigation_add_site_info
        } else {
            R.id.navigation_modify_site_info
        }
    }

    override fun viewModelClass() = SiteInfoViewModel::class.java

}
