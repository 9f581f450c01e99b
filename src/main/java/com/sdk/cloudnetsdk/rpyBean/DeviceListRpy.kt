/*
 * Holds a nullable record list that stays null until it is set, so readers must handle null, plus
 * a total that starts at zero.
 */
package com.sdk.cloudnetsdk.rpyBean

class DeviceListRpy {
    var records: List<DeviceManageInfo>? = null
    var total: Int? = 0
}
