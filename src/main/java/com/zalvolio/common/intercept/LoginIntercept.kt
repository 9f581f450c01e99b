/*
 * Sends the user to the login screen when they are not logged in.
 */
package com.zalvolio.common.intercept

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

/**
 * LoginIntercept 登录拦截器
 */
class LoginIntercept {

    /**
     * A null or false isLogin opens /Account/LoginActivity through ARouter with NEW_TASK and
     * CLEAR_TASK flags. The method returns true in every case.
     */
    fun intercept(isLogin: Boolean?): Boolean {
        if (isLogin == null || !isLogin) {
            ARouter.getInstance()
                .build("/Account/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        }
        return true
    }
}
