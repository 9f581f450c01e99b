/*
 * Mutable outcome of a connection attempt; it defaults to canDoTask false, the empty handle id and
 * error code zero.
 */
package com.sdk.deviceaccess.bean

import com.sdk.deviceaccess.DeviceAccessCons

class ConnectResult(
    var canDoTask: Boolean = false,
    var connectHandleId: Int = DeviceAccessCons.HANDLE_ID_EMPTY,
    var errorCode: Int = DeviceAccessCons.ERROR_CODE0
) {

    override fun toString(): String {
        return "ConnectResult(canDoTask=$canDoTask, connectHandleId=$connectHandleId, errorCode=$errorCode)"
    }
}
