/*
 * Mutable row model for NvrUpgradeAdapter, where needUpgrade picks the layout and upgradeStatus,
 * lastUpgradeStatus and hasTryDownload together choose the status text and button state.
 */
package com.zalvolio.module.device.upgrade

class NvrUpgradeInfo {

    var nvrName: String? = ""

    var needUpgrade: Boolean = false

    var currentVersion: String? = ""

    var lastestVersion: String? = ""

    var updateContent: String? = ""

    var progress: Int? = 0

    var upgradeStatus: String? = ""

    var sn: String? = ""

    var versionGUID: String? = ""

    /**上一次的升级状态*/
    var lastUpgradeStatus: String? = ""

    /**是否尝试过 下载*/
    var hasTryDownload: Boolean = false

}
