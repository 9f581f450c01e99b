/*
 * Carries three channel counts: all, online and offline.
 */
package com.zalvolio.module.device.channel.event

data class ChannelRefreshData(
    val all:Int,
    val online:Int,
    val offline:Int
)
