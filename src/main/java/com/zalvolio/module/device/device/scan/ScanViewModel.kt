/*
 * Empty CommonViewModel subclass, returned by ScanCodeActivity.viewModelClass.
 */
package com.zalvolio.module.device.device.scan

import com.zalvolio.common.viewmodel.CommonViewModel

class ScanViewModel: CommonViewModel() {
}
