/*
 * Declares the view, presenter and model split for a player border. The view can be refreshed and
 * report its parent id. The presenter answers whether it is selected, whether a line is drawn,
 * which Paint applies and the current PlayerMode. The model supplies both Paints and a selection
 * Message for a view id.
 */
package com.sdk.mediacore.video.contract

import android.graphics.Paint
import android.os.Message
import androidx.annotation.MainThread
import com.sdk.mediacore.base.BaseModel
import com.sdk.mediacore.base.BasePresenter
import com.sdk.mediacore.base.BaseView
import com.sdk.mediacore.bean.PlayerMode

interface PlayerBorderViewContract {
    //IView接口，这里只写View的设置属性相关的方法，不写交互方法
    interface IView : BaseView {
        fun updateView()
        fun getParentViewId() :Int
    }

    //IPresenter接口，这里只写View和中介的交互方法
    abstract class IPresenter<V : BaseView>(mView: V) : BasePresenter<V>(mView){
        abstract   fun  isSelect():Boolean
        abstract    fun  needDrawLine():Boolean
        abstract    fun  getSelectLinePaint(): Paint
        abstract   fun  getNormalLinePaint(): Paint
        abstract   fun  getMode(): PlayerMode
    }

    //IModel接口，这里只写model和Presenter的交互方法
    abstract class IModel : BaseModel(){
        /**
         * The MainThread annotation asks callers to fetch both Paints from the UI thread, and
         * Android lint checks calls against it.
         */
        @MainThread
        abstract fun getNormalLinePaint(): Paint
        @MainThread
        abstract fun getSelectLinePaint(): Paint

        /**
         * 获取选择自定义View的消息
         */
        abstract fun getVideoViewSelectedEventMessage(viewId: Int): Message?
    }
}
