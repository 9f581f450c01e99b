/*
 * Request carrying a URL string and a content string, both defaulting to empty.
 */
package com.sdk.deviceaccess.devapi.request

open class ApiCustomReq : BaseReq() {

    var reqUrl = ""
    var reqContent = ""

    override fun toString(): String {
        return "ApiCustomReq(reqUrl='$reqUrl', reqContent='$reqContent')"
    }
}
