/*
 * A MediaPlayerLayout in the PlayerRectContract view role, which returns itself as its context
 * view and overrides the contract's hooks for the parent id, the parent check, and intercepting,
 * sending and dispatching messages.
 */
package com.sdk.mediacore.video.view

import android.content.Context
import android.os.Message
import android.view.View
import com.sdk.mediacore.proxy.MediaPlayerLayout
import com.sdk.mediacore.video.contract.PlayerRectContract

class PlayerRectView(context: Context) : MediaPlayerLayout(context), PlayerRectContract.IView {



    /**
     * Returns the layout itself, so callers of the contract reach this same View instance.
     */
    override fun getContextView(): View {
        return this
    }

    override fun getParentViewId(): Int {
        TODO("Not yet implemented")
    }

    override fun checkParentIsDispatchEventInterface(): Boolean {
        TODO("Not yet implemented")
    }

    override fun onInterceptEventMessage(message: Message?) {
        TODO("Not yet implemented")
    }

    override fun sendEventMessage(message: Message?) {
        TODO("Not yet implemented")
    }

    override fun dispatchEventMessage(message: Message?) {
        TODO("Not yet implemented")
    }


}
