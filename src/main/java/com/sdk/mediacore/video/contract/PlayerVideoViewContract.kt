/*
 * Declares the contract for a single player video view and its touch handling. The view reports
 * its size, id and selection, moves to the front or back layer, pans and zooms its surface, and
 * forwards parent resume and pause. It also shows scale, close-dialog and floating states. The
 * presenter receives MotionEvents split by action and checks for one or several pointers. It also
 * receives clicks, long clicks and setTranslation, which takes the dragged PlayerVideoView, its
 * coordinates and a long-press flag. The model measures two-finger spacing and builds Messages for
 * clicks, double clicks, layer changes and player exchange.
 */
package com.sdk.mediacore.video.contract

import android.content.Context
import android.os.Message
import android.view.MotionEvent
import com.sdk.mediacore.base.BaseModel
import com.sdk.mediacore.base.BasePresenter
import com.sdk.mediacore.base.BaseView
import com.sdk.mediacore.video.view.PlayerVideoView

interface PlayerVideoViewContract {
    //IView接口，这里只写View的设置属性相关的方法，不写交互方法
    interface IView : BaseView {
        fun getViewHeight(): Int

        fun getViewWidth(): Int

        fun getViewId(): Int

        fun isVideoViewSelected(): Boolean

        fun onViewLevelToFront()

        fun onViewLevelToBack()

        /**
         * These intervals are nullable here, unlike the non-null Long in the surface contract, so
         * callers must handle null.
         */
        fun getDecodeInterval(): Long?

        fun getRenderInterval(): Long?

        fun getPlaybackSpeed(): Float

        fun showClosePlayerDialog()

        /**
         * surfaceMove sets scale and translation together, while translateMatrix changes only the
         * translation.
         */
        fun surfaceMove(mScale: Float, transX: Float, transY: Float)

        fun translateMatrix(transX: Float, transY: Float)

        fun onParentResume();

        fun onParentPause();

        /**
         * 获取View的Context
         */
        fun getViewContext(): Context

        fun showScaleView()

        fun hiddenScaleView()

        fun floatView()

        fun unFloatView()
    }

    //IPresenter接口，这里只写View和中介的交互方法
    abstract class IPresenter<V : BaseView>(mView: V) : BasePresenter<V>(mView) {
        /**
         * 手指移动到该view，切换播放view
         */
        abstract  fun  setTranslation(playerVideoView: PlayerVideoView,  dex: Float,  dey: Float,
                                               sx: Float,  sy: Float,  event: MotionEvent, longPressed: Boolean):Boolean

        /**
         * 处理ACTION_UP事件
         */
        abstract   fun handlerActionUpEvent(event: MotionEvent)

        /**
         * 处理ACTION_MOVE事件
         */
       abstract    fun handlerActionMove(event: MotionEvent)


        abstract    fun getPlaybackSpeed(): Float

        abstract    fun closeCurrentVideoView()

        /**
         * 处理ACTION_DOWN事件
         */
        abstract    fun handlerActionDown(event: MotionEvent)

        abstract    fun onVideoViewClick()

        abstract    fun onVideoViewLongClick()

        /**
         * Both return Unit, so the caller gets no answer back; any effect happens inside the
         * presenter.
         */
        abstract   fun isOnePointTouchEvent(event: MotionEvent)
        abstract   fun isMultiPointerZoom(event: MotionEvent)


    }

    //IModel接口，这里只写model和Presenter的交互方法
    abstract class IModel : BaseModel() {

        /**
         * 触摸的两个手指之间的空间距离
         */
        abstract fun spacing(event: MotionEvent): Float

        /**
         * 创建exchangePlayer的消息
         */
        abstract fun createExchangePlayerEventMessage(
            viewId: Int,
            event: MotionEvent,
            moveDistance: Int,
            sx: Int,
            sy: Int
        ): Message?
        /**
         * 获取view点击事件消息
         */
        abstract fun getViewClickEventMessage(viewId: Int): Message?

        /**
         * 获取view长点击事件消息
         */
        abstract fun getViewLongClickEventMessage(viewId: Int): Message?
        /**
         * 获取view双击事件消息
         */
        abstract fun getViewDoubleClickEventMessage(viewId: Int): Message?

        /**
         * 获取windowView下移到最后事件消息
         */
        abstract fun getMakeViewToBackEventMessage(viewId: Int): Message?

        /**
         * 获取windowView上移到最前事件消息
         */
        abstract fun getMakeViewToFrontEventMessage(viewId: Int): Message?
    }
}
