package com.sdk.deviceaccess.manager

import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.DATokenGetReq
import com.sdk.cloudnetsdk.rpyBean.DATokenGetRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.common.datadefine.device.cons.DeviceErrorCode
import com.sdk.deviceaccess.DeviceAccessCons
import com.sdk.deviceaccess.bean.ConnectInfo
import com.sdk.deviceaccess.bean.ConnectResult
import com.sdk.deviceaccess.cons.ConnectStatus
import com.sdk.logsdk.TLog
import com.beldevo.network.NetClientProtocal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * <p>
 *    设备连接管理类（跟底层 C++ 进行连接与数据的获取）
 *
 *    负责设备连接连接相关业务
 * </p>
 */
class DeviceConnectManager(private var deviceAccessManager: DeviceAccessManager) {
    private val TAG = DeviceConnectManager::class.java.simpleName
    private var connectInfoMap: ConcurrentHashMap<String, ConnectInfo> = ConcurrentHashMap()
    /**
     * Serialises status checks and the status changes that follow them, so a caller and a callback
     * cannot interleave between the read and the write.
     */
    private val connectInfoMapLock: ReentrantLock = ReentrantLock()

    /**
     * An unknown device is judged by a fresh ConnectInfo(devId), so the answer then depends on
     * that class's default status and handle.
     */
    fun isConnected(devId: String): Boolean {
        var connectInfo: ConnectInfo? = null
        connectInfo = getConnectInfo(devId)
        return (connectInfo.status == ConnectStatus.CONNECTED)
                && (connectInfo.connectHandleId != DeviceAccessCons.HANDLE_ID_EMPTY)
    }

    /**
     * Both conditions are needed, so CONNECTED with HANDLE_ID_EMPTY still counts as not connected.
     * This is what keeps disConnectDev from passing an empty handle to DisconnectEx.
     */
    fun isConnected(connectInfo: ConnectInfo): Boolean {
        return (connectInfo.status == ConnectStatus.CONNECTED)
                && (connectInfo.connectHandleId != DeviceAccessCons.HANDLE_ID_EMPTY)
    }

    fun isConnecting(devId: String): Boolean {
        val connectInfo = getConnectInfo(devId)
        return (connectInfo.status == ConnectStatus.CONNECTING)
    }

    fun isUnConnect(devId: String): Boolean {
        val connectInfo = getConnectInfo(devId)
        return (connectInfo.status == ConnectStatus.UNCONNECT)
    }

    /**
     * Unlike getConnectInfo, this tells a registered device apart from one that would only get a
     * default ConnectInfo.
     */
    fun hasConnectObserverInfo(devId: String): Boolean {
        connectInfoMapLock.withLock {
            return (connectInfoMap[devId] != null)
        }
    }

    /**
     * Never returns null. The fallback ConnectInfo is not stored, so changes made to it are lost
     * and are not seen by later calls.
     */
    fun getConnectInfo(devId: String): ConnectInfo {
        connectInfoMapLock.withLock {
            return connectInfoMap[devId] ?: ConnectInfo(devId)
        }
    }

    /**
     * Returns canDoTask true with the live handle only when the device is CONNECTED; otherwise it
     * returns HANDLE_ID_EMPTY and false. A connection is started only from UNCONNECT. Example: for
     * a device in UNCONNECT, the first call starts the token request and sets CONNECTING, and a
     * second call before any callback just returns false without a new request.
     */
    fun checkAndConnectDev(devId: String): ConnectResult {
        TLog.d(TAG, "checkAndConnectDev devId = ${devId},Pid = ${Thread.currentThread()}")

        connectInfoMapLock.withLock {
            var connectResult: ConnectResult = ConnectResult()
            var connectInfo: ConnectInfo? = connectInfoMap[devId]

            // The entry must be stored here, because the token and native callbacks can only
            // update the status of a device already in the map.
            if (connectInfo == null) {
                connectInfo = ConnectInfo(devId)
                connectInfoMap[devId] = connectInfo
            }

            val connectStatus: ConnectStatus = connectInfo.status

            if (connectStatus == ConnectStatus.CONNECTED) {
                connectResult.connectHandleId = connectInfo.connectHandleId
                connectResult.canDoTask = true
            } else {
                if (connectStatus == ConnectStatus.UNCONNECT) {
                    // 先获取设备 token，再进行连接
                    TLog.d(
                        TAG,
                        "changeDevStatus3 devId=${devId},connectStatus = ConnectStatus.CONNECTING"
                    )
                    // CONNECTING is written while the lock is still held. A changeDevStatus from
                    // another thread waits for the lock, so its status lands after CONNECTING
                    // rather than being overwritten by it.
                    connectDev(devId)
                    connectInfo.status = ConnectStatus.CONNECTING
                }
                connectResult.connectHandleId = DeviceAccessCons.HANDLE_ID_EMPTY
                connectResult.canDoTask = false
            }

            TLog.d(TAG, "checkAndConnectDev devId = ${devId},connectInfo=${connectInfo}")
            return connectResult
        }
    }

    private fun connectDev(devId: String) {
        TLog.d(TAG, "connectDev devId = ${devId}")
        getToken(devId)
    }

    /**
     * 获取从云通 token
     */
    fun getToken(devId: String) {
        // The device id is sent as sn. The connection itself starts only inside the callback
        // below, never on this call's return path.
        val tokenReqBean = DATokenGetReq()
        tokenReqBean.sn = devId
        CloudNetSDK.getInstance().request(
            "/vms/device/access-token/get",
            tokenReqBean,
            object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<DATokenGetRpy>> {
                override fun onSuccess(rpy: ResponseResultRpy<DATokenGetRpy>?) {
                    TLog.d(TAG, "onSuccess devId = ${devId},rpy =${rpy} ")
                    val daToken = rpy?.data?.datoken
                    val defToken = DeviceAccessCons.token

                    // Token choice: a non-empty token from the reply wins, then a non-empty
                    // DeviceAccessCons.token. With neither, the device goes back to UNCONNECT and
                    // ERRCODE_CONNECT_FIAL_130000 is reported. A null reply or null data counts as
                    // no token.
                    if ((daToken != null) && (daToken.isNotEmpty())) {
                        todoConnectDev(devId, daToken)
                    } else if (defToken.isNotEmpty()) {
                        todoConnectDev(devId, defToken)
                    } else {
                        changeDevStatus(devId, ConnectStatus.UNCONNECT)
                        deviceAccessManager.onConnectFailedProc(
                            devId, DeviceErrorCode.ERRCODE_CONNECT_FIAL_130000.code()
                        )
                    }
                }

                override fun onFailed(errCode: Int, errMsg: String?) {
                    TLog.d(TAG, "onFailed errCode = ${errCode},errMsg =${errMsg} ")
                    // A failed request still connects when DeviceAccessCons.token is set. errCode
                    // is only logged, and the failure reported is the 130000 code, not errCode.
                    if (DeviceAccessCons.token.isNotEmpty()) {
                        todoConnectDev(devId, DeviceAccessCons.token)
                    } else {
                        changeDevStatus(devId, ConnectStatus.UNCONNECT)
                        deviceAccessManager.onConnectFailedProc(
                            devId, DeviceErrorCode.ERRCODE_CONNECT_FIAL_130000.code()
                        )
                    }
                }
            }
        )
    }

    /**
     * Lets a caller supply the token directly, skipping the cloud request. An empty devId does
     * nothing, and an empty token resets the device to UNCONNECT and reports the 130000 failure.
     */
    fun setDaToken(devId: String, daToken: String) {
        if (devId.isNotEmpty()) {
            if (daToken.isNotEmpty()) {
                todoConnectDev(devId, daToken)
            } else {
                changeDevStatus(devId, ConnectStatus.UNCONNECT)
                deviceAccessManager.onConnectFailedProc(
                    devId, DeviceErrorCode.ERRCODE_CONNECT_FIAL_130000.code()
                )
            }
        }
    }


    private fun todoConnectDev(devId: String, daToken: String) {
        // Either native callback sets this flag. If a result arrives before the handle is stored
        // below, the later block must not overwrite CONNECTED or UNCONNECT with CONNECTING.
        val connectStateReported = AtomicBoolean(false)
        var connectStateObserver = object: NetClientProtocal.CNetClientConnectStateObserver {
            override fun OnNetClientConnect(errorcode: Int, devType: Int, devVer: ByteArray?, devVerLen: Int) {
                TLog.d(TAG, "OnNetClientConnect dwErrorCode = ${errorcode}")
                connectStateReported.set(true)
                // Only ERRCODE_SUCCESS_200 counts as connected. Any other code resets the device
                // to UNCONNECT and is passed unchanged to onConnectFailedProc.
                if (errorcode == DeviceErrorCode.ERRCODE_SUCCESS_200.code()) {
                    changeDevStatus(devId, ConnectStatus.CONNECTED)
                    deviceAccessManager.onConnectedProc(devId)
                } else {
                    changeDevStatus(devId, ConnectStatus.UNCONNECT)
                    deviceAccessManager.onConnectFailedProc(devId, errorcode)
                }
            }

            // The stored handle is left in place after a drop. isConnected also needs CONNECTED,
            // so the device stops counting as connected once this resets the status.
            override fun OnNetClientDisconnect() {
                TLog.d(TAG, "OnNetClientDisconnect ")
                connectStateReported.set(true)
                changeDevStatus(devId, ConnectStatus.UNCONNECT)
                deviceAccessManager.onDisconnectProc(devId);
            }

            // Subscribed data is ignored by this connection observer.
            override fun OnNetClientSubscribeData(
                datatype: Int,
                data_number: Int,
                data_complete: Int,
                data: ByteArray?,
                data_len: Int
            ) {}
        };
        // 连接超时（秒）
        var connectHandle =
            NetClientProtocal.getInstance()
                .ConnectDevByToken(daToken, DeviceAccessCons.TIME_OUT_DEV_CONNECT_BY_SECONDS, connectStateObserver)

        //记录最后一次连接 记录下设备连接的时间
        deviceAccessManager.changeDevUseTime(devId)

        TLog.d(TAG, "connectHandle = ${connectHandle}")
        // If the entry is missing, the new handle is not stored and the connect is reported as
        // failed with the 130000 code.
        val connectInfo = connectInfoMap[devId]
        if (connectInfo != null) {
            connectInfoMapLock.withLock {
                connectInfo.devId = devId
                connectInfo.connectHandleId = connectHandle
                if (!connectStateReported.get()) {
                    connectInfo.status = ConnectStatus.CONNECTING
                }
                connectInfo.connectObserver = connectStateObserver
                connectInfoMap[devId] = connectInfo

                TLog.d(
                    TAG,
                    "changeDevStatus1 devId=${devId},connectStatus = ConnectStatus.CONNECTING"
                )
            }
        } else {
            changeDevStatus(devId, ConnectStatus.UNCONNECT)
            deviceAccessManager.onConnectFailedProc(
                devId, DeviceErrorCode.ERRCODE_CONNECT_FIAL_130000.code()
            )
        }
    }

    /**
     * 断开所有的连接
     */
    fun disConnectAllDev():Boolean{
        // Iterating a ConcurrentHashMap while disConnectDev changes entries does not throw. Each
        // device is disconnected by the devId held in its ConnectInfo.
        if (connectInfoMap.isNotEmpty()) {
            for (connectInfoEntry in connectInfoMap) {
                disConnectDev(connectInfoEntry.value.devId)
            }
        }
        // Returns true in every case, as disConnectDev does.
        return true
    }

    private fun changeDevStatus(
        devId: String, connectStatus: ConnectStatus
    ) {
        // Only existing entries are updated; an unknown devId changes nothing here, though callers
        // may still report to DeviceAccessManager.
        connectInfoMapLock.withLock {
            var connectInfo = connectInfoMap.get(devId)
            connectInfo?.let {
                it.devId = devId
                it.status = connectStatus
                TLog.d(
                    TAG,
                    "changeDevStatus2 devId=${devId},connectStatus = ${connectStatus}"
                )
            }
        }
    }

    /**
     * 断开 指定 设备的连接
     */
    fun disConnectDev(devId: String): Boolean {
        TLog.d(TAG, "disConnectDev devId = ${devId}")
        // DisconnectEx runs only for a CONNECTED device with a real handle. The reset to UNCONNECT
        // and onDisconnectProc happen in every case, including for devices that were CONNECTING or
        // never registered.
        val connectInfo = getConnectInfo(devId)
        if (isConnected(connectInfo)) {
            NetClientProtocal.getInstance().DisconnectEx(connectInfo.connectHandleId)
            TLog.d(TAG, "disConnectDev DisconnectEx devId = ${devId},connectHandleId = ${connectInfo.connectHandleId}")
        }
        changeDevStatus(devId, ConnectStatus.UNCONNECT)
        deviceAccessManager.onDisconnectProc(devId)
        return true
    }

    /**
     * 清除数据
     */
    fun clear(){
        // Entries are dropped without closing native handles, so any open connections need
        // disConnectAllDev before this.
        connectInfoMapLock.withLock {
            connectInfoMap.clear()
        }
    }

}
