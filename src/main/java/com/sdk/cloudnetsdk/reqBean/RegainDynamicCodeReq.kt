/*
 * Groups a login name with id and image codes, all nullable and empty by default.
 */
package com.sdk.cloudnetsdk.reqBean

class RegainDynamicCodeReq(
    var loginName: String? = "",
    var idCode: String? = "",
    var imgCode: String? = "",
)
