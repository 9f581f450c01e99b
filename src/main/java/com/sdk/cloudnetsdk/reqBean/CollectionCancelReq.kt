/*
 * Request body with sn and chlIndex; both are nullable, with non-null defaults.
 */
package com.sdk.cloudnetsdk.reqBean

class CollectionCancelReq{
    var sn: String? = ""
    var chlIndex: Int? = 0
}
