/*
 * Carries a single serial number, empty by default, as a request body.
 */
package com.sdk.cloudnetsdk.reqBean

class IpcListFromNvrReq {
    var sn: String? = ""
}
