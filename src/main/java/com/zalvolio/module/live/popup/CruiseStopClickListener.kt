/*
 * Sends the cruise-stop PTZ command for popup.mCruSelectPos and drops clicks that come too soon.
 * The timestamp is the shared lastClickTime from common.ext, so a click on the cruise-run button
 * also counts toward this interval.
 */
package com.zalvolio.module.live.popup

import android.view.View

import com.sdk.deviceaccess.cons.PtzCmd
import com.zalvolio.common.ext.lastClickTime

/**
 * 防止重复点击事件
 * @property interval Long
 * */
class CruiseStopClickListener(
        val interval: Long,
        val popup: PTZBottomPopup
) : View.OnClickListener {

    override fun onClick(it: View) {
        val now = System.currentTimeMillis()
        // A click within interval of the last accepted one is dropped; a negative gap, from the
        // clock going back, is let through.
        if (lastClickTime != 0L
                && now - lastClickTime < interval
                && now - lastClickTime >= 0) {
            return
        }
        lastClickTime = now
        // The command is sent only when viewModel has been injected, and it uses the cruise chosen
        // at the moment of the click.
        popup.viewModel?.ptzControl(PtzCmd.PTZCMD_CURISE_STOP, popup.mCruSelectPos)


    }
}
