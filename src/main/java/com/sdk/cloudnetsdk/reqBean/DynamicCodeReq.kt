/*
 * Request body carrying loginName, idCode and imgCode, each defaulting to empty.
 */
package com.sdk.cloudnetsdk.reqBean

class DynamicCodeReq {
    var loginName: String? = ""
    var idCode: String? = ""
    var imgCode: String? = ""
}
