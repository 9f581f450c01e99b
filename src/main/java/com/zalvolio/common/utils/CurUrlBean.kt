/*
 * Holds the current service URLs. isInited is true only when cloudUrl, nat2Url and logUrl are all
 * non-empty; rootDomain is not checked.
 */
package com.zalvolio.common.utils

class CurUrlBean {
    var cloudUrl = ""
    var nat2Url = ""
    var logUrl = ""
    var rootDomain = ""
    fun isInited()= cloudUrl.isNotEmpty() && nat2Url.isNotEmpty() && logUrl.isNotEmpty()
    override fun toString(): String {
        return "CurUrlBean(isInited = ${isInited()}, cloudUrl='$cloudUrl', nat2Url='$nat2Url', logUrl='$logUrl', rootDomain='$rootDomain')"
    }


}
