/*
 * Shows the settings screen with a title bar back button and two rows that open the alarm message
 * settings and the domain settings through ARouter routes. The domain row's label is refilled on
 * each resume from the selected entry of the sorted domain list, so a choice made on the domain
 * screen appears on return.
 */
package com.zalvolio.module.main.setting

import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.utils.UrlConfigManager
import com.zalvolio.module.main.R
import com.zalvolio.module.main.databinding.MainActivitySettingBinding
import com.zalvolio.module.main.domainsetting.DomainUtils

@Route(path = "/Main/SettingActivity")
class SettingActivity : CommonLceActivity<SettingViewModel, MainActivitySettingBinding>() {
    override fun bindingView(inflater: LayoutInflater): MainActivitySettingBinding {
        return MainActivitySettingBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        commonTitleBarView?.setTitle(R.string.common_setting)?.setLeftOnClickListener {
            finish()
        }

        binding.clMsgSetting.clickNoRepeat {
            gotoMsgSetting()
        }

        binding.clDomain.clickNoRepeat {
            gotoDomain()
        }

    }

    override fun enableLoginIntercept() = false
    override fun viewModelClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }

    override fun onResume() {
        super.onResume()

        initDomainShow()
    }

    fun initDomainShow(){

        //域名切换
        var domainValue = ""
        // The text of the last selected entry wins; with none selected, the label is set empty.
        DomainUtils.getSortIpList(this, UrlConfigManager.selectDomainList).forEach {
            if (it.selected){
                domainValue = it.text
            }
        }

        binding.tvDomainValue.text = domainValue
    }


    fun gotoDomain(){
        // Route paths must match the @Route path declared on the target activity, as
        // /Main/SettingActivity is declared on this class.
        ARouter.getInstance()
            .build("/Main/DomainSettingActivity").navigation(this)
    }

    fun gotoMsgSetting(){
        ARouter.getInstance()
            .build("/Alarm/AlarmSettingActivity").navigation(this)
    }

}
