/*
 * Empty view model that gives GuidFragment's base class the type it returns from viewModelClass.
 */
package com.zalvolio.module.main.splash.fragment

import com.zalvolio.common.viewmodel.CommonViewModel

class GuidViewModel : CommonViewModel() {
}
