/*
 * Hosts the login screen. The common activity base inflates the binding built here and creates a
 * LoginViewModel from the class returned below. Once the root view is bound, the status bar is
 * made translucent and tinted with the login background color. A long-press on the tvBug view
 * opens the about screen.
 */
package com.zalvolio.module.account.login

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.common.R
import com.zalvolio.common.activity.CommonActivity
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.module.account.databinding.AccountActivityLoginBinding

@Route(path = "/Account/LoginActivity")
class LoginActivity : CommonActivity<LoginViewModel, AccountActivityLoginBinding>() {
    override fun bindingView(inflater: LayoutInflater): AccountActivityLoginBinding {
        return AccountActivityLoginBinding.inflate(inflater)
    }


    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setTranslucent(0)
        setStatusBarColor(ContextCompat.getColor(this, R.color.login_bg_color))
        binding.tvBug.setOnLongClickListener {
            ARouter.getInstance().build("/Main/AboutActivity").navigation()
            // Returning true consumes the long-press, so no click handling follows it.
            true
        }
    }


    override fun initObserver() {
        super.initObserver()

    }

    override fun viewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    /**
     * Returns false so the base activity's login interception does not apply to the screen where
     * login itself happens.
     */
    override fun enableLoginIntercept(): Boolean {
        return false
    }




}
