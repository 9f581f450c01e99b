/*
 * Maps one serial number to its Chls list, which starts as a new empty ArrayList.
 */
package com.sdk.cloudnetsdk.rpyBean

class ChannelListOutVo {
    var sn: String? = ""
    var chls: List<Chls>? = ArrayList()
}
