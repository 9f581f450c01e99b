/*
 * Request body with the same sn and chlIndex pair, as its own type.
 */
package com.sdk.cloudnetsdk.reqBean

class CollectionAddReq{
    var sn: String? = ""
    var chlIndex: Int? = 0
}
