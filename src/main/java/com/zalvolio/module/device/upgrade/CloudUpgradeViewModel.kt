/*
 * Runs the cloud firmware-upgrade screen for one recorder entry (the NVR list) and its channel
 * entries (the IPC list), using snCipher as the key for every device request. getCloudUpgradeInfo
 * fetches the upgrade config, and paresCloudUpgradeInfo merges it into the shared model's map
 * keyed by sn. It then refreshes NVR entry 0, rebuilds the IPC list from the channel info, starts
 * the 5000 ms channel poll and asks for download status. parseDownloadStatus fills in progress and
 * state, and when a newer version appears it calls checkVersionGUID, whose result paresVersionGUID
 * applies to the flagged entries only. setShareVM and initNvrList must run before any result is
 * parsed, and removeCallbacks cancels both scheduled tasks.
 */
package com.zalvolio.module.device.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.reqBean.IpcListFromNvrReq
import com.sdk.deviceaccess.devapi.request.ApiCustomReq
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.ext.removeTask
import com.zalvolio.base.ext.simpleClassName
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.device.R
import com.zalvolio.module.device.upgrade.parse.CloudUpgrade
import com.zalvolio.module.device.upgrade.parse.CloudUpgradeCfg
import com.zalvolio.module.device.upgrade.parse.CloudUpgradeCheckVersion
import com.zalvolio.module.device.upgrade.parse.CloudUpgradeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

class CloudUpgradeViewModel : CommonViewModel() {

    /**
     * Shared model whose cloudUpgradeInfo map, keyed by sn, persists merged configs; while this is
     * null, both config parsers skip every update.
     */
    private var _cloudSV: CloudUpgradeShareModel? = null

    /**
     * The same list instance is changed in place and then re-posted, so observers always get this
     * one object, not a copy.
     */
    internal val _ipcList: MutableLiveData<MutableList<IpcUpgradeInfo>> =
        MutableLiveData<MutableList<IpcUpgradeInfo>>(mutableListOf())
    val ipcList: LiveData<MutableList<IpcUpgradeInfo>> = _ipcList

    private val _nvrList: MutableLiveData<MutableList<NvrUpgradeInfo>> =
        MutableLiveData<MutableList<NvrUpgradeInfo>>(mutableListOf())
    val nvrList: LiveData<MutableList<NvrUpgradeInfo>> = _nvrList

    /**
     * Only the senders that use isNullOrEmpty treat an empty value like null. requestIpcList skips
     * only null, and checkVersionGUID needs it non-null.
     */
    internal var snCipher: String? = ""
    private var deviceName: String? = ""

    /**
     * Set to true when NVR download progress reaches exactly 100; nothing here sets it back to
     * false.
     */
    private val _nvrDownloadSuccessHint: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)
    val nvrDownloadSuccessHint: LiveData<Boolean> = _nvrDownloadSuccessHint

    /**
     * Set to true once the NVR state reads "DownloadFinish"; like the download hint, it is never
     * cleared here.
     */
    private val _nvrUpgradingHint: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)
    val nvrUpgradingHint: LiveData<Boolean> = _nvrUpgradingHint

    companion object {
    }

    /**
     * Each run requests the channel list right away, then reposts itself after 5000 ms with this
     * ViewModel as token, so polling continues until removeCallbacks removes it.
     */
    private val ipcListRequestRunnable = object : Runnable {
        override fun run() {
            requestIpcList()
            postDelay(delay = 5000, token = this@CloudUpgradeViewModel, task = this)
        }
    }


    /**
     * The request is launched on the main dispatcher with the fixed channel-detail path; the
     * results go into _ipcList, which is passed in.
     */
    fun requestIpcList() {
        snCipher?.let {
            val req = IpcListFromNvrReq()
            req.sn = it
            viewModelScope.launch(Dispatchers.Main) {
                requestIpcChannelDetails(_ipcList, false, this@CloudUpgradeViewModel, true, "/vms/channel/list/detail", req, false)
            }
        }
    }

    fun setShareVM(shareVM: CloudUpgradeShareModel) {
        _cloudSV = shareVM
    }


    /**
     * Appends rather than replaces, so calling it twice leaves two entries; only entry 0 is ever
     * updated later.
     */
    fun initNvrList(snCipher: String?, deviceName: String?, deviceVersion: String?) {
        this.snCipher = snCipher
        this.deviceName = deviceName
        val list = _nvrList.value!!
        list.add(
            NvrUpgradeInfo().apply {
                nvrName = deviceName
                sn = snCipher
                needUpgrade = false
                currentVersion = deviceVersion
            }
        )
    }

    /**
     * Adds a placeholder marked isEmpty, used when the device reports no channels.
     */
    fun initIpcList() {
        val list = _ipcList.value!!
        list.add(
            IpcUpgradeInfo().apply {
                isEmpty = true
            }
        )
    }

    /**
     * The retry click re-runs getCloudUpgradeInfo with the default isCheckVersion false, so a
     * retry shows no version-check toast.
     */
    fun showErrorContent() {
        showError(
            LceErrorProperty(
                isErrorContainerShow = true,
                errorMsg = getApp().getString(R.string.frame_lce_error_text),
                errorClick = { getCloudUpgradeInfo() }
            )
        )
    }

    /**
     * 获取云升级信息
     *   isCheckVersion 是否主动去检测版本
     */
    fun getCloudUpgradeInfo(
        isCheckVersion: Boolean = false
    ) {
        // Loading shows before the key check, so an empty snCipher flashes loading and then
        // returns straight to content with no request.
        showLoading(LceLoadingProperty(showContentWhenNormalLoading = false))

        if (snCipher.isNullOrEmpty()) {
            showContent()
            return
        }

        snCipher?.let { cipher ->
            val req = ApiCustomReq()
            req.reqUrl = "queryCloudUpgradeCfg"
            req.reqContent = ""

            viewModelScope.launch {
                // The 20000 limit is the same value every request in this class uses;
                // isCheckVersion is passed on so the parser knows whether to toast.
                cloudUpgradeInfoRequest(cipher, req, 20000, this@CloudUpgradeViewModel, isCheckVersion)
            }
        }
    }

    /**
     * On a user-started check, any upgradeType other than "notify" shows the message showToast
     * maps to that code, and "notify" shows the success message.
     */
    fun paresCloudUpgradeInfo(
        sn: String,
        message: String,
        isCheckVersion: Boolean
    ) {
        showContent()

        val cfg = CloudUpgradeCfg.deserialize(message)
        if (isCheckVersion){
            if (cfg.upgradeType != "notify"){
                showToast(536870940)
            } else{
                ToastUtils.show(R.string.common_checkversion_sucess)
            }
        }
        TLog.e("CloudUpgradeViewModel", "$cfg")

        // The first response for an sn is stored as received, tagged with sn and device name.
        // Later responses copy their fields into the stored object, so anything holding that
        // reference sees the update, and channel entries are copied one by one.
        _cloudSV?.cloudUpgradeInfo?.let {
            val cloudUpgradeInfo = _cloudSV?.cloudUpgradeInfo!![sn]
            if (cloudUpgradeInfo == null) {
                cfg.sn = sn
                cfg.snName = deviceName ?: ""
                _cloudSV?.cloudUpgradeInfo?.put(sn, cfg)
            } else {
                cloudUpgradeInfo.currentVersion = cfg.currentVersion
                cloudUpgradeInfo.launchDate = cfg.launchDate
                cloudUpgradeInfo.isLatest = cfg.isLatest
                cloudUpgradeInfo.latestVersion = cfg.latestVersion
                cloudUpgradeInfo.versionGUID = cfg.versionGUID
                cloudUpgradeInfo.fileLen = cfg.fileLen
                cloudUpgradeInfo.versionInfo = cfg.versionInfo
                cloudUpgradeInfo.mandatory = cfg.mandatory
                cloudUpgradeInfo.chlInfoList.clear()
                for (tempInfo in cfg.chlInfoList) {
                    val info = tempInfo.copy()
                    cloudUpgradeInfo.chlInfoList.add(info)
                }
            }

            val list = _nvrList.value!!
            // Reads back from the map rather than cfg, so the NVR and IPC entries reflect the
            // merged object.
            val chlVersionList = _cloudSV?.cloudUpgradeInfo!![sn]?.chlInfoList

            if (list.isNotEmpty()) {
                val item = list[0]

                item.currentVersion = _cloudSV?.cloudUpgradeInfo!![sn]?.currentVersion
                // The !! requires isLatest to be present in the config; needUpgrade is its
                // inverse.
                item.needUpgrade = !_cloudSV?.cloudUpgradeInfo!![sn]?.isLatest!!
                item.lastestVersion = _cloudSV?.cloudUpgradeInfo!![sn]?.latestVersion
                item.updateContent = _cloudSV?.cloudUpgradeInfo!![sn]?.versionInfo
                item.versionGUID = _cloudSV?.cloudUpgradeInfo!![sn]?.versionGUID

                // Cleared here; getDownloadStatus, which is chained below, sets it again if the
                // device reports an active download.
                item.hasTryDownload = false

                // With channel info present, the IPC list is rebuilt from scratch in chlInfoList
                // order, the placeholder is dropped and channel polling starts.
                if (!chlVersionList.isNullOrEmpty()) {
                    val ipcList = _ipcList.value!!
                    ipcList.clear()
                    for (channelInfo in chlVersionList) {
                        ipcList.add(
                            IpcUpgradeInfo().apply {
                                id = channelInfo.id
                                chlIndex = channelInfo.chlIndex
                                isEmpty = false
                                lastestVersion = channelInfo.latestVersion
                                currentVersion = channelInfo.currentVersion
                                versionGUID = channelInfo.versionGUID
                                hasTryDownload = false
                            }
                        )
                    }
                    _ipcList.postValue(ipcList)
                    requestIpcList()
                    startIpcListRequestLoop()
                } else {
                    // No channel info: the list goes back to a single empty placeholder instead of
                    // keeping stale channels.
                    _ipcList.value!!.clear()
                    initIpcList()
                }

                _nvrList.postValue(list)

                // Every config refresh is followed by a download-status query, which is what feeds
                // parseDownloadStatus.
                getDownloadStatus()
            }


        }

    }

    fun getDownloadStatus() {
        if (!snCipher.isNullOrEmpty()) {
            val req = ApiCustomReq()
            req.reqUrl = "getPackageDownloadStatus"
            req.reqContent = ""
            // The !! is safe in this branch because the isNullOrEmpty check above has already
            // passed.
            viewModelScope.launch { requestDownloadStatus(snCipher!!, req, 20000) }
        }
    }

    fun parseDownloadStatus(message: String) {
        val cfg = CloudUpgradeStatus.deserialize(message)
        TLog.e("CloudUpgradeViewModel", "$cfg")

        var hasNewEventVersion = false

        val list = _nvrList.value!!
        if (list.isNotEmpty()) {
            val item = list[0]

            val fileLen: Long? = cfg.fileLen
            val downloadLen: Long? = cfg.downloadLen
            // A missing length or a file length of zero or less gives 0 instead of dividing by
            // zero.
            if (fileLen == null || downloadLen == null || fileLen <= 0L) {
                item.progress = 0
            } else {
                // Float percentage truncated to Int: downloadLen 1536 and fileLen 2048 give 0.75 ×
                // 100 = 75. Only exactly 100 raises the download hint.
                item.progress = (downloadLen * 1.0f / fileLen * 100).toInt()

                if (item.progress == 100) {
                    _nvrDownloadSuccessHint.postValue(true)
                }
            }


            item.upgradeStatus = cfg.state
            item.lastUpgradeStatus = cfg.lastUpgradeResult

            if (item.upgradeStatus == "DownloadFinish") {
                _nvrUpgradingHint.postValue(true)
            }

            // These two states count as the download having been tried; this state list is shorter
            // than the one used for channels.
            if (item.upgradeStatus == "Downloading" ||
                item.upgradeStatus == "waitingForDownload"
            ) {
                item.hasTryDownload = true
            }

            // A non-empty newVersion that differs from the shown one replaces it and flags that
            // the NVR's versionGUID must be fetched again.
            if (!cfg.newVersion.isNullOrEmpty()) {
                if (!cfg.newVersion.equals(item.lastestVersion)) {
                    item.lastestVersion = cfg.newVersion
                    hasNewEventVersion = true
                }
            }

            _nvrList.postValue(list)
        }

        val ipcList = _ipcList.value!!
        val needCheckVersionGUIDList = arrayListOf<Int>()
        for (ipcInfo in ipcList) {
            // Status entries are matched to list rows by chlIndex; rows with no matching status
            // keep their previous values.
            for (chUpgradeStatus in cfg.chlUpgradeStatusList) {
                if (ipcInfo.chlIndex == chUpgradeStatus.chlIndex) {
                    val fileLen: Long? = chUpgradeStatus.fileLen
                    val downloadLen: Long? = chUpgradeStatus.downloadLen
                    if (fileLen == null || downloadLen == null || fileLen <= 0L) {
                        ipcInfo.progress = 0
                    } else {
                        ipcInfo.progress = (downloadLen * 1.0f / fileLen * 100).toInt()
                    }
                    ipcInfo.upgradeStatus = chUpgradeStatus.state
                    ipcInfo.lastUpgradeStatus = chUpgradeStatus.lastUpgradeResult
                    if (ipcInfo.upgradeStatus == "Downloading" ||
                        ipcInfo.upgradeStatus == "installing" ||
                        ipcInfo.upgradeStatus == "waitingForDownload"
                    ) {
                        ipcInfo.hasTryDownload = true
                    }

                    if (!chUpgradeStatus.newVersion.isNullOrEmpty()) {
                        if (!chUpgradeStatus.newVersion.equals(ipcInfo.lastestVersion)) {
                            ipcInfo.lastestVersion = chUpgradeStatus.newVersion
                            // A null chlIndex is recorded as 0 in the recheck list.
                            needCheckVersionGUIDList.add(ipcInfo.chlIndex ?: 0)

                        }
                    }

                    // IPC lost its network connection
                    if (chUpgradeStatus.errorCode?.toInt() == 536870931) {
                        // Only set to 2 here; this method never resets it when the error goes
                        // away.
                        ipcInfo.ipcConnectStatus = 2
                    }

                }
            }


        }

        // The follow-up config query runs only when the NVR or at least one channel reported a
        // version different from the one shown.
        if (hasNewEventVersion || needCheckVersionGUIDList.isNotEmpty()) {
            checkVersionGUID(
                needNvrCheckVersion = hasNewEventVersion,
                needCheckVersionGUIDList = needCheckVersionGUIDList
            )
        }

        // Posted on every call, even when no channel matched, so observers refresh with any
        // in-place changes.
        _ipcList.postValue(ipcList)
    }

    fun checkIPCVersion() {
        if (!snCipher.isNullOrEmpty()) {
            val req = ApiCustomReq()
            req.reqUrl = "checkVersion"
            // Same checkVersion endpoint as the NVR check; this body adds an empty chls element,
            // which the NVR body leaves out.
            req.reqContent = "<condition><checkFromServer>true</checkFromServer><chls></chls></condition>"
            viewModelScope.launch { CheckIpcVersionRequest(snCipher!!, req, 20000, this@CloudUpgradeViewModel)() }
        }
    }

    fun checkNVRVersion() {
        if (!snCipher.isNullOrEmpty()) {
            val req = ApiCustomReq()
            req.reqUrl = "checkVersion"
            req.reqContent = "<condition><checkFromServer>true</checkFromServer></condition>"
            viewModelScope.launch { CheckNvrVersionRequest(snCipher!!, req, 20000, this@CloudUpgradeViewModel)() }
        }
    }

    /**
     * Sends the same queryCloudUpgradeCfg request as getCloudUpgradeInfo and passes both flags on.
     * Unlike the other senders it does not check snCipher first, so snCipher must be non-null.
     */
    fun checkVersionGUID(
        needNvrCheckVersion: Boolean,
        needCheckVersionGUIDList: ArrayList<Int>
    ) {

        val req = ApiCustomReq()
        req.reqUrl = "queryCloudUpgradeCfg"
        req.reqContent = ""

        viewModelScope.launch {
            checkVersionGuidRequest(snCipher!!, req, 20000, this@CloudUpgradeViewModel, needNvrCheckVersion, needCheckVersionGUIDList)
        }
    }

    /**
     * position indexes the current IPC list, and get throws if it is out of range. Entries missing
     * id or versionGUID send nothing.
     */
    fun upgradeIpc(position: Int) {
        if (!snCipher.isNullOrEmpty()) {
            val ipcList = _ipcList.value!!
            val item = ipcList.get(position)
            if (!item.id.isNullOrEmpty() && !item.versionGUID.isNullOrEmpty()) {
                // For id "5" and GUID "g1" this gives <condition><chls><item
                // id="5">g1</item></chls></condition>.
                val reqContent = "<condition><chls><item id=\"${item.id}\">${item.versionGUID}</item></chls></condition>"
                val req = ApiCustomReq()
                req.reqUrl = "cloudUpgradeNode"
                req.reqContent = reqContent
                viewModelScope.launch { upgradeIpcRequest(snCipher!!, req, 20000, item, ipcList, item, ipcList) }
            }
        }
    }

    fun upgradeNvr() {
        if (!snCipher.isNullOrEmpty()) {
            val req = ApiCustomReq()
            req.reqUrl = "cloudUpgrade"
            // Uses the versionGUID of entry 0, so initNvrList must have run; on an empty list [0]
            // throws.
            req.reqContent = "<condition><versionGUID>${_nvrList.value!![0].versionGUID}</versionGUID></condition>"
            viewModelScope.launch { upgradeNvrRequest(snCipher!!, req, 20000, this@CloudUpgradeViewModel) }
        }
    }


    /**
     * Does the same map merge as paresCloudUpgradeInfo but refreshes only what the flags name. It
     * does not rebuild the IPC list, start polling or query download status.
     */
    fun paresVersionGUID(
        needNvrCheckVersion: Boolean,
        needCheckVersionGUIDList: ArrayList<Int>,
        sn: String,
        message: String
    ) {
        val cfg = CloudUpgradeCfg.deserialize(message)
        TLog.e("CloudUpgradeViewModel", "$cfg")

        _cloudSV?.cloudUpgradeInfo?.let {
            var cloudUpgradeInfo = _cloudSV?.cloudUpgradeInfo!![sn]
            if (cloudUpgradeInfo == null) {
                cfg.sn = sn
                cfg.snName = deviceName ?: ""
                _cloudSV?.cloudUpgradeInfo?.put(sn, cfg)
            } else {
                cloudUpgradeInfo.currentVersion = cfg.currentVersion
                cloudUpgradeInfo.launchDate = cfg.launchDate
                cloudUpgradeInfo.isLatest = cfg.isLatest
                cloudUpgradeInfo.latestVersion = cfg.latestVersion
                cloudUpgradeInfo.versionGUID = cfg.versionGUID
                cloudUpgradeInfo.fileLen = cfg.fileLen
                cloudUpgradeInfo.versionInfo = cfg.versionInfo
                cloudUpgradeInfo.mandatory = cfg.mandatory
                cloudUpgradeInfo.chlInfoList.clear()
                for (tempInfo in cfg.chlInfoList) {
                    val info = tempInfo.copy()
                    cloudUpgradeInfo.chlInfoList.add(info)
                }
            }

            val list = _nvrList.value!!

            if (list.isNotEmpty()) {
                val item = list[0]

                val chlVersionList = _cloudSV?.cloudUpgradeInfo!![sn]?.chlInfoList

                // The NVR entry is refreshed only when parseDownloadStatus saw a new NVR version.
                if (needNvrCheckVersion) {
                    item.currentVersion = _cloudSV?.cloudUpgradeInfo!![sn]?.currentVersion
                    item.needUpgrade = !_cloudSV?.cloudUpgradeInfo!![sn]?.isLatest!!
                    item.lastestVersion = _cloudSV?.cloudUpgradeInfo!![sn]?.latestVersion
                    item.updateContent = _cloudSV?.cloudUpgradeInfo!![sn]?.versionInfo
                    item.versionGUID = _cloudSV?.cloudUpgradeInfo!![sn]?.versionGUID
                    item.hasTryDownload = false

                    _nvrList.postValue(list)
                }

                val ipcList = _ipcList.value!!
                // Only rows whose chlIndex was flagged are updated, and their currentVersion is
                // left as it was.
                if (needCheckVersionGUIDList.isNotEmpty() && !chlVersionList.isNullOrEmpty() && ipcList.isNotEmpty()) {
                    for (ipcInfo in ipcList) {
                        if (needCheckVersionGUIDList.contains(ipcInfo.chlIndex)) {
                            for (channelInfo in chlVersionList) {
                                if (channelInfo.chlIndex == ipcInfo.chlIndex) {
                                    ipcInfo.id = channelInfo.id
                                    ipcInfo.chlIndex = channelInfo.chlIndex
                                    ipcInfo.isEmpty = false
                                    ipcInfo.lastestVersion = channelInfo.latestVersion
                                    ipcInfo.versionGUID = channelInfo.versionGUID
                                    ipcInfo.hasTryDownload = false
                                }
                            }
                        }
                    }

                    _ipcList.postValue(ipcList)
                }
            }


        }

    }

    /**
     * Code 0 shows nothing, two different codes share the busy message, and any unlisted nonzero
     * code shows the generic failure message.
     */
    fun showToast(errorCode: Int) {
        when (errorCode) {
            536870940 -> ToastUtils.show(R.string.common_shutdown_cloudup)
            536870945 ->    ToastUtils.show(R.string.common_device_busy)
            536871038 -> ToastUtils.show(R.string.common_device_busy)
            536871049 ->ToastUtils.show(R.string.common_cloudup_abnormality)
            536870931 -> ToastUtils.show(R.string.common_ipc_net_disconnect)
            0 -> {}
            else -> ToastUtils.show(R.string.common_upgrade_fail)
        }
    }

    /**
     * Only timeouts produce a message; every other error, including null, is ignored here.
     */
    fun showErrorToast(error: Throwable?) {
        if (error is TimeoutCancellationException) {
            ToastUtils.show(R.string.common_cant_connect_device)
        }

    }

    fun startIpcListRequestLoop() {
        // Posted without a token, and the first run comes 5000 ms later; the runnable reposts
        // itself with a token after that.
        postDelay(delay = 5000, task = ipcListRequestRunnable)
    }

    fun parseCloudUpgrade(xml: String): CloudUpgradeStatus {
        val status = CloudUpgrade.deserialize(xml)
        // Any error code in the response goes through showToast, so 0 stays silent and unknown
        // codes show the failure message.
        status.errorCode?.let { showToast(it.toInt()) }
        return status
    }

    //----------------------------  CheckVersion     ----------------------------------------------//

    fun checkVersion() {
        // Content stays visible during loading; only the NVR check is started here.
        showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
        checkNVRVersion()
    }

    fun paresCheckVersionInfo(snCipher: String, xmlString: String) {
        TLog.d(
            this.simpleClassName(),
            "paresCheckVersionInfo snCipher = ${snCipher} , xmlString = ${xmlString}"
        )
        val responseEntity = CloudUpgradeCheckVersion.deserialize(xmlString)
        //检测中
        if (responseEntity.status) {
            postDelay(delay = 5000, task = runnable)
        }
    }

    /**
     * Clears loading and reloads the config with isCheckVersion true, so the parser shows the
     * version-check toast.
     */
    private var runnable = Runnable {
        showContent()
        getCloudUpgradeInfo(true)
    }

    /**
     * Cancels both the channel poll and any pending version-check reload, and clears the loading
     * state.
     */
    fun removeCallbacks() {
        showContent()
        removeTask(task = ipcListRequestRunnable)
        removeTask(task = runnable)
    }
}
