package com.sdk.mediacore.video.model

import android.os.Message
import com.sdk.mediacore.video.contract.PlayerVideoStateViewContract

class PlayerStateViewModel: PlayerVideoStateViewContract.IModel() {

    /**
     * Both icon messages share one what value. Only arg1 tells pause from add, and arg2 carries
     * the view id.
     */
    override fun getPauseIconClickEventMessage(viewId: Int): Message {
        val pauseIconClickMessage = Message.obtain()
        pauseIconClickMessage.what = 1048578
        pauseIconClickMessage.arg1 = 1064964
        pauseIconClickMessage.arg2 = viewId

        return pauseIconClickMessage
    }

    override fun getAddIconClickEventMessage(viewId: Int): Message {
        val addIconClickMessage = Message.obtain()
        addIconClickMessage.what = 1048578
        addIconClickMessage.arg1 = 1064965
        addIconClickMessage.arg2 = viewId

        return addIconClickMessage
    }

}
