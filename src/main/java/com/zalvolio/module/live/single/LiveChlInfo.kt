/*
 * Pairs a live channel with mutable window-closed and selection flags.
 */
package com.zalvolio.module.live.single

import com.zalvolio.common.bean.ChannelInfo

/**
 * Java callers read isSelected directly as a field, not through accessors.
 */
data class LiveChlInfo(
        var channelInfo: ChannelInfo? = null,
        var isWindowClosed: Boolean = false,
        @JvmField var isSelected: Boolean = false
)
