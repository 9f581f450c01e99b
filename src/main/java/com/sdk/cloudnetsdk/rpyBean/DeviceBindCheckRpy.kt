/*
 * Wraps a single nullable Boolean that starts as false.
 */
package com.sdk.cloudnetsdk.rpyBean

class DeviceBindCheckRpy {
    var bind: Boolean? = false  //是否绑定
}
