/*
 * Holds device status codes and text fields. Every field except capability is non-null, with zero
 * or empty defaults, and capability alone may be null. Implementing Serializable lets instances
 * pass through Java serialization, because every field is an Int or a String.
 */
package com.sdk.cloudnetsdk.rpyBean

import java.io.Serializable

class DeviceDetailRpy : Serializable {
    var bindStatus: Int = 0
    var maxConnNum: Int = 0
    var checkStatus: Int = 0
    var delStatus: Int = 0
    var onlineStatus: Int = 0
    var type: Int = 0
    var id: String = ""
    var name: String = ""
    var model: String = ""
    var sn: String = ""
    var snPlain: String = ""
    var version: String = ""
    var mac: String = ""
    var onlineTime: String = ""
    var capability: String? = ""
    var whitelistVersion: String = ""
    var offlineTime: String = ""
    var checkTime: String = ""
    var configId: String = ""
    var customerId: String = ""
    var pcui: String = ""
    var aiVersion: String = ""
    var packContentFlag: String = ""
    var devInfo: String = ""
    var workMode: String = ""
    var lang: String = ""
    var versionId: String = ""
}
