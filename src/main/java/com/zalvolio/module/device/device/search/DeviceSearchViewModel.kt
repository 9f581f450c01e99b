/*
 * Declares a device search view model that adds no members to CommonViewModel.
 */
package com.zalvolio.module.device.device.search

import com.zalvolio.common.viewmodel.CommonViewModel

class DeviceSearchViewModel : CommonViewModel(){

}
