/*
 * Declares the contract for a player state view. It shows progress, error text, audio, talk and
 * recording icons with a recording time, a pause icon and an add button. Its sizing calls take Int
 * ids. Clicks on the pause or add icon go to the presenter, and the model turns each click into a
 * Message for the given view id. updateAddPauseView hands the presenter the current width and
 * height.
 */
package com.sdk.mediacore.video.contract

import android.os.Message
import com.sdk.mediacore.base.BaseModel
import com.sdk.mediacore.base.BasePresenter
import com.sdk.mediacore.base.BaseView

interface PlayerVideoStateViewContract {
    //IView接口，这里只写View的设置属性相关的方法，不写交互方法
    interface IView : BaseView {
        fun getParentViewId() :Int
        fun hiddenProgressView()

        fun hiddenAudioOpeningIcon()

        fun hiddenTalkOpeningIcon()

        fun showTalkOpeningIcon()

        fun showAudioOpeningIcon()

        fun showErrMsgView(errMsg: String)

        fun hiddenErrMsgView()

        fun showProgressView()

        fun showRecordingIcon()

        fun hiddenRecordingIcon()

        fun refreshRecorderTime(timeOffset: Long)



        fun setIconSize(sizeId: Int)

        fun setPauseImage2Big()

        fun setPauseImage2Middle()

        fun setAddImage2Big()

        fun setAddImage2Middle()

        fun setLeftBottomLabelTextSize(textSizeId: Int)

        fun showLeftBottomLabel(text: String)

        fun setTipsViewTextSize(textSizeId: Int)

        fun setTipsViewTextVisable(show: Boolean)

        fun setMarginSize(sizeId: Int)

        fun noTransBgColor()

        fun transBgColor()

        fun hiddenSelf()

        fun showSelf()

        fun showPauseIcon()

        fun hiddenPauseIcon()

        fun showAddView()

        /**
         * Takes a flag rather than a size, so the add view's size depends on whether empty video
         * views are enabled.
         */
        fun changeAddViewSize(isEmptyVideoViewEnable: Boolean)

        fun hiddenAddView()


    }

    //IPresenter接口，这里只写View和中介的交互方法
    abstract class IPresenter<V : BaseView>(mView: V) : BasePresenter<V>(mView) {

        abstract fun updateAddPauseView( width: Int, height: Int)
        /**
         * 当暂停按钮或者加号view，被点击
         */
        abstract fun onPauseIconClick()
        abstract fun onAddIconClick()
    }

    //IModel接口，这里只写model和Presenter的交互方法
    abstract class IModel : BaseModel() {

        /**
         * 获取暂停按钮的点击message
         */
        abstract fun getPauseIconClickEventMessage(viewId:Int): Message?

        /**
         * 获取添加按钮的点击message
         */
        abstract fun getAddIconClickEventMessage(viewId:Int): Message?
    }
}
