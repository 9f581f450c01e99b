/*
 * Sets up one process-wide NAT client connection and forwards its callbacks to a single
 * caller-supplied observer. init builds the client config from the NAT address and port held by
 * appViewModel, runs GlobalInit and then Start, and stores both results in initRet and startRet.
 * The isInit flag blocks a second init, and a disconnect callback or clear lowers it so that init
 * can run again.
 */
package com.zalvolio.common.netprotocal

import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.netprotocal.intf.NatServerObserver

class NetClientProtocolManager {
    companion object {
        private var isInit = false
        var initRet = false
        var startRet = false
        private var outObserver: NatServerObserver? = null
        private val innerObserver = InnerNetClientNatServerObserver()

        fun init(natServerObserver: NatServerObserver): Int {

            // A repeat call returns -1 and leaves the stored observer unchanged. Any first call
            // returns 0 whatever GlobalInit and Start report.
            if (isInit) {
                return -1
            }
            isInit = true
            outObserver = natServerObserver
            val config = NetClientProtocal.NatClientConfig()
            config.natServerAddress = appViewModel.getNatIp()
            config.natServerPort = appViewModel.getNatPort()
            config.clientToken = ""
            config.ispCode = ""
            config.customerId = "000"
            config.svnCodeId = "1"
            config.cliType = 4
            config.szClientVer = "1.0"
            // innerObserver is registered here, and Start runs afterwards. Both outcomes are
            // stored in the fields and not returned.
            initRet = NetClientProtocal.getInstance().GlobalInit(config, innerObserver)
            startRet = NetClientProtocal.getInstance().Start()
            TLog.d("NetClientProtocolManager","nat:${config.natServerAddress}:${config.natServerPort}")
            return 0
        }

        fun clear() {
            isInit = false
            initRet = false
            startRet = false
            outObserver = null
        }

        class InnerNetClientNatServerObserver : NetClientProtocal.CNetClientNatServerObserver {
            override fun OnRecvNatServerTransData(pData: ByteArray?, dwDataLen: Int) {
                outObserver?.onRecvNatServerTransData(pData, dwDataLen)
            }

            override fun OnConnectNatServer(bSuc: Boolean) {
                // The flag is raised again only while an observer is registered, so after clear a
                // late connect callback leaves isInit false.
                if (outObserver != null) {
                    isInit = true
                }
                outObserver?.onConnectNatServer(bSuc)
            }

            /**
             * All flags are reset but outObserver is kept, so a later init replaces it.
             */
            override fun OnDisConnectNatServer() {
                isInit = false
                initRet = false
                startRet = false
                outObserver?.onDisConnectNatServer()
            }
        }
    }
}
