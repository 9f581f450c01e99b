/*
 * Subclasses CommonViewModel with no additions, and AboutActivity uses it as its view model.
 */
package com.zalvolio.module.main.about

import com.zalvolio.common.viewmodel.CommonViewModel

class AboutViewModel : CommonViewModel() {
}
