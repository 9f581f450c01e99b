/*
 * Request body holding only sn, which defaults to an empty string.
 */
package com.sdk.cloudnetsdk.reqBean

class DeviceBindCheckReq{
    var sn: String? = ""
}
