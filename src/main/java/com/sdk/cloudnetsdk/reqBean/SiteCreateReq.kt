/*
 * Request body describing a site; every field except id starts as an empty string rather than
 * null.
 */
package com.sdk.cloudnetsdk.reqBean

/**
 * id is set only for /vms/site/update; creation leaves it null.
 */
class SiteCreateReq {
    var id: String? = null
    var siteName: String? = ""
    var siteType: String? = ""
    var city: String? = ""
    var location: String? = ""
    var contacts: String? = ""
    var phone: String? = ""
    var remark: String? = ""
}
