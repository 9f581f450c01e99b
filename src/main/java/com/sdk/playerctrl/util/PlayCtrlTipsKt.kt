/*
 * Two lookup tables map a device error code's code() value to a string resource id, and
 * PlayCtrlTips.getErrorCodeTips reads them. It checks the playback table first and then the
 * general table. JvmName fixes the Java facade class name, so Java callers reach both maps as
 * static getters on PlayCtrlTipsKt.
 */
@file:JvmName("PlayCtrlTipsKt")

package com.sdk.playerctrl.util

import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.playerctrl.R

/**
 * These are playback-only overrides for 601 and 603. Any other code, or a code that is not a
 * playback request, is resolved through deviceErrorCodeTips instead.
 */
val deviceErrorCodeTipsPlayback = mapOf<Int, Int>(
    DeviceErrorCode.ERRCODE_STREAM_END_601.code() to R.string.playerctrl_nodata_playback_end,  //表示已经回看到了最后一点
    DeviceErrorCode.ERRCODE_NO_DATA_603.code() to R.string.playerctrl_nodata_playback,   //网关类设备子设备掉线导致没有码流回调，报这个错
)

/**
 * Several codes share one message. For example, 202 to 205 all give the no-auth string, and 201,
 * 304, 306 and 602 give the offline string. Outside playback, 601 and 603 both give the no-data
 * string. 200 has an entry here even though needPlayerTips returns false for it. Codes missing
 * from this map make getErrorCodeTips return the generic connect-error string.
 */
val deviceErrorCodeTips = mapOf<Int, Int>(
    DeviceErrorCode.ERRCODE_SUCCESS_200.code() to R.string.playerctrl_success,
    DeviceErrorCode.ERRCODE_FAIL_201.code() to R.string.playerctrl_offline,
    DeviceErrorCode.ERRCODE_NOAUTH_202.code() to R.string.playerctrl_noauth,
    DeviceErrorCode.ERRCODE_NOPERMISSION_203.code() to R.string.playerctrl_noauth,
    DeviceErrorCode.ERRCODE_NOCHECK_TOKEN_204.code() to R.string.playerctrl_noauth,
    DeviceErrorCode.ERRCODE_TOKEN_INVALID_205.code() to R.string.playerctrl_noauth,
    DeviceErrorCode.ERRCODE_OTHER_ERROR_206.code() to R.string.playerctrl_ctrl_error,
    DeviceErrorCode.ERRCODE_PASSWORD_ERROR_207.code() to R.string.playerctrl_pwd_error,  //密码错误

    DeviceErrorCode.ERRCODE_NOCHANNEL_301.code() to R.string.playerctrl_nochannel,
    DeviceErrorCode.ERRCODE_NOTASK_302.code() to R.string.playerctrl_task_no,
    DeviceErrorCode.ERRCODE_TASKEXIST_303.code() to R.string.playerctrl_task_exist,
    DeviceErrorCode.ERRCODE_NO_RESOURCE_304.code() to R.string.playerctrl_offline,
    DeviceErrorCode.ERRCODE_NO_ENOUGH_RESOURCE_305.code() to R.string.playerctrl_device_busy,  //表示当前资源已被占用，如设备对讲
    DeviceErrorCode.ERRCODE_NO_RESOURCE_INFO_306.code() to R.string.playerctrl_offline,

    DeviceErrorCode.ERRCODE_NOSUPPUT_401.code() to R.string.playerctrl_not_support,

    DeviceErrorCode.ERRCODE_STREAM_END_601.code() to R.string.playerctrl_nodata,  //表示已经回看到了最后一点
    DeviceErrorCode.ERRCODE_NODE_DISCONNECT_602.code() to R.string.playerctrl_offline,  //设备子节点断连
    DeviceErrorCode.ERRCODE_NO_DATA_603.code() to R.string.playerctrl_nodata,   //网关类设备子设备掉线导致没有码流回调，报这个错
    DeviceErrorCode.ERRCODE_NET_CONNERROR_604.code() to R.string.playerctrl_connect_error,
    DeviceErrorCode.ERRCODE_ADAPTION_NOT_OPEN_605.code() to R.string.playerctrl_please_oepn_autoadapter,  //自适应没有打开
    DeviceErrorCode.ERRCODE_NO_SUPPUT_STREAM_TYPE_606.code() to R.string.playerctrl_connect_error,

    DeviceErrorCode.ERRCODE_CONNECT_FIAL_130000.code() to R.string.playerctrl_connect_error,  //表示连接服务端失败，可以尝试重新建立连接
    DeviceErrorCode.DISCONNECT_130001.code() to R.string.playerctrl_disconnect,  //表示已经主动断开连接
    DeviceErrorCode.ERRCODE_DATOKEN_NET_ERROR_130002.code() to R.string.playerctrl_connect_error,
)
