/*
 * Site as returned by the cloud, with the same fields as SiteCreateReq, except that id also
 * defaults to empty.
 */
package com.sdk.cloudnetsdk.rpyBean

class SiteRecord {
    var id: String? = ""
    var siteName: String? = ""
    var siteType: String? = ""
    var city: String? = ""
    var location: String? = ""
    var contacts: String? = ""
    var phone: String? = ""
    var remark: String? = ""
}
