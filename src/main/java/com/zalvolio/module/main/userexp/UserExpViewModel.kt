/*
 * Reads and writes the user-experience switch in shared preferences under "appUserExpOpen",
 * defaulting to true. Each read or write is mirrored into appViewModel.appUesrExpOpen, so its
 * observers update.
 */
package com.zalvolio.module.main.userexp

import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.viewmodel.CommonViewModel

class UserExpViewModel : CommonViewModel() {

    /**
     * 刷新用户体验开关
     */
    fun refreshUserExp() {
        appViewModel.appUesrExpOpen.value = SharedPrefUtils.getParam("appUserExpOpen", true) == true
    }

    /**
     * 编辑用户体验开关
     */
    fun editUserExp(appUesrExpOpen: Boolean) {
        SharedPrefUtils.setParam("appUserExpOpen", appUesrExpOpen)
        refreshUserExp()
    }
}
