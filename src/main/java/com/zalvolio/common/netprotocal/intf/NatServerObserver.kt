/*
 * Callbacks for NAT server events, each defaulting to doing nothing.
 */
package com.zalvolio.common.netprotocal.intf

interface NatServerObserver {
    fun onRecvNatServerTransData(pData: ByteArray?, dwDataLen: Int) {}
    fun onConnectNatServer(bSuc: Boolean) {}
    fun onDisConnectNatServer() {}
}
