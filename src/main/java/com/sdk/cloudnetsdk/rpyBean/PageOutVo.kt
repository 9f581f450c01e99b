/*
 * One page of SiteIPCRecord entries plus total; records starts null.
 */
package com.sdk.cloudnetsdk.rpyBean

class PageOutVo {
    var records: List<SiteIPCRecord>? = null
    var total: Int? = 0
}
