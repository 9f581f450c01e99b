/*
 * Request body holding only sn; it is nullable but starts empty.
 */
package com.sdk.cloudnetsdk.reqBean

class DeviceOfIpcListReq{
    var sn: String? = ""
}
