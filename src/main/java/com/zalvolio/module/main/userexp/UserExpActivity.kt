/*
 * Shows a settings screen with a switch for the user-experience option and a bug-report row that
 * opens the log viewer. bindingRootView loads the stored switch state through the view model,
 * fills the switch from appViewModel.appUesrExpOpen and wires both controls. initObserver shows
 * the row and its divider only while that flag is true. Opening the log viewer first requests
 * media or storage read permissions and offers a trip to system settings when they are refused for
 * good.
 */
package com.zalvolio.module.main.userexp

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.sdk.bugreport.UserLogActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.utils.PermissionPageManagement
import com.zalvolio.module.main.R
import com.zalvolio.module.main.databinding.MainActivityExpBinding

@Route(path = "/Main/UserExpActivity")
class UserExpActivity : CommonLceActivity<UserExpViewModel, MainActivityExpBinding>() {
    /**
     * Created in bindingRootView; toUserLogActivity reads it, so that setup must run before the
     * bug-report row can be tapped.
     */
    lateinit var rxPermissions: RxPermissions//权限申请
    private var permissionHintDialog: ReconfirmDialog? = null

    /**
     * 查看日志文件
     */
    fun toUserLogActivity() {
        //先判断一下申请的读写权限
        val permissions: MutableList<String> = ArrayList<String>()
        // From API 33 the three READ_MEDIA permissions replace the storage permissions, so which
        // set is requested depends on the platform level.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // The combined request emits one result. It counts as granted only if every permission is
        // granted. A denial where no permission still needs a rationale means the system will not
        // prompt again, so the settings dialog is the only way on. A denial that can still be
        // prompted does nothing.
        rxPermissions.requestEachCombined(*permissions.toTypedArray())
                .subscribe { permission ->
                    if (permission.granted) {
                        UserLogActivity.startAction(this)
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        //用户选择了不再询问，弹窗前往系统设置页面申请权限
                        if (permissionHintDialog == null) {
                            // Created on the first such denial and reused on later ones.
                            permissionHintDialog = ReconfirmDialog(this)
                        }
                        permissionHintDialog?.setTitleText(R.string.common_hint_file_permission)
                                ?.onSure { PermissionPageManagement.goToSetting(this) }
                                ?.show()
                    }
                }
    }

    override fun enableLoginIntercept() = false
    override fun viewModelClass(): Class<UserExpViewModel> = UserExpViewModel::class.java

    override fun bindingView(inflater: LayoutInflater): MainActivityExpBinding {
        return MainActivityExpBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        rxPermissions = RxPermissions(this)
        commonTitleBarView?.setTitle(R.string.common_user_experience)?.setLeftOnClickListener { finish() }

        viewModel.refreshUserExp()
        // This reads the value refreshUserExp has just set. It is set before the listener is
        // attached, so filling the switch does not write the value back.
        binding.sbUserExp.isChecked = appViewModel.appUesrExpOpen.value == true
        binding.sbUserExp.setOnCheckedChangeListener { _, t ->
            viewModel.editUserExp(t)
        }
        binding.clBugreport.clickNoRepeat {
            toUserLogActivity()
        }
    }

    override fun initObserver() {
        super.initObserver()
        appViewModel.appUesrExpOpen.observe(this) {
            it?.apply {
                binding.line.isVisible = this
                binding.clBugreport.isVisible = this
            }
        }
        //重新设置当前值，触发界面刷新
        appViewModel.appUesrExpOpen.value = appViewModel.appUesrExpOpen.value
    }
}
