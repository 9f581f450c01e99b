/*
 * Callbacks reporting, per device id, a connect success, a disconnect or a failed connect.
 */
package com.sdk.deviceaccess.intf

interface ConnectStatusObserver {

    //连接成功的回调
    fun onConnectedProc(devId : String) : Boolean

    fun onDisconnectProc(devId : String) : Boolean

    fun onConnectFailedProc(devId : String, errCode : Int) : Boolean
}
