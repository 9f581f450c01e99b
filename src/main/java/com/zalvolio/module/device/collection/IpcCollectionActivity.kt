/*
 * Shows the IPC collection screen, opened through the ARouter path below. It ties CommonActivity
 * to IpcCollectionViewModel and the inflated DeviceActivityIpcCollectionBinding.
 */
package com.zalvolio.module.device.collection

import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.R
import com.zalvolio.common.activity.CommonActivity
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.module.device.databinding.DeviceActivityIpcCollectionBinding

/**
 * IPC 收藏页面
 */
@Route(path = "/Device/IpcCollectionActivity")
class IpcCollectionActivity : CommonActivity<IpcCollectionViewModel, DeviceActivityIpcCollectionBinding>() {

    override fun viewModelClass() = IpcCollectionViewModel::class.java

    override fun bindingView(inflater: LayoutInflater) = DeviceActivityIpcCollectionBinding.inflate(inflater)

    /**
     * Runs the base binding first, then styles the status bar.
     */
    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setTranslucent(darkMode = false)
        // Colors the bar with the common page background; the null theme argument resolves the
        // color without a theme.
        setStatusBarColor(resources.getColor(R.color.common_page_bg_color, null))
    }

    /**
     * Adds no observers beyond those of the base class.
     */
    override fun initObserver() {
        super.initObserver()
    }
}
