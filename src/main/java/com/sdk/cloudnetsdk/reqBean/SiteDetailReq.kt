/*
 * Holds one nullable site ID, which is initialised to an empty string.
 */
package com.sdk.cloudnetsdk.reqBean

class SiteDetailReq {
    var siteId: String? = ""
}
