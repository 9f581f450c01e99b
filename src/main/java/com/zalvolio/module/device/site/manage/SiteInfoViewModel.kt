/*
 * Declares the site-info screen's view model, which adds nothing to CommonViewModel.
 */
package com.zalvolio.module.device.site.manage

import com.zalvolio.common.viewmodel.CommonViewModel

class SiteInfoViewModel : CommonViewModel() {
}
