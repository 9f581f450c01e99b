/*
 * A site type's code, non-null and empty by default, and its name.
 */
package com.sdk.cloudnetsdk.rpyBean

class SiteType {
    var code: String = ""
    var name: String? = ""
}
