/*
 * Device record; only sn and snPlain are non-null and default to empty, while the rest start null.
 */
package com.sdk.cloudnetsdk.rpyBean

class DeviceManageInfo {
    var id: Long? = null
    var sn: String = ""
    var name: String? = null
    var snPlain: String = ""
    var type: Int? = null
    var model: String? = null
    var siteId: Long? = null
    var siteName: String? = null
    var version: String? = null
    var maxChlNum: Int? = null
    var onlineStatus: Int? = null
}
