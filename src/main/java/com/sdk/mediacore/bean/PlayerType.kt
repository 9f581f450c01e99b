/*
 * Tells a live player apart from a playback player.
 */
package com.sdk.mediacore.bean

enum class PlayerType {
    LIVE, PLAYBACK
}
