/*
 * View contract: supplies a root View, reports whether its parent dispatches events, and runs
 * blocks on the UI thread.
 */
package com.sdk.mediacore.base

import android.app.Activity
import android.view.View
import com.sdk.logsdk.TLog
import com.sdk.mediacore.base.intf.DispatchEventInterface
import com.sdk.mediacore.utils.simpleClassName

interface BaseView : DispatchEventInterface {

    fun getContextView() : View

    fun checkParentIsDispatchEventInterface(): Boolean

    fun postRun(block: () -> Unit) {

        // With any non-Activity context the block never runs; only an error is logged.
        if (getContextView().context is Activity) {
            (getContextView().context as Activity).runOnUiThread {
                block()
            }
        } else {
            TLog.e(simpleClassName(),"context is not activity")
        }

    }
}
