/*
 * Debug screen for switching the server addresses the app uses. It lists the preset environments
 * from DebugViewModel, and tapping one copies its http, nat and log addresses into the three edit
 * fields and marks it as the only selected row. The fields start out filled with the current
 * addresses from appViewModel and can also be edited by hand. The confirm button runs saveAddress,
 * which checks the fields, writes them through UrlConfigManager and then calls clearTokenToLogin.
 */
package com.zalvolio.module.main.debug

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ui.customview.LinearDivideDecoration
import com.zalvolio.common.ui.simplechoice.SimpleChoiceAdapter
import com.zalvolio.common.utils.NotZHInputFilter
import com.zalvolio.common.utils.UrlConfigManager
import com.zalvolio.module.main.R
import com.zalvolio.module.main.databinding.MainActivityDebugBinding

@Route(path = "/Main/DebugActivity")
class DebugActivity : CommonLceActivity<DebugViewModel, MainActivityDebugBinding>() {

    /**
     * Assigned in bindingRootView; reading it before that throws, because it is lateinit.
     */
    lateinit var adapter: SimpleChoiceAdapter

    override fun bindingView(inflater: LayoutInflater): MainActivityDebugBinding {

        return MainActivityDebugBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)

        commonTitleBarView?.setTitle(R.string.common_debug)
            ?.setLeftOnClickListener { finish() }
            ?.setRightButtonText(getString(R.string.common_domain))
            ?.setRightButtonTextColorRes(R.color.common_text_black)
            ?.setRightOnClickListener(View.OnClickListener { gotoDomainSetting() })

        // The value is non-null here because DebugViewModel assigns a list in its init block.
        adapter = SimpleChoiceAdapter(this, viewModel.environmentConfigList.value!!)
        // The click position indexes environmentConfigs directly, which matches the tapped row
        // because the view model builds one choice per config in the same order.
        adapter.setOnItemClick {it: Int ->
            binding.edtHttp.setText(environmentConfigs[it].http)
            binding.edtNat.setText(environmentConfigs[it].nat)
            binding.edtLog.setText(environmentConfigs[it].log)
            viewModel.modifyEnvironmentConfigList(it)
            // The selection flags were changed on the existing choice objects, so the whole list
            // is redrawn to show the new marks.
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.addItemDecoration(
            LinearDivideDecoration(
                this, DividerItemDecoration.VERTICAL, com.zalvolio.common.R.drawable.common_rv_divider_gray,
                16f
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.edtNat.filters = arrayOf(NotZHInputFilter())
        binding.edtHttp.filters = arrayOf(NotZHInputFilter())
        binding.edtLog.filters = arrayOf(NotZHInputFilter())
        binding.tvSure.clickNoRepeat {
            saveAddress()
        }
        //显示地址
        binding.edtHttp.setText(appViewModel.getHttpAddress())
        binding.edtNat.setText(appViewModel.getNatAddress())
        binding.edtLog.setText(appViewModel.getLogAddress())
    }

    fun gotoDomainSetting() {
        ARouter.getInstance().build("/Main/DomainSettingActivity").navigation(this)
    }


    fun saveAddress() {
        val http = binding.edtHttp.text.trim().toString()
        val nat = binding.edtNat.text.trim().toString()
        val log = binding.edtLog.text.trim().toString()

        // All three fields must be non-empty after trimming; each failed check below shows a hint
        // and returns before anything is saved.
        if (!http.isNotEmpty() || !nat.isNotEmpty() || !log.isNotEmpty()) {
            ToastUtils.show(R.string.common_hint_debug_address)
            return
        }
        if (!nat.contains(":")) {
            ToastUtils.show(R.string.common_hint_debug_nat_format_is_incorrect)
            return
        }
        // Only the text after the first colon is checked as the port: "host:9998" gives port 9998
        // and passes, while "host:" gives an empty port and "host:80a" a non-digit one, and both
        // are rejected.
        val natsplit = nat.split(":")
        val port = natsplit.getOrNull(1) ?: ""
        if (port.isEmpty() || !TextUtils.isDigitsOnly(port)) {
            ToastUtils.show(R.string.common_hint_debug_nat_format_is_incorrect)
            return
        }
        if (!http.startsWith("http")) {
            ToastUtils.show(R.string.common_hint_debug_format_is_incorrect)
            return
        }
        val manager = UrlConfigManager
        // Stores the fixed value "temp" as the root domain alongside the three typed addresses.
        manager.saveRootDomainToSp(this, "temp")
        manager.saveCloudUrlToSp(this, http)
        manager.saveNat2UrlToSp(this, nat)
        manager.saveLogUrlToSp(this,log)
        // Reached only after all four values have been saved.
        appViewModel.clearTokenToLogin()
        ToastUtils.show(R.string.common_exit_hint)
    }

    override fun enableLoginIntercept() = false


    override fun viewModelClass(): Class<DebugViewModel> = DebugViewModel::class.java


}
