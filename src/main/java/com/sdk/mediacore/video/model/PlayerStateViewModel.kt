/*
 * Builds the Messages a state view reports for clicks on its pause and add icons. Each is taken
 * from the shared Message pool, is tagged HANDLER_MESSAGE_TYPE_UP, keeps its click code in arg1
 * and the view id in arg2, and is returned unsent.
 */
package com.sdk.mediacore.video.model

import android.os.Message
import com.sdk.mediacore.utils.Constant
import com.sdk.mediacore.video.contract.PlayerVideoStateViewContract

class PlayerStateViewModel: PlayerVideoStateViewContract.IModel() {

    override fun getPauseIconClickEventMessage(viewId: Int): Message {
        val pauseIconClickMessage = Message.obtain()
        pauseIconClickMessage.what = Constant.HANDLER_MESSAGE_TYPE_UP
        pauseIconClickMessage.arg1 = Constant.VIEW_VIDEO_VIEW_PAUSE_CLICK
        pauseIconClickMessage.arg2 = viewId

        return pauseIconClickMessage
    }

    /**
     * This has the same layout as the pause message, so only arg1 tells a receiver which icon was
     * clicked.
     */
    override fun getAddIconClickEventMessage(viewId: Int): Message {
        val addIconClickMessage = Message.obtain()
        addIconClickMessage.what = Constant.HANDLER_MESSAGE_TYPE_UP
        addIconClickMessage.arg1 = Constant.VIEW_VIDEO_VIEW_ADD_CLICK
        addIconClickMessage.arg2 = viewId

        return addIconClickMessage
    }

}
