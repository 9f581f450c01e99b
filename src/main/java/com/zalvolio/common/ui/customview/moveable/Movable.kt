package com.zalvolio.common.ui.customview.moveable

/**
 * A child of MovableGroup that can be moved off and back on screen.
 */
interface Movable {
    fun canMove(): Boolean

    /**
     * Move direction: 0 left, 1 top, 2 right, 3 bottom, 4 nearest edge
     */
    fun move(): Int
}
