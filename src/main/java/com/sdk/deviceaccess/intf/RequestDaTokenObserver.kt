/*
 * Callback through which a DaToken is requested for one device id.
 */
package com.sdk.deviceaccess.intf

interface RequestDaTokenObserver {
    fun requestDaToken(devId : String)
}
