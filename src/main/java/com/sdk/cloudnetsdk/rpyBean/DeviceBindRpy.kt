/*
 * Wraps one nullable string that starts empty.
 */
package com.sdk.cloudnetsdk.rpyBean

class DeviceBindRpy {
    var devId: String? = ""  //绑定后的设备ID
}
