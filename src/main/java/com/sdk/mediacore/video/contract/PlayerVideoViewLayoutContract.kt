/*
 * Declares the contract for a layout that holds a list of PlayerVideoView windows under a
 * PlayerMode. The view exposes the current and previous mode, and its views by index or as a list.
 * It also exposes the selected view id, per-player speed and intervals, and a ConstraintLayout
 * whose size can be updated. The presenter sets up the default mode on the main thread and applies
 * defaults to views from a start index or to all but one index. It also sets the dimension ratio
 * from measured width and height. The model maps between view ids and indices over a given view
 * list and reads an ExchangeEvent's direction and exchange result.
 */
package com.sdk.mediacore.video.contract

import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.sdk.mediacore.base.BaseModel
import com.sdk.mediacore.base.BasePresenter
import com.sdk.mediacore.base.BaseView
import com.sdk.mediacore.bean.DirectionType
import com.sdk.mediacore.bean.ExchangeEvent
import com.sdk.mediacore.bean.PlayerMode
import com.sdk.mediacore.proxy.MediaPlayerCallbackInterface
import com.sdk.mediacore.video.view.PlayerVideoView

interface PlayerVideoViewLayoutContract {
    //IView接口，这里只写View的设置属性相关的方法，不写交互方法
    interface IView : BaseView {
        /**
         * Returns a nullable mode, unlike getMode.
         */
        fun getLastMode(): PlayerMode?

        fun getMode(): PlayerMode

        fun getVideoViewsSize(): Int

        fun getVideoViews(index: Int): PlayerVideoView

        fun getVideoViews(): MutableList<PlayerVideoView>

        fun getSelectedPlayerViewId(): Int

        fun getRenderInterval(playerId: Int): Long?

        fun getDecodeInterval(playerId: Int): Long?

        fun getSpeed(playerId: Int): Float

        /**
         * getPlayerIndexByViewId and getPlayerViewIdByIndex convert in opposite directions; the
         * model versions take the view list as an argument.
         */
        fun getPlayerIndexByViewId(viewId: Int): Int
        /**
         * 根据index，从videoViews中获取对应的viewId
         */
        fun getPlayerViewIdByIndex(index: Int): Int

        fun getContentConstraintLayout() : ConstraintLayout

        fun updateLayoutParams(width: Int, height: Int)

    }

    //IPresenter接口，这里只写View和中介的交互方法
    abstract class IPresenter<V : BaseView>(mView: V) : BasePresenter<V>(mView) {

       abstract fun setDefaultVideoViewSelected()

        @MainThread
       abstract fun initDefaultModel(playerMode: PlayerMode)

        abstract fun getSpeed(playerId : Int): Float
        abstract fun getDecodeInterval(playerId: Int): Long?
        abstract fun getRenderInterval(playerId: Int): Long?

        abstract fun getPlayerIndexByViewId(viewId: Int): Int

        /**
         * 初始化回调
         */
        abstract fun setPlayerCallbackInterface(mediaPlayerCallbackInterface: MediaPlayerCallbackInterface?)
        abstract fun getMode(): PlayerMode

        abstract fun getLastMode(): PlayerMode?

        abstract fun getSelectedPlayerViewId(): Int

        /**
         * 设置默认的View
         */
        abstract fun setVideoViewDefault(startIndex: Int)


        /**
         * 获取所有videoView的宽和高，计算视频显示View的宽高比例。
         */
        abstract fun setDimensionRatio(measuredWidth: Int, measuredHeight: Int)

        abstract fun setVideoViewDefaultExceptIndex(exceptIndex: Int)
    }

    //IModel接口，这里只写model和Presenter的交互方法
    abstract class IModel : BaseModel() {

        /**
         * 根据viewId列表获取videoView
         */
        abstract fun getVideoViewByViewId(
            videoViews: List<PlayerVideoView>,
            viewId: Int
        ): PlayerVideoView?

        /**
         * 根据viewId获取该View的index
         */
        abstract fun getViewIndexById(viewId: Int, videoViews: List<PlayerVideoView>): Int

        /**
         * The argument order differs from getViewIndexById: the list comes first, then the index.
         */
        abstract fun getPlayerViewIdByIndex(videoViews: List<PlayerVideoView>, index: Int): Int

        /**
         * 获取exchangeEvent事件的方向
         */
        abstract fun getExchangeEventDirectionType(exchangeEvent: ExchangeEvent): DirectionType?

        /**
         * Returns an Int, not a Boolean.
         */
        abstract fun checkIfNeedExchange(
            exchangeEvent: ExchangeEvent,
            viewId: Int,
            mode: PlayerMode,
            videoViews: List<PlayerVideoView>
        ): Int
    }
}
