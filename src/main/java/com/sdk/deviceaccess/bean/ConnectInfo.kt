/*
 * Mutable record of one device connection: its id, state, handle id and optional state observer. A
 * new instance starts UNCONNECT with the empty handle id.
 */
package com.sdk.deviceaccess.bean

import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.cons.ConnectStatus
import com.beldevo.network.NetClientProtocal

class ConnectInfo(
    var devId: String = "",
    var status: ConnectStatus = ConnectStatus.UNCONNECT,
    var connectHandleId: Int = DeviceAccessCons.HANDLE_ID_EMPTY,
    var connectObserver: NetClientProtocal.CNetClientConnectStateObserver? = null
) {

    override fun toString(): String {
        return "ConnectInfo(devId='$devId', status=$status, connectHandleId=$connectHandleId, connectObserver=$connectObserver)"
    }
}
