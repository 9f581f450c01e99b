/*
 * Holds a site record, a phone string, channel and online counts, and a mutable channel list.
 */
package com.sdk.cloudnetsdk.rpyBean

class SiteManageRecord {
    var tobSite: SiteRecord? = null
    var desPhone: String? = ""
    var channelNum:Int? =0
    /**
     * Copied once from channelNum at construction, so it starts at 0 and does not track later
     * changes.
     */
    var onlineNum:Int? = channelNum
    var channelListOutVos: MutableList<ChannelListOutVo>? = ArrayList()
}
