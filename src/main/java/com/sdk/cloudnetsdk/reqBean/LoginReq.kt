/*
 * Holds login fields; the login type starts as DYNAMIC_CODE and every other field starts empty.
 */
package com.sdk.cloudnetsdk.reqBean

class LoginReq {
    var loginTypeEnum: String? = "DYNAMIC_CODE"
    var dynamicCode: String? = ""
    var email: String? = ""
    var password: String? = ""
    var idCode: String? = ""
    var imgCode: String? = ""
    var customerAppId: String? = ""
}
