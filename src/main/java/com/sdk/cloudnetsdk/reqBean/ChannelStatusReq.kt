/*
 * Request body with sn and chlIndex, defaulting to an empty string and zero.
 */
package com.sdk.cloudnetsdk.reqBean

class ChannelStatusReq {
    var sn: String? = ""
    var chlIndex: Int? = 0
}
