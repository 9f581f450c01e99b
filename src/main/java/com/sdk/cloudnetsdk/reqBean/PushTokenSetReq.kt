/*
 * Holds push token settings with non-null defaults: type 0, and an empty app id and token.
 */
package com.sdk.cloudnetsdk.reqBean

class PushTokenSetReq {
    var pType = 0
    var appId = ""
    var pToken = ""
}
