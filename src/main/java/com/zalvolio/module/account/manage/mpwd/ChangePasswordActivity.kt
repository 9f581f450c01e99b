/*
 * Activity presenting a change-password form with three password fields. It checks the input
 * locally and passes the old and new password to ChangePasswordViewModel.updatePassword. Setup
 * happens in bindingRootView, which sets the title and back action, the input filters and the
 * confirm handler. initObserver subscribes to the view model's modifySuccess and closes the screen
 * once it reports true.
 */
package com.zalvolio.module.account.manage.mpwd

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.base.utils.RegexUtils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.utils.NotZHInputFilter
import com.zalvolio.module.account.R
import com.zalvolio.module.account.databinding.AccountActivityChangePasswordctivityBinding

/**
 * 描述 修改密码
 */
@Route(path = "/Account/ChangePasswordActivity")
class ChangePasswordActivity :
    CommonLceActivity<ChangePasswordViewModel, AccountActivityChangePasswordctivityBinding>() {


    override fun bindingView(inflater: LayoutInflater) =
        AccountActivityChangePasswordctivityBinding.inflate(inflater)

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        commonTitleBarView?.setTitle(R.string.common_change_password)?.setLeftOnClickListener {
            finish()
        }

        // The old-password field accepts up to 32 characters, while both new-password fields are
        // capped at 16; each field also gets NotZHInputFilter ahead of the length cap.
        binding.includeOldPassword.livOldPassword.setFilters(arrayOf(
            NotZHInputFilter(),
            InputFilter.LengthFilter(32)
        ))
        binding.includeNewPassword.livNewPassword.setFilters(arrayOf(
            NotZHInputFilter(),
            InputFilter.LengthFilter(16)
        ))
        binding.includeNewPasswordAgain.livNewPasswordAgain.setFilters(arrayOf(
            NotZHInputFilter(),
            InputFilter.LengthFilter(16)
        ))
        binding.tvSure.clickNoRepeat {
            tvSureClick()
        }
    }


    override fun initObserver() {
        super.initObserver()
        // Only true finishes the activity; false or null leaves the form open so the user can try
        // again.
        viewModel.modifySuccess.observe(this, Observer {
            if (it == true)
                finish()
        })
    }

    /**
     * Checks run in a fixed order: each field for emptiness, then whether the two new entries
     * match, then the format. The first failing check shows its toast and returns before the view
     * model is called.
     */
    fun tvSureClick() {
        if (binding.includeOldPassword.livOldPassword.inputIsEmpty()) {
            ToastUtils.show(R.string.common_hint_old_password)
            return
        }


        if (binding.includeNewPassword.livNewPassword.inputIsEmpty()) {
            ToastUtils.show(R.string.common_hint_new_password)
            return
        }
        if (binding.includeNewPasswordAgain.livNewPasswordAgain.inputIsEmpty()) {
            ToastUtils.show(R.string.common_hint_new_password_again)
            return
        }
        // The non-null assertions follow the emptiness checks above.
        val oldPassword = binding.includeOldPassword.livOldPassword.inputTrim!!
        val newPassword = binding.includeNewPassword.livNewPassword.inputTrim!!
        val newPasswordAgain = binding.includeNewPasswordAgain.livNewPasswordAgain.inputTrim!!
        if (newPassword != newPasswordAgain) {
            ToastUtils.show(R.string.common_hint_two_new_password_are_different)
            return
        }
        // Only the new password goes through RegexUtils.isPwd; the old one is sent as read.
        if (!RegexUtils.isPwd(newPassword)) {
            ToastUtils.show(R.string.common_hint_new_password_format_is_incorrect)
            return
        }

        viewModel.updatePassword(oldPassword, newPassword)
    }

    override fun viewModelClass() = ChangePasswordViewModel::class.java

}
