/*
 * Reply with a mutable list of SiteManageRecord, null until filled.
 */
package com.sdk.cloudnetsdk.rpyBean

class SiteManageListRpy {
    var records: MutableList<SiteManageRecord>? = null
}
