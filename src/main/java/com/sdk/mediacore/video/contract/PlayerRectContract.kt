/*
 * Declares an MVP contract for a player rectangle whose only view requirement is reporting its
 * parent view id; the presenter and model add nothing to their base classes.
 */
package com.sdk.mediacore.video.contract

import com.sdk.mediacore.base.BaseModel
import com.sdk.mediacore.base.BasePresenter
import com.sdk.mediacore.base.BaseView

interface PlayerRectContract {
    //IView接口，这里只写View的设置属性相关的方法，不写交互方法
    interface IView : BaseView {
        fun getParentViewId() :Int
    }

    //IPresenter接口，这里只写View和中介的交互方法
    abstract class IPresenter<V : BaseView>(mView: V) : BasePresenter<V>(mView){

    }

    //IModel接口，这里只写model和Presenter的交互方法
    abstract class IModel : BaseModel(){

    }
}
