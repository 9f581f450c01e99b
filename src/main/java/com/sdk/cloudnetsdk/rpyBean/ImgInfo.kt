/*
 * Holds image-related fields; the nullable ones default to empty or zero, and pushFlag defaults to
 * false.
 */
package com.sdk.cloudnetsdk.rpyBean

data class ImgInfo (
    var data: String? = "",
    var dataFileName: String? = "",
    var dataType: String? = "",
    var imgUrl: String? = "",
    var serialNo: Int? = 0,
    var storageInfo: String? = "",
    var storageType: String? = "",
    var pushFlag:Boolean = false

)
