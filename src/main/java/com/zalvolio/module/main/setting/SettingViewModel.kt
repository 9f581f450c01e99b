/*
 * Adds no members to CommonViewModel; SettingActivity supplies it as its view model class.
 */
package com.zalvolio.module.main.setting

import com.zalvolio.common.viewmodel.CommonViewModel

class SettingViewModel: CommonViewModel() {
}
