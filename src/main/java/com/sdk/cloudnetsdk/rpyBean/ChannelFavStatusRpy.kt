/*
 * Records a nullable favourite flag for each serial number and index pair, defaulting to false.
 */
package com.sdk.cloudnetsdk.rpyBean

class ChannelFavStatusRpy {
    var sn: String? = ""
    var index: Int? = 0
    var isFavorites: Boolean? = false
}
