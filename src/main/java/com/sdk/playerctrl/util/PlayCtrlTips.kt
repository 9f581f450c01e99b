/*
 * Turns a numeric device error code into a user-facing message and decides whether an error should
 * be shown on the player. getErrorCodeTips checks up to three sources in order: the playback table
 * (only when isPlayback is true), then the general table, then the generic connect-error string.
 * Both tables live in PlayCtrlTipsKt.
 */
package com.sdk.playerctrl.util

import android.content.Context
import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.playerctrl.R

object PlayCtrlTips {

    /**文字提醒*/

    fun getErrorCodeTips(context: Context?, errorCode: Int, isPlayback: Boolean = false): String {
        // Without a context no resource can be resolved, so the result is an empty string rather
        // than a message.
        if (context == null) return ""
        var tipsId: Int? = null
        if (isPlayback) tipsId = deviceErrorCodeTipsPlayback[errorCode]
        // A missing or non-positive playback entry falls through to the general table. For
        // example, 601 with isPlayback true gives the playback-end string, while 604 with
        // isPlayback true is not in the playback table and resolves to the general connect-error
        // string.
        if (tipsId == null || tipsId <=0) tipsId = deviceErrorCodeTips[errorCode]

        tipsId?.let {
            if (it > 0) return context.getString(it)
        }

        // A code found in neither table, such as an unlisted value, ends here with the generic
        // connect-error string.
        return context.getString(R.string.playerctrl_connect_error)
    }

    fun needPlayerTips(errorCode: DeviceErrorCode): Boolean {
        var ret: Boolean

        // Returns true only for the listed auth, resource, stream and connection codes. Any other
        // code, including 200, 206, 207, 401 and 605, returns false.
        when (errorCode) {
            DeviceErrorCode.ERRCODE_FAIL_201,
            DeviceErrorCode.ERRCODE_NOAUTH_202,
            DeviceErrorCode.ERRCODE_NOPERMISSION_203,
            DeviceErrorCode.ERRCODE_NOCHECK_TOKEN_204,
            DeviceErrorCode.ERRCODE_TOKEN_INVALID_205,

            DeviceErrorCode.ERRCODE_NOCHANNEL_301,
            DeviceErrorCode.ERRCODE_NO_RESOURCE_304,
            DeviceErrorCode.ERRCODE_NO_ENOUGH_RESOURCE_305,
            DeviceErrorCode.ERRCODE_NO_RESOURCE_INFO_306,

            DeviceErrorCode.ERRCODE_STREAM_END_601,
            DeviceErrorCode.ERRCODE_NODE_DISCONNECT_602,
            DeviceErrorCode.ERRCODE_NO_DATA_603,
            DeviceErrorCode.ERRCODE_NET_CONNERROR_604,
            DeviceErrorCode.ERRCODE_NO_SUPPUT_STREAM_TYPE_606,

            DeviceErrorCode.ERRCODE_CONNECT_FIAL_130000,
            DeviceErrorCode.DISCONNECT_130001,
            DeviceErrorCode.ERRCODE_DATOKEN_NET_ERROR_130002-> {
                ret = true
            }
            else -> {
                ret = false
            }
        };
        return ret
    }

}
