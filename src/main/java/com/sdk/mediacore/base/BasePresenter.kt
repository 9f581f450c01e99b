/*
 * Holds a view and routes handler messages by their what value. An upward message goes to the
 * view's sendEventMessage when its parent dispatches events; otherwise it becomes a downward
 * message. A downward message reaches dispatchEventMessage unless the subclass's
 * interceptEventMessage returns true.
 */
package com.sdk.mediacore.base

import android.os.Message
import com.sdk.mediacore.utils.Constant

abstract class BasePresenter<V : BaseView>(mView: V) {
    private var mView: V? = null

    init {
        this.mView = mView
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with getView(), which returns the
     * same field.
     */
    @get:JvmName("view")
    val view: V?
        get() = mView

    fun getView(): V? = mView

    /**
     * 分离View
     */
    private fun detachView() {
        mView = null
    }

    ///当前方法为presenter层进行事件dispatch入口
    fun onInterceptEventMessage(msg: Message?) {
        // A null message, or any other what value, is ignored.
        when (msg?.what) {
            // 来自自身的事件消息
            Constant.HANDLER_MESSAGE_TYPE_UP -> {
                if (view?.checkParentIsDispatchEventInterface() == true) {
                    view?.sendEventMessage(msg)
                } else {
                    // With no dispatching parent, the upward message is turned into a downward one
                    // and handled here.
                    msg!!.what = Constant.HANDLER_MESSAGE_TYPE_DOWN
                    if (!interceptEventMessage(msg)) {
                        view?.dispatchEventMessage(msg)
                    }
                }
            }
            // 需要分发的事件消息
            Constant.HANDLER_MESSAGE_TYPE_DOWN -> {
                if (!interceptEventMessage(msg)) {
                    view?.dispatchEventMessage(msg)
                }
            }
        }
    }

    /**
     * 由子类去进行事件消息相关逻辑
     * @return true - 拦截不进行分发
     *          false - 不拦截，向下分发
     */
    abstract fun interceptEventMessage(msg: Message?): Boolean
}
