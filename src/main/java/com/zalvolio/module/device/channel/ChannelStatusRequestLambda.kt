package com.zalvolio.module.device.channel

import com.zalvolio.common.repository.CommonRequester

/**
 * Holds configState, pubRequest and requester as private values only.
 */
private class ChannelStatusRequestLambda(
    private val configState: String,
    private val pubRequest: Any?,
    private val requester: CommonRequester
) {
}
