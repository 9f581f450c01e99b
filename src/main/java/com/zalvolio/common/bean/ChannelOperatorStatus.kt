/*
 * Mutable per-channel playback and control state; ChannelInfo.parseCapability sets ptzEnable and
 * talkEnable, and talkEnable starts as true.
 */
package com.zalvolio.common.bean

import com.sdk.mediacore.bean.PlayerStatus
import java.io.Serializable

data class ChannelOperatorStatus(
    var operatorEnable: Boolean = false,
    var playStatus: Boolean? = null,
    var playStatusEnum: PlayerStatus? = null,
    var audioStatus: Boolean? = null,
    var talkStatus: Boolean? = null,
    var ptzEnable: Boolean = false,
    var talkEnable: Boolean = true,
) : Serializable
