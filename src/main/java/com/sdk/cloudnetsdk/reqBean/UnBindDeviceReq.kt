/*
 * Holds one nullable serial number, sn, which is empty by default.
 */
package com.sdk.cloudnetsdk.reqBean

class UnBindDeviceReq {
    var sn: String? = ""
}
