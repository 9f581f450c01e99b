/*
 * Plain mutable holder for per-device upgrade data such as versions, progress, current and
 * previous status strings, and a channel index; nullable fields default to empty strings or zero.
 */
package com.zalvolio.module.device.upgrade

class IpcUpgradeInfo {

    var ipcName: String? = ""

    var currentVersion: String? = ""

    var lastestVersion: String? = ""

    var progress: Int? = 0

    var upgradeStatus: String? = ""

    /** 上一次升级状态 */
    var lastUpgradeStatus: String? = ""

    /**是否尝试过 下载*/
    var hasTryDownload: Boolean = false

    /** 通道号 */
    var chlIndex: Int? = 0

    var id: String? = ""

    var versionGUID: String? = ""

    /** ipc在线状态 */
    var ipcConnectStatus = 0

    var isEmpty: Boolean = false

    companion object
}
