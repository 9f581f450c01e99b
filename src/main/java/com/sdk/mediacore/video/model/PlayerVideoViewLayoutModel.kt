/*
 * Holds the geometry rules for a multi-view player layout. The rules find views by id, decide
 * which view a dragged view has been dropped onto, and sort a drag into one of eight directions.
 * Drops are judged from on-screen positions, taken with getLocationOnScreen, plus the drag offsets
 * sx and sy. The dragged view's size comes from getWidth/getHeight, while a target's size comes
 * from its layout params. Both lookups scan the list in order, so with duplicate ids the first
 * match wins.
 */
package com.sdk.mediacore.video.model

import com.sdk.mediacore.bean.DirectionType
import com.sdk.mediacore.bean.ExchangeEvent
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.video.contract.PlayerVideoViewLayoutContract
import com.sdk.mediacore.video.view.PlayerVideoView

class PlayerVideoViewLayoutModel : PlayerVideoViewLayoutContract.IModel() {

    /**
     * 根据playViewID获取视图索引
     */
    override fun getViewIndexById(viewId: Int, videoViews: List<PlayerVideoView>): Int {
        // This is a linear scan that returns the position of the first view whose getViewId equals
        // viewId.
        val videoViewCount = videoViews.size
        for (i in 0 until videoViewCount) {
            val videoView = videoViews[i]
            if (videoView.getViewId() == viewId) {
                return i
            }
        }

        // A return of -1 means no view has this id, and checkIfNeedExchange treats that as
        // "nothing to swap".
        return -1
    }

    override fun getPlayerViewIdByIndex(videoViews: List<PlayerVideoView>, index: Int): Int {
        // No bounds check is made here, so an index outside the list throws.
        return videoViews[index].getViewId()
    }

    /**
     * 根据playViewID获取PlayerVideoView
     */
    override fun getVideoViewByViewId(videoViews: List<PlayerVideoView>, viewId: Int): PlayerVideoView? {
        val videoViewCount = videoViews.size
        for (i in 0 until videoViewCount) {
            val videoView = videoViews[i]
            if (videoView.getViewId() == viewId) {
                return videoView
            }
        }

        return null
    }

    /**
     * Returns the index of the view that the dragged view's centre has been moved onto, or -1 when
     * there is no such view. Only the first mode.type views are looked at.
     */
    override fun checkIfNeedExchange(exchangeEvent: ExchangeEvent, viewId: Int, mode: PlayerMode,
                                     videoViews: List<PlayerVideoView>): Int {
        //手按下去的VideoView索引
        val startIndex = getViewIndexById(viewId, videoViews)

        // Single-view mode, an unknown id, or a view beyond the active count can never swap.
        if (mode == PlayerMode.ONE || startIndex < 0 || startIndex >= mode.type ) {
            //单屏或错误检查到视频不做处理
            return -1
        }

        val moveDistance = exchangeEvent.moveDistance

        val exchangeView = getVideoViewByViewId(videoViews, viewId)
        val sx = exchangeEvent.sx
        val sy = exchangeEvent.sy
        if (exchangeView != null) {
            val w = exchangeView.getWidth()
            val h = exchangeView.getHeight()

            val screenXY = IntArray(2)
            val startXY = IntArray(2)
            val line = 2
            // Two-view mode uses its own tests for each view instead of the general centre test
            // below.
            if (mode == PlayerMode.TWO) {
                //两分屏不用横竖4中状态判断，每屏准确判断(最特殊状态两分屏)
                when (startIndex) {
                    0 -> { //Player_0
                        videoViews[0].getLocationOnScreen(screenXY)
                        videoViews[1].getLocationOnScreen(startXY)
                        val w0 = videoViews[1].getLayoutParams().width
                        val h0 = videoViews[1].getLayoutParams().height
                        // This checks whether the dragged view's centre, moved by (sx, sy), lies
                        // strictly inside view 1. For example, with view 0 at (0,0), w=400, h=300,
                        // view 1 at (400,0) sized 400x300, and sx=250, sy=0, the centre x is
                        // 200+250=450, which is inside 400..800, and the centre y is 150, which is
                        // inside 0..300, so the result is 1.
                        if (screenXY[0] + sx + w / line > startXY[0] && screenXY[0] + sx + w / line < startXY[0] + w0
                                && screenXY[1] + sy + h / line < startXY[1] + h0 && screenXY[1] + sy + h / line > startXY[1])
                            return 1
                    }
                    1 -> { //Player_1
                        videoViews[1].getLocationOnScreen(screenXY)
                        videoViews[0].getLocationOnScreen(startXY)
                        val w0 = videoViews[0].getLayoutParams().width
                        val h0 = videoViews[0].getLayoutParams().height
                        // This test differs from the one for view 0. It checks that the moved left
                        // edge is left of view 0's horizontal midpoint, and that the moved bottom
                        // edge (top + sy + h) is below view 0's vertical midpoint.
                        if (screenXY[0] + sx < startXY[0] + w0 / line && screenXY[1] + sy + h > startXY[1] + h0 / line)
                            return 0
                    }
                    else -> { }
                }

                return -1
            }

            var l = 0
            var t = 0
            var w0 = 0
            var h0 = 0
            var x = 0
            var y = 0
            var x0 = 0
            var y0 = 0
            // This repeats the bounds check with the real list size, so a list shorter than
            // mode.type returns -1 here instead of throwing.
            if (startIndex in 0 until videoViews.size) {
                videoViews[startIndex].getLocationOnScreen(screenXY)
                l = screenXY[0]
                t = screenXY[1]
            } else
                return -1

            // The loop assumes the list holds at least mode.type views. The first other view whose
            // bounds strictly contain the moved centre wins.
            val count = mode.type
            for (i in 0 until count) {
                if (i != startIndex) {
                    videoViews[i].getLocationOnScreen(startXY)
                    x = startXY[0]
                    y = startXY[1]

                    w0 = videoViews[i].getLayoutParams().width
                    h0 = videoViews[i].getLayoutParams().height

                    //exchangeView的中心点
                    x0 = l + w / line
                    // The centre is computed from the dragged view's on-screen top-left plus half
                    // its width and height. It does not change inside the loop.
                    y0 = t + h / line

                    // For example, with l=0, t=0, w=200, h=200 the centre is (100,100). With
                    // sx=300, sy=20 it moves to (400,120), which lies inside a target at (300,0)
                    // sized 200x200, so i is returned. The comparisons are strict, so a point on
                    // an edge does not count.
                    if (x0 + sx  > x && x0 + sx < x + w0 && y0 + sy > y && y0 + sy < y + h0)
                        return i
                }
            }
        }

        return -1
    }

    /**
     * 根据拖动touch事件得到DirectionType
     */
    override fun getExchangeEventDirectionType(exchangeEvent: ExchangeEvent): DirectionType? {
        // Straight moves need under 20 px of drift on the other axis and more than 100 px on the
        // main axis. For example, sx=10, sy=150 gives DOWN.
        if (Math.abs(exchangeEvent.sx) < 20 && exchangeEvent.sy > 100) {
            return DirectionType.DOWN
        } else if (Math.abs(exchangeEvent.sx) < 20 && exchangeEvent.sy < -100) {
            return DirectionType.UP
        } else if (Math.abs(exchangeEvent.sy) < 20 && exchangeEvent.sx > 100) {
            return DirectionType.RIGHT
        } else if (Math.abs(exchangeEvent.sy) < 20 && exchangeEvent.sx < -100) {
            return DirectionType.LEFT
        } else if (Math.abs(Math.abs(exchangeEvent.sx) - Math.abs(exchangeEvent.sy)) < 50
                && Math.min(Math.abs(exchangeEvent.sx), Math.abs(exchangeEvent.sy)) > 40) {
            if (exchangeEvent.sx < 0 && exchangeEvent.sy < 0) {
                return DirectionType.LEFT_UP
            } else if (exchangeEvent.sx < 0 && exchangeEvent.sy > 0) {
                return DirectionType.LEFT_DOWN
            } else if (exchangeEvent.sx > 0 && exchangeEvent.sy < 0) {
                return DirectionType.RIGHT_UP
            } else if (exchangeEvent.sx > 0 && exchangeEvent.sy > 0) {
                return DirectionType.RIGHT_DOWN
            }
        }

        // Any other drag returns null. For example, sx=30, sy=200 is neither straight nor balanced
        // enough to be a diagonal.
        return null
    }

}
