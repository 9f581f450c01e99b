/*
 * Adds nothing to CommonViewModel; it only serves as CommonWebActivity's view model type.
 */
package com.zalvolio.common.webview

import com.zalvolio.common.viewmodel.CommonViewModel

class CommonWebViewModel : CommonViewModel() {
}
