/*
 * Request body of email, password, idCode and imgCode, all empty by default.
 */
package com.sdk.cloudnetsdk.reqBean

class PreLoginReq {
    var email: String? = ""
    var password: String? = ""
    var idCode: String? = ""
    var imgCode: String? = ""
}
