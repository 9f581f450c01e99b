/*
 * Eight directions: four along the axes plus the four diagonals between them.
 */
package com.sdk.mediacore.bean

/**
 * Direction of a drag or fling, as PlayerVideoViewLayoutModel reads it from an ExchangeEvent.
 */
enum class DirectionType {
    UP, DOWN, LEFT, RIGHT, LEFT_UP, LEFT_DOWN, RIGHT_UP, RIGHT_DOWN
}
