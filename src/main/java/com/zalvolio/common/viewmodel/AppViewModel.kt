/*
 * Holds app-wide UI state as LiveData: the current user's event-query settings, login, network and
 * notification flags. Each settings property has a setter that mirrors the new value into its
 * paired LiveData, while the default-request getters build a fresh request covering a 30-day
 * window. Two report proxies send data through CloudNetSDK on an IO coroutine, but only while the
 * global appViewModel reports a logged-in user. fetchAllEventAttr loads the event dictionary from
 * SharedPreferences first, then replaces both the cache and the in-memory copy when the cloud
 * request succeeds.
 */
package com.zalvolio.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.EventListReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EventAllAttrRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.common.datadefine.mediautils.utils.TimeUtils
import com.sdk.common.datadefine.mediautils.utils.toNoNullString
import com.sdk.common.utils.GsonUtils
import com.sdk.deviceaccess.intf.RequestDaTokenObserver
import com.sdk.logsdk.TLog
import com.sdk.report.appinfo.AppInfoReportManager
import com.sdk.report.appinfo.intf.AppInfoReportInterface
import com.sdk.reportinfo.intf.ReportInfoInterface
import com.zalvolio.base.base.livedata.event.EventLiveData
import com.zalvolio.base.ext.app
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.common.bean.UserProfileSingle
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.netmonitor.NetworkType
import com.zalvolio.common.netmonitor.NetworkUtil
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.utils.UrlConfigManager
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * app 全局 ViewModel，用于管理 app 共享 UI 相关数据
 */
class AppViewModel : ViewModel() {
    //个人配置 - AI
    var userConfigAIEventAttr: EventListReq? = null
        set(value) {
            field = value
            // LiveData.value may only be set on the main thread, so this property must be assigned
            // there too. Assigning null pushes null to observers.
            userConfigAIEventAttrLD.value = value
        }
    private val userConfigAIEventAttrLD = MutableLiveData<EventListReq>()

    fun getUserConfigAIEventAttrLD(): MutableLiveData<EventListReq> {
        return userConfigAIEventAttrLD
    }

    /**
     * A custom getter, so every read builds a new request. If today starts at second S, beginTime
     * is S − 2,592,000 (30 × 86,400). endTime is the getDateEndMills value in seconds, minus one.
     */
    val userDefaultConfigEventAttr: EventListReq get() {
        val eventListReq = EventListReq()
        // 从 30 天前开始，单位秒
        eventListReq.beginTime = TimeUtils.getDateStartMills(Date()) / 1000 - 2592000
        eventListReq.endTime = TimeUtils.getDateEndMills(Date()) / 1000 - 1
        return eventListReq
    }

    /**
     * Same window as userDefaultConfigEventAttr, but limited to the single event type
     * "person_search".
     */
    val userDefaultPersonConfigEventAttr: EventListReq get() {
        val eventListReq = EventListReq()
        // 从 30 天前开始，单位秒
        eventListReq.beginTime = TimeUtils.getDateStartMills(Date()) / 1000 - 2592000
        eventListReq.endTime = TimeUtils.getDateEndMills(Date()) / 1000 - 1

        val eventTypeList = ArrayList<String>()
        eventTypeList.add("person_search")
        eventListReq.eventTypes = eventTypeList
        return eventListReq
    }
    /**
     * Same window again, but limited to the single event type "vehicle_search".
     */
    val userDefaultCarConfigEventAttr: EventListReq get() {
        val eventListReq = EventListReq()
        // 从 30 天前开始，单位秒
        eventListReq.beginTime = TimeUtils.getDateStartMills(Date()) / 1000 - 2592000
        eventListReq.endTime = TimeUtils.getDateEndMills(Date()) / 1000 - 1

        val eventTypeList = ArrayList<String>()
        eventTypeList.add("vehicle_search")
        eventListReq.eventTypes = eventTypeList
        return eventListReq
    }

    /**
     * 个人配置 - 智能设备
     */
    var userConfigDeviceEventAttr: EventListReq? = null
        set(value) {
            field = value
            // Same mirroring as the AI setter: field first, then LiveData, so observers reading
            // the property see the new value.
            userConfigDeviceEventAttrLD.value = value
        }
    val userConfigDeviceEventAttrLD = MutableLiveData<EventListReq>()
    /**
     * 个人配置 - AI 摄像机 - 全部
     */
    var userConfigSearchAllEventAttr: EventListReq? = null
        set(value) {
            field = value
            userConfigSearchAllEventAttrLD.value = value
        }
    val userConfigSearchAllEventAttrLD = MutableLiveData<EventListReq>()
    /**
     * 个人配置 - AI 摄像机 - 人型搜索
     */
    var userConfigSearchPersonEventAttr: EventListReq? = null
        set(value) {
            field = value
            userConfigSearchPersonEventAttrLD.value = value
        }
    val userConfigSearchPersonEventAttrLD = MutableLiveData<EventListReq>()
    /**
     * 个人配置 - AI 摄像机 - 车型搜索
     */
    var userConfigSearchCarEventAttr: EventListReq? = null
        set(value) {
            field = value
            userConfigSearchCarEventAttrLD.value = value
        }
    val userConfigSearchCarEventAttrLD = MutableLiveData<EventListReq>()

    /**
     * Each call launches its own coroutine on IO. The upload is sent only when both the
     * user-experience flag and login are true; otherwise the info is dropped. Either outcome of
     * the request is only logged, never retried.
     */
    var reportProxy: ReportInfoInterface = object : ReportInfoInterface {
        override fun reportInfo(info: String) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    TLog.d("reportInfo", "reportInfo info = $info")
                    // Reads the flags through the global appViewModel rather than this instance's
                    // fields.
                    if (appViewModel.appUesrExpOpen.value == true && appViewModel.isLogin.value == true) {
                        CloudNetSDK.getInstance().request(
                            "/statistics/ods/app/uploaddata",
                            info,
                            object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<String?>?> {
                                override fun onSuccess(rpy: ResponseResultRpy<String?>?) {
                                    TLog.d(
                                        "reportInfo",
                                        "reportInfo onSuccess info = $info, rpy =$rpy"
                                    )
                                }

                                override fun onFailed(errCode: Int, errMsg: String?) {
                                    TLog.d(
                                        "reportInfo",
                                        "reportInfo onFailed info = $info, errCode = $errCode,errMsg =$errMsg"
                                    )
                                }
                            })
                    }
                }
            }
        }
    }
    /**
     * Sends only when logged in. If the user is not logged in, nothing is sent and
     * AppInfoReportManager is not told.
     */
    var appInfoReportProxy: AppInfoReportInterface = object : AppInfoReportInterface {
        override fun reportInfo(info: String) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    TLog.d("reportInfo", "reportInfo info = $info")
                    if (appViewModel.isLogin.value == true) {

                        CloudNetSDK.getInstance().request(
                            "/business/app-abilities/report",
                            info,
                            object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<String?>?> {
                                override fun onSuccess(rpy: ResponseResultRpy<String?>?) {
                                    TLog.d(
                                        "reportAppAbilities",
                                        "reportAppAbilities onSuccess info = $info, " +
                                                " rpy =$rpy"
                                    )
                                    // After one successful upload the manager is stopped and quit,
                                    // so further reporting ends.
                                    AppInfoReportManager.getInstance().stop()
                                    AppInfoReportManager.getInstance().quit()
                                }

                                override fun onFailed(errCode: Int, errMsg: String?) {
                                    TLog.d(
                                        "reportAppAbilities",
                                        "reportAppAbilities onFailed info = $info, errCode = $errCode,errMsg =$errMsg"
                                    )
                                    // On failure the same info is handed back to the manager,
                                    // which decides whether to report again.
                                    AppInfoReportManager.getInstance().reportAppInfo(info)
                                }
                            })
                    }
                }
            }
        }
    }

    var requestDaTokenObserver: RequestDaTokenObserver = object : RequestDaTokenObserver {
        override fun requestDaToken(devId: String) {
        }
    }

    private val TAG = "AppViewModel"

    fun refreshNetworkStatus() {
        // Uses direct assignment, so call this only from the main thread.
        networkConnected.value =
            NetworkUtil.getNetworkType(app) != NetworkType.NETWORK_NO
    }

    /**
     * 请求的网络地址，包含路径
     */
    val commonUrl = EventLiveData<String>()

    /**
     * 日志上传的网络地址
     */
    val logPath = EventLiveData<String>()

    /**
     * 是否是第一次打开app
     */
    val firstOpen = EventLiveData<Boolean>()

    /**
     * 是否已登录
     */
    val isLogin = EventLiveData<Boolean>()

    /**
     * token是否重新登录
     */
    val tokenTimeOut = EventLiveData<Boolean>()

    /**
     * 当前登录的用户的 id
     */
    val userId = EventLiveData<String>()

    /**
     * 网络是否可用
     */
    val networkConnected = EventLiveData<Boolean>().apply {
        // Sets the initial value once, at construction. Later changes come only from
        // refreshNetworkStatus.
        value = NetworkUtil.getNetworkType(app) != NetworkType.NETWORK_NO
    }

    /**
     * 系统推送摄像机告警开关
     */
    val systemNotificationOpen = EventLiveData<Boolean>().apply { value = false }

    /**
     * 用户体验改进计划
     */
    val appUesrExpOpen = EventLiveData<Boolean>().apply {
        // The "== true" check turns any stored value that is not Boolean true into false. The
        // default is true.
        value = SharedPrefUtils.getParam("appUserExpOpen", true) == true
    }

    /**
     * 应用内推送告警
     */
    val appNotificationOpen = EventLiveData<Boolean>().apply { value = false }

    /**
     * 邮箱推送告警
     */
    val appEmailOpen = EventLiveData<Boolean>().apply { value = false }

    /**
     * Runs request in this view model's scope and hands its result to success, failed or error.
     */
    fun <T> apiRequest(
        showLoading: Boolean = false,
        request: suspend () -> BaseResponse<T>,
        success: (Success<T>) -> Unit = {},
        failed: (Failed<T>) -> Unit = {},
        error: (Error<T>) -> Unit = {}
    ) {
        // Runs on Main, so request() starts on the main thread and must switch dispatchers itself
        // for blocking work. The success, failed and error callbacks run on the main thread too.
        // Other BaseResponse subtypes are ignored, and the request is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            when (val response = request()) {
                is Success -> success(response)
                is Failed -> failed(response)
                is Error -> error(response)
                else -> {}
            }
        }
    }

    /**
     * The JvmName attributes avoid JVM signature clashes with the property getters of the same
     * names. For example, val isLogin already compiles to isLogin() and val userId to getUserId().
     */
    @JvmName("isLoginFun")
    fun isLogin() = isLogin

    @JvmName("userIdFun")
    fun getUserId() = userId

    @JvmName("networkConnectedFun")
    fun getNetworkConnected() = networkConnected

    @JvmName("appUesrExpOpenFun")
    fun getAppUesrExpOpen() = appUesrExpOpen

    /**
     * 清楚用户 token 令牌
     */
    fun clearToken(){
        CloudNetSDK.getInstance().clearLoginInfo()
    }

    /**
     *  清楚token 令牌，退到登录页面
     */
    fun clearTokenToLogin() {
        clearToken()
        // Clears the SDK login info synchronously first. postValue then lets this be called from
        // any thread, with observers notified later on the main thread.
        isLogin.postValue(false)
    }

    //获取用户id
    fun getProfileUserId(): String {
        return UserProfileSingle.id.toString()
    }

    /**
     * 获取云端地址
     */
    fun getHttpAddress(): String {
        return UrlConfigManager.curUrlBean.cloudUrl
    }

    /**
     * 获取 nat 地址
     */
    fun getNatAddress(): String {
        return UrlConfigManager.curUrlBean.nat2Url
    }

    /**
     * 获取日志上传地址
     */
    fun getLogAddress(): String {
        return UrlConfigManager.curUrlBean.logUrl
    }

    /**
     * 获取 nat Ip 地址
     */
    fun getNatIp(): String {
        return runCatching { getNatAddress().split(":")[0] }.getOrDefault("")
    }

    /**
     * 获取 nat 端口，解析失败时使用默认端口
     */
    fun getNatPort(): Int {
        // For "host:9000" this gives 9000. With no colon, index 1 does not exist and the fallback
        // 7968 is used; a non-numeric port also falls back to 7968.
        return runCatching {
            getNatAddress().split(":")[1].toInt()
        }.getOrElse { "7968".toInt() }
    }

    //获取上次登录的用户
    fun getLastLoginAccount() = SharedPrefUtils.getParam("lastLoginAccount", "") as String

    // 事件属性
    var appAllEventAttr: EventAllAttrRpy? = null
        /**
         * Only fetchAllEventAttr assigns it, first from the cache and then from a successful
         * network reply.
         */
        private set

    fun fetchAllEventAttr() {
        viewModelScope.launch {
            // 取缓存
            withContext(Dispatchers.IO) {
                // The cached JSON is parsed on IO and overwrites appAllEventAttr before any
                // network call. Readers therefore see the last stored dictionary while the request
                // is pending.
                val appFieldTemplateJson =
                    SharedPrefUtils.getParam("appFieldTemplate", "")
                appAllEventAttr = GsonUtils.fromJson(
                    appFieldTemplateJson.toNoNullString(),
                    EventAllAttrRpy::class.java
                )
            }
            val result =
                viewModelScope.async<ResponseResultRpy<EventAllAttrRpy>?>(Dispatchers.Main) {
                    val requester = CommonRequester.getInstance()
                    // Passes 50000L to doJNITimeOutRequest and matches the BaseResponse it
                    // returns. The callback-based SDK call is bridged with
                    // suspendCancellableCoroutine.
                    val result = requester.doJNITimeOutRequest(50000L) {
                        suspendCancellableCoroutine<ResponseResultRpy<EventAllAttrRpy>> {
                            CloudNetSDK.getInstance().request(
                                "/vms/sys/dict/get",
                                null,
                                object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EventAllAttrRpy>> {
                                    override fun onSuccess(rpy: ResponseResultRpy<EventAllAttrRpy>?) {
                                        // rpy may be null. In that case the Success branch finds
                                        // no code and yields null.
                                        requester.resumeSafe(it, rpy)
                                    }

                                    override fun onFailed(errCode: Int, errMsg: String?) {
                                        // Failures are turned into a response carrying errCode and
                                        // errMsg, so both callbacks resume the coroutine with the
                                        // same type. The code check below rejects it unless
                                        // errCode equals TD200.
                                        val basicRpy = BasicRpy()
                                        basicRpy.setCode(errCode)
                                        basicRpy.setMsg(errMsg)
                                        val failedRpy = ResponseResultRpy<EventAllAttrRpy>()
                                        failedRpy.basic = basicRpy
                                        requester.resumeSafe(it, failedRpy)
                                        TLog.e("netRequest","errCode:$errCode, errMsg:$errMsg")
                                    }
                                }
                            )
                        }
                    }
                    // Only a Success whose basic.code equals CloudNetErrorCode.TD200 yields the
                    // reply. Every other case yields null, which leaves the cached value in place.
                    when (result) {
                        is Success -> {
                            val code = result.data?.basic?.code
                            if (code != null) {
                                if (code.toInt() == CloudNetErrorCode.TD200.code()) {
                                    (result.data)
                                } else {
                                    if (RequestFailedToastIntercept.intercept(result.data?.basic?.code?.toInt() ?: 0)) {
                                        null
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                null
                            }
                        }
                        is Failed -> {
                            null
                        }
                        is Error -> {
                            null
                        }
                        else -> null
                    }
                }.await()
            // result is the whole reply, so its data field is the dictionary itself.
            val appAllEventAttrReal = result?.data
            if (appAllEventAttrReal != null) {
                // 重新设置里缓存
                withContext(Dispatchers.IO) {
                    // The new dictionary is written to SharedPreferences before the in-memory
                    // field, so the next launch starts from it.
                    SharedPrefUtils.setParam("appFieldTemplate", GsonUtils.toJson(appAllEventAttrReal))
                }
                appAllEventAttr = appAllEventAttrReal
            }
        }
    }

    /**
     * 上报
     */
    fun reportAppAbilities(info: String) {
        // Delegates to appInfoReportProxy, so its login check and retry-through-manager behaviour
        // apply.
        appInfoReportProxy.reportInfo(info)
    }

    /**
     * app 能力查询
     */
    fun getAppAbilities(): String {
        return JSONObject().run {
            // The result is always the fixed object {"xvrPush2":1} as a string.
            put("xvrPush2", 1)
            return@run this.toString()
        }
    }
}
