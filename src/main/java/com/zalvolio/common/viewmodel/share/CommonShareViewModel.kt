/*
 * Open ShareViewModel subclass with an empty body; AlarmNotifyShareVM extends it.
 */
package com.zalvolio.common.viewmodel.share

import com.zalvolio.base.base.viewmodel.share.ShareViewModel

open class CommonShareViewModel : ShareViewModel() {

}
