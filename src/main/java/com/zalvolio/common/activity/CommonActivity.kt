/*
 * Base activity whose observers send login-state changes from the app-wide view model to the login
 * interceptor. They also initialise CoverCacheTools with each non-null user id. Subclasses can
 * skip the login observer by overriding enableLoginIntercept.
 */
package com.zalvolio.common.activity

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.zalvolio.base.base.activity.BaseActivity
import com.zalvolio.base.utils.CoverCacheTools
import com.zalvolio.common.ext.getAppViewModel
import com.zalvolio.common.ext.getLoginIntercept
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel

abstract class CommonActivity<T : CommonViewModel, K : ViewBinding> : BaseActivity<T, K, LceLoadingProperty, LceErrorProperty, LceEmptyProperty>(){
    override fun initObserver() {
        super.initObserver()
        if (enableLoginIntercept()) {
            getAppViewModel().isLogin().observe(this, Observer {
                it?.let {
                    getLoginIntercept().intercept(it)
                }
            })
        }

        getAppViewModel().getUserId().observe(this, Observer{
            it?.let {
                CoverCacheTools.Instance.init(it)
            }
        })
    }
    /**
     * Read once, inside initObserver.
     */
    open  fun enableLoginIntercept(): Boolean {
        return true
    }
}
