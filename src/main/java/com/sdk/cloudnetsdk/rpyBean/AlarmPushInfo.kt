/*
 * Pairs a nullable read-status integer with a user ID, which default to zero and empty.
 */
package com.sdk.cloudnetsdk.rpyBean

data class AlarmPushInfo(
    var readStatus: Int? = 0,
    var userId: String? = "",
)
