/*
 * Presents a PlayerRectContract view, takes that view through its constructor, and overrides the
 * contract's event interception hook.
 */
package com.sdk.mediacore.video.presenter

import android.os.Message
import com.sdk.mediacore.video.contract.PlayerRectContract

class PlayerRectViewPresenter(mView: PlayerRectContract.IView) : PlayerRectContract.IPresenter<PlayerRectContract.IView>(mView) {

    override fun interceptEventMessage(message: Message?): Boolean {
        TODO("Not yet implemented")
    }


}
