/*
 * Maps the integer shape attribute to a shape by its index, not by declaration order, so CIRCLE is
 * 2; getShapeType returns RECT for any unknown value.
 */
package com.zalvolio.common.ui.customview.moveable

enum class ShapeType(private val index: Int) {
    /**
     * 矩形
     */
    RECT(0),

    /**
     * 圆形
     */
    CIRCLE(2),

    /**
     * 圆角矩形
     */
    ROUND_RECT(1);

    fun getIndex(): Int = index

    companion object {
        fun getShapeType(type: Int): ShapeType {
            for (shapeType in ShapeType.values()) {
                if (shapeType.index == type) return shapeType
            }
            return RECT
        }
    }
}
