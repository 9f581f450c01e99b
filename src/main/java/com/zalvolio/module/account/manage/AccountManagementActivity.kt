/*
 * Shows the signed-in account's avatar, username and masked email, and opens the change-password,
 * avatar, username and sign-out actions. The views are filled from two sources: onResume copies
 * the cached UserProfileSingle fields, and the userProfile observer repaints the same views when
 * the profile requested in bindingRootView arrives. Username edits and sign-out go through dialogs
 * that are built once and reused, then hand off to the view model. A successful logout is observed
 * here, shows a toast and asks the app view model to clear the token and return to login.
 */
package com.zalvolio.module.account.manage

import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.utils.DesensitizeUtils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ui.customview.NormalInputDialog
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.account.R
import com.zalvolio.module.account.databinding.AccountActivityAccountManagementBinding

/**
 * @description : 账号管理界面
 */
@Route(path = "/Account/AccountManagementActivity")
class AccountManagementActivity :
    CommonLceActivity<AccountManagementViewModel, AccountActivityAccountManagementBinding>() {

    /**
     * Built on the first username tap and kept, so later taps reconfigure this same dialog instead
     * of creating another.
     */
    @JvmField
    var normalInputDialog: NormalInputDialog? = null

    /**
     * Built on the first sign-out tap and reused the same way.
     */
    @JvmField
    var signOutDialog: ReconfirmDialog? = null

    override fun bindingView(inflater: LayoutInflater) =
        AccountActivityAccountManagementBinding.inflate(inflater)

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        // 初始化标题
        commonTitleBarView?.run {
            setTitle(R.string.common_account_management)?.setLeftOnClickListener {
                finish()
            }
        }

        // Fetches the profile once per view creation; the result is delivered to the userProfile
        // observer in initObserver.
        viewModel.requestUserProfile()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen becomes visible, re-reading the cached singleton so the views
        // are filled before any fresh request completes.
        setAvatar(UserProfileSingle.avatarImageUrl)
        binding.includeUsername.tvUsername.text = UserProfileSingle.accountName
        binding.includeEmail.tvEmail.text = DesensitizeUtils.getDesensitize(UserProfileSingle.email)
    }

    fun initListener() {
        binding.includeChangePassword.clChangePassword.clickNoRepeat {
            ARouter.getInstance().build("/Account/ChangePasswordActivity").navigation()
        }

        binding.includeUsername.clUsername.clickNoRepeat {
            if (normalInputDialog == null) {
                normalInputDialog = NormalInputDialog(this)
            }
            normalInputDialog?.run {
                setTitleText(R.string.common_username)
                setHint(R.string.common_hint_username)
                setInputMaxLength(32)
                onCommit {
                    commitUserName(it)
                }.show()
            }
        }

        binding.includeAvatar.clAvatar.clickNoRepeat {
            ARouter.getInstance().build("/Account/UserAvatarActivity")
                .withString("avatar", UserProfileSingle.avatarImageUrl).navigation()
        }

        binding.tvSignOut.clickNoRepeat {
            if (signOutDialog == null) {
                signOutDialog = ReconfirmDialog(this)
            }
            signOutDialog?.run {
                setTitleText(R.string.common_ask_sign_out)
                onSure {
                    viewModel.requestLogout()
                }.show()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.logoutSuccess.observe(this, {
            // Reacts only to true; a null or false value leaves the screen unchanged.
            if (it != null && it) {
                ToastUtils.show(R.string.common_logout_success)
                appViewModel.clearTokenToLogin()
            }
        })

        viewModel.userProfile.observe(this, {
            it?.run {
                setAvatar(this.avatarImageUrl)
                binding.includeUsername.tvUsername.text = this.accountName
                binding.includeEmail.tvEmail.text =
                    DesensitizeUtils.getDesensitize(this.email)
            }
        })
    }

    fun setAvatar(avatarImageUrl: String?) {
        // Null or "" shows the placeholder at once; any other value is loaded as a circular image
        // with the same placeholder.
        if (avatarImageUrl.isNullOrEmpty()) {
            binding.includeAvatar.ivAvatar.setImageResource(R.mipmap.common_ic_small_circle_avatar_placeholder)
        } else {
            GlideUtils.loadCircleImage(
                this,
                binding.includeAvatar.ivAvatar,
                avatarImageUrl,
                R.mipmap.common_ic_small_circle_avatar_placeholder
            )
        }
    }

    override fun viewModelClass() = AccountManagementViewModel::class.java

    /**
     * 修改用户名
     */
    fun commitUserName(userName: String?): Boolean {
        // Trimming rejects whitespace-only input: "  " becomes "", shows the hint toast and
        // returns false, while " bob " sends "bob" to the view model and returns true.
        val name = userName?.trim()
        if (name.isNullOrEmpty()) {
            ToastUtils.show(R.string.common_hint_username)
            return false
        }
        viewModel.updateUserProfile(name)
        return true
    }

}
