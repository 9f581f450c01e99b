/*
 * Holds upgrade configuration keyed by string in the "cloud_upgrade" share scope, so the screen's
 * view model can read it through setShareVM.
 */
package com.zalvolio.module.device.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvolio.base.base.viewmodel.share.VMScope
import com.zalvolio.common.viewmodel.share.CommonShareViewModel
import com.zalvolio.module.device.upgrade.parse.CloudUpgradeCfg

@VMScope(scopeName = "cloud_upgrade")
class CloudUpgradeShareModel:CommonShareViewModel() {

    private val _cloudUpgradeInfo = MutableLiveData<MutableMap<String, CloudUpgradeCfg>>().apply {
        value = mutableMapOf()
    }

    /**
     * This is the same map instance as the LiveData's value, so writes to it change that value
     * without notifying observers.
     */
    @JvmField
    val cloudUpgradeInfo: MutableMap<String, CloudUpgradeCfg> = _cloudUpgradeInfo.value!!

    fun getCloudUpgradeInfo(): Map<String, CloudUpgradeCfg>? {
        return cloudUpgradeInfo
    }
}
