/*
 * Pairs a player status with an error message; the defaults are STOP and an empty string.
 */
package com.sdk.mediacore.bean

class PlayerStatusBean(
    var playerStatus: PlayerStatus = PlayerStatus.STOP,
    var errMsg: String = ""
) {
}
