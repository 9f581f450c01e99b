/*
 * Site list reply; records stays null until filled, not an empty list.
 */
package com.sdk.cloudnetsdk.rpyBean

class SiteListRpy {
    var records: List<SiteRecord>? = null
}
