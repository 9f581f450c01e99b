package com.zalvolio.common.ui.customview.moveable

/**
 * A child's position plus its margin to each anchor edge; Int.MAX_VALUE / 100 marks an unset distance.
 */
class PointM {
    var x = 0
    var y = 0
    var leftAnchorDis = Int.MAX_VALUE / 100
    var topAnchorDis = Int.MAX_VALUE / 100
    var rightAnchorDis = Int.MAX_VALUE / 100
    var bottomAnchorDis = Int.MAX_VALUE / 100

    fun set(p: PointM) {
        set(p.x, p.y, p.leftAnchorDis, p.topAnchorDis, p.rightAnchorDis, p.bottomAnchorDis)
    }

    fun set(x: Int, y: Int, leftAnchorDis: Int, topAnchorDis: Int, rightAnchorDis: Int, bottomAnchorDis: Int) {
        this.x = x
        this.y = y
        this.leftAnchorDis = leftAnchorDis
        this.topAnchorDis = topAnchorDis
        this.rightAnchorDis = rightAnchorDis
        this.bottomAnchorDis = bottomAnchorDis
    }
}
