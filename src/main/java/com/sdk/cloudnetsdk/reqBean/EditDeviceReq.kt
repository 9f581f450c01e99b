/*
 * Request body pairing sn with devName, both nullable and defaulting empty.
 */
package com.sdk.cloudnetsdk.reqBean

class EditDeviceReq{
    var sn: String? = ""
    var devName: String? = ""
}
