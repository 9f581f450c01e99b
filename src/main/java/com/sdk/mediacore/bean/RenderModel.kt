/*
 * Render projections, each with a numeric type from 0 to 5 and a short text label.
 */
package com.sdk.mediacore.bean

enum class RenderModel(var type: Int, var describe: String) {
    ID_NORMAL(0, "normal"),
    ID_BALL(1, "ball"),
    ID_CYLINDER(2, "cylinder"),
    ID_SQUARE(3, "square"),
    ID_SPHERE(4, "sphere"),
    ID_VR(5, "vr")
}
