/*
 * Pairs a new password with the login name, dynamic code and id and image codes, each empty by
 * default.
 */
package com.sdk.cloudnetsdk.reqBean

class RegainPasswordReq(
    var loginName: String? = "",
    var newPassword: String? = "",
    var dynamicCode: String? = "",
    var idCode: String? = "",
    var imgCode: String? = "",
)
