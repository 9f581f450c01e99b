/*
 * The states a player can report, from stopped through loading to playing.
 */
package com.sdk.mediacore.bean

enum class PlayerStatus {
    STOP, PAUSE, ERROR, LOADING,
    PLAYING
}
