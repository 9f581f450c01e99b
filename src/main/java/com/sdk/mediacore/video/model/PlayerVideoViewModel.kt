/*
 * Turns touches on a single video view into Messages for the player's handler, and measures the
 * spread of a two-finger touch. Click, double-click and long-click Messages come from the pool and
 * are tagged HANDLER_MESSAGE_TYPE_UP. The front and back Messages are built directly and tagged
 * HANDLER_MESSAGE_TYPE_DOWN. Every Message keeps its action code in arg1 and the view id in arg2.
 * The exchange Message also wraps the drag data in an ExchangeEvent.
 */
package com.sdk.mediacore.video.model

import android.os.Message
import android.view.MotionEvent
import com.sdk.mediacore.bean.ExchangeEvent
import com.sdk.mediacore.utils.Constant
import com.sdk.mediacore.video.contract.PlayerVideoViewContract

class PlayerVideoViewModel : PlayerVideoViewContract.IModel() {

    override fun getViewClickEventMessage(viewId: Int): Message {
        val videoViewClickEvent = Message.obtain()
        videoViewClickEvent.what = Constant.HANDLER_MESSAGE_TYPE_UP
        videoViewClickEvent.arg1 = Constant.VIEW_VIDEO_VIEW_CLICK
        videoViewClickEvent.arg2 = viewId

        return videoViewClickEvent
    }

    override fun getViewDoubleClickEventMessage(viewId: Int): Message {
        val videoViewDoubleClickEvent = Message.obtain()
        videoViewDoubleClickEvent.what = Constant.HANDLER_MESSAGE_TYPE_UP
        videoViewDoubleClickEvent.arg1 = Constant.VIEW_VIDEO_VIEW_DOUBLE_CLICK
        videoViewDoubleClickEvent.arg2 = viewId

        return videoViewDoubleClickEvent
    }

    override fun getViewLongClickEventMessage(viewId: Int): Message {
        val videoViewLongClickEvent = Message.obtain()
        videoViewLongClickEvent.what = Constant.HANDLER_MESSAGE_TYPE_UP
        videoViewLongClickEvent.arg1 = Constant.VIEW_VIDEO_VIEW_LONG_CLICK
        videoViewLongClickEvent.arg2 = viewId

        return videoViewLongClickEvent
    }

    override fun getMakeViewToFrontEventMessage(viewId: Int): Message {
        // This Message is built with the constructor instead of Message.obtain, so it does not
        // come from the pool. It is tagged DOWN, unlike the click messages.
        val videoViewFrontMsg = Message()
        videoViewFrontMsg.what = Constant.HANDLER_MESSAGE_TYPE_DOWN
        videoViewFrontMsg.arg1 = Constant.HANDLER_VIEW_LEVEL_TO_FRONT
        videoViewFrontMsg.arg2 = viewId

        return videoViewFrontMsg
    }

    override fun getMakeViewToBackEventMessage(viewId: Int): Message {
        val videoViewBackMsg = Message()
        videoViewBackMsg.what = Constant.HANDLER_MESSAGE_TYPE_DOWN
        videoViewBackMsg.arg1 = Constant.HANDLER_VIEW_LEVEL_TO_BACK
        videoViewBackMsg.arg2 = viewId

        return videoViewBackMsg
    }

    override fun createExchangePlayerEventMessage(viewId: Int, event: MotionEvent, moveDistance: Int,
                                                  sx: Int, sy: Int): Message {
        val videoViewExchangeMsg = Message()
        videoViewExchangeMsg.what = Constant.HANDLER_MESSAGE_TYPE_UP
        videoViewExchangeMsg.arg1 = Constant.HANDLER_VIEW_EXCHANGE
        videoViewExchangeMsg.arg2 = viewId
        // The layout model later reads sx and sy from this ExchangeEvent to choose a swap target
        // and a drag direction.
        videoViewExchangeMsg.obj = ExchangeEvent(event, moveDistance, sx, sy)

        return videoViewExchangeMsg
    }

    /**
     * 两点的距离
     */
    override fun spacing(event: MotionEvent): Float {
        var x = 0f
        var y = 0f
        // If there is no second pointer, getX(1) throws. The exception is caught and x and y stay
        // 0, so the result becomes the first pointer's distance from (0,0).
        try {
            x = event.getX(1)
            y = event.getY(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val x2 = x
        val y2 = y
        val x3 = event.getX(0)
        val y3 = event.getY(0)
        val x0 = x3 - x2
        val y0 = y3 - y2

        // This is the Euclidean distance between the two pointers. For example, pointers at (3,4)
        // and (0,0) give sqrt(9+16) = 5.
        return Math.sqrt((x0 * x0 + y0 * y0).toDouble()).toFloat()
    }

}
