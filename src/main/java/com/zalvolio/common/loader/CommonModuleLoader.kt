/*
 * Application lifecycle module, registered through AutoService, that starts the app's shared
 * services. onCreate runs only for a CommonApplication: it stores the AppViewModel, then
 * initializes URL config, NAT forwarding, the cloud SDK, reporting, notifications, device access,
 * WebView preload, network monitoring and bug reporting, in that order. onForeground and
 * onBackground reconnect or drop the NAT server link and register or unregister notifications.
 * onAppExit tears down part of that setup. As a NetStateChangeObserver, it copies connectivity
 * into the view model.
 */
package com.zalvolio.common.loader

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.google.auto.service.AutoService
import com.sdk.bugreport.BugreportManager
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.deviceaccess.manager.DeviceAccessManager
import com.sdk.logsdk.TLog
import com.sdk.report.appinfo.AppInfoReportManager
import com.sdk.reportinfo.manager.ReportInfoManager
import com.beldevo.network.NetClientProtocal
import com.zalvolio.base.base.app.AppLifeCycle
import com.zalvolio.base.base.app.BaseModuleLoader
import com.zalvolio.base.ext.app
import com.zalvolio.base.utils.AppUtils
import com.zalvolio.base.utils.CoverCacheTools
import com.zalvolio.common.app.CommonApplication
import com.zalvolio.common.bean.enum_.NatClientType
import com.zalvolio.common.netmonitor.NetStateChangeObserver
import com.zalvolio.common.netmonitor.NetStateChangeReceiver
import com.zalvolio.common.netmonitor.NetworkType
import com.zalvolio.common.netprotocal.NetClientProtocolManager
import com.zalvolio.common.netprotocal.intf.NatServerObserver
import com.zalvolio.common.utils.UrlConfigManager
import com.zalvolio.common.viewmodel.AppViewModel
import com.zalvolio.common.webview.WebViewManager
import com.zalvolio.module.notif.manager.VMSNotificationManager
import com.zalvolio.module.push.netpush.NatServerTransform

/**
 * 描述　: AutoService 加载器
 */
@AutoService(AppLifeCycle::class)
open class CommonModuleLoader: AppLifeCycle(), NetStateChangeObserver {

    /**
     * Set only by onCreate when given a CommonApplication. Reading these earlier, including from
     * the network callbacks below, throws UninitializedPropertyAccessException.
     */
    companion object{
        lateinit var appViewModel: AppViewModel
        lateinit var deviceAccessManager: DeviceAccessManager
    }

    /**
     * BaseModuleLoader is the only loader this one declares as a dependency.
     */
    override fun dependsOnLoaders(): MutableList<Class<out AppLifeCycle>> {
        return arrayListOf(BaseModuleLoader::class.java)
    }

    override fun onAttachBaseContext(context: Context) {
    }

    override fun onCreate(application: Application) {
        TLog.e("CommonModuleLoader","CommonModuleLoader --> onCreate")
        // Any other Application type skips all setup, so neither companion field is assigned.
        if(application is CommonApplication){
            // Every later step in this method reads from this view model.
            appViewModel = application.appViewModelProvider.get(AppViewModel::class.java)

            //URL配置初始化
            if(UrlConfigManager.init(application) && UrlConfigManager.curUrlBean.isInited()){
                // Success needs both init to return true and the current URL bean to be
                // initialized. A failure is only logged, and startup continues.
                TLog.e("CommonModuleLoader","ConfigManager.init success! url = "+UrlConfigManager.curUrlBean)
            }
            else{
                TLog.e("CommonModuleLoader","ConfigManager.init error! need exit app!")
            }

            //Tcp直连NAT转发初始化
            NetClientProtocolManager.init(object :NatServerObserver {
                // Received NAT payloads go to NatServerTransform. The connect and disconnect
                // callbacks below only log.
                override fun onRecvNatServerTransData(pData: ByteArray?, dwDataLen: Int) {
                    TLog.d("CommonModuleLoader","OnRecvNatServerTransData dwDataLen:"+dwDataLen)
                    NatServerTransform.transform(pData,dwDataLen)
                }

                override fun onConnectNatServer(bSuc: Boolean) {
                    TLog.d("CommonModuleLoader","OnConnectNatServer bSuc:"+bSuc)
                }

                override fun onDisConnectNatServer() {
                    TLog.d("CommonModuleLoader","OnDisConnectNatServer")
                }

            })

            //云SDK网络初始化
            CloudNetSDK.getInstance().init(application, appViewModel.getHttpAddress()) {
                // This callback is given to CloudNetSDK.init. It re-reads the NAT id, rebuilds the
                // NAT link, and re-triggers both data reporting and the ability report.
                var connectNatId = CloudNetSDK.getInstance().getConnectNatId()
                //TCP直连NAT转发重新连接
                TLog.i("CommonModuleLoader","onUserTokenChanged:%s",connectNatId)
                // The old link is dropped first. With an empty id it stays disconnected, and a
                // non-empty id connects afresh.
                NetClientProtocal.getInstance().DisConnectNatServer()
                if(connectNatId.isNotEmpty()){
                    NetClientProtocal.getInstance().ConnectNatServer(connectNatId)
                }
                //数据服务上报重连
                ReportInfoManager.getInstance().reportNow()

                //能力信息上报
                appViewModel.reportAppAbilities(appViewModel.getAppAbilities())
            }

            //数据服务初始化
            ReportInfoManager.getInstance().init(appId = AppUtils.getPushAppId(application),
                clientType = NatClientType.NatClientTypeAppAnd.type().toString(),
                appVersion = AppUtils.getVersionNameWithCode(application))

            //CloudNetSDK start
            CloudNetSDK.getInstance().start()

            //ReportInfo Service Start
            ReportInfoManager.getInstance().start()
            // The `== true` check treats a null or unset flag as disabled.
            ReportInfoManager.getInstance().setReportEnable(appViewModel.getAppUesrExpOpen().value == true)
            // Both report managers take proxies from the view model, so what they send comes
            // through it.
            ReportInfoManager.getInstance().setReportInfoInterface(appViewModel.reportProxy)

            //App信息上报启动服务
            AppInfoReportManager.getInstance().init()
            // start follows init for AppInfoReportManager, mirroring the CloudNetSDK and
            // ReportInfoManager pairs above.
            AppInfoReportManager.getInstance().start()
            AppInfoReportManager.getInstance().setReportInfoInterface(appViewModel.appInfoReportProxy)

            //登录状态
            appViewModel.isLogin().value = CloudNetSDK.getInstance().isLogin();
            // At startup, abilities are reported only when the SDK says the user is logged in. The
            // init callback reports them again later.
            if(appViewModel.isLogin().value == true) //APP能力上报
                appViewModel.reportAppAbilities(appViewModel.getAppAbilities())

            //封面缓存初始化
            CoverCacheTools.Instance.init(appViewModel.getProfileUserId())

            // This queries the SDK again rather than reading the value just stored in the view
            // model.
            TLog.e("CommonModuleLoader","isLogin --> "+CloudNetSDK.getInstance().isLogin())

            //VMS-Notification注册
            VMSNotificationManager.getInstance().initialize()

            //设备接入能力初始化
            deviceAccessManager = DeviceAccessManager()
            // The view model's observer is attached, so DA token requests reach it.
            deviceAccessManager.setRequestDaTokenObserver(appViewModel.requestDaTokenObserver)

            //webView内核预加载
            WebViewManager.prepare(application)

            //注册网络监听广播
            NetStateChangeReceiver.registerReceiver(application)
            // The receiver is registered before this observer, and from then on onNetConnected and
            // onNetDisconnected drive the view model's connectivity flag.
            NetStateChangeReceiver.registerObserver(this)

            //问题反馈：初始化日志服务地址
            BugreportManager.init(
                application,
                appViewModel.getLogAddress() + "/log/addLog",
                AppUtils.getAndroidId(application),
                AppUtils.getVersionNameWithCode(application),
                AppUtils.getPushAppId(application)
            );

        }
    }

    /**
     * Returns an empty list, so this loader adds no front-desk init tasks.
     */
    override fun initByFrontDesk(): MutableList<() -> String> {
        val list = ArrayList<() -> String>()
        return list
    }

    /**
     * This and the next three hooks do nothing for this loader.
     */
    override fun initByBackstage() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    /**
     * Repeats the NAT reconnect from the CloudNetSDK callback, so a link dropped by onBackground
     * comes back with the current id.
     */
    override fun onForeground() {
        var connectNatId = CloudNetSDK.getInstance().getConnectNatId()
        //TCP直连NAT转发重新连接
        TLog.e("CommonModuleLoader","onConnectNatIdChange:"+connectNatId)
        // The disconnect always runs first. An empty id leaves the app without a NAT link.
        NetClientProtocal.getInstance().DisConnectNatServer()
        if(connectNatId.isNotEmpty()){
            NetClientProtocal.getInstance().ConnectNatServer(connectNatId)
        }

        //VMS-Notification注册
        VMSNotificationManager.getInstance().register()
    }

    /**
     * Counterpart of onForeground: it drops the NAT link and unregisters notifications.
     */
    override fun onBackground() {
        //TCP直连NAT转发断开
        NetClientProtocal.getInstance().DisConnectNatServer()

        //反注册VMS-Notification
        VMSNotificationManager.getInstance().unRegister()
    }

    /**
     * Undoes only part of onCreate; CloudNetSDK, ReportInfoManager and BugreportManager are not
     * stopped here.
     */
    override fun onAppExit() {
        //App信息上报停止服务
        AppInfoReportManager.getInstance().stop()
        // quit is called after stop, so the service is halted before it is disposed.
        AppInfoReportManager.getInstance().quit()

        //销毁加密包过滤器
        NetClientProtocolManager.clear()

        //销毁转发器
        NatServerTransform.release()

        //销毁网络监听广播
        NetStateChangeReceiver.unRegisterReceiver(app)
        // The receiver is unregistered through the app extension property, because this hook
        // receives no Application parameter.
        NetStateChangeReceiver.unRegisterObserver(this)

        //销毁VMS-Notification
        VMSNotificationManager.getInstance().close()
    }

    override fun priority(): Int {
        // Returns 0 as this loader's priority.
        return 0
    }

    //////////////////////////////////实现NetStateChangeObserver////////////////////////////////////
    override fun onNetConnected(networkType: NetworkType?) {
        // Any connection sets the flag to true. The network type is not used.
        appViewModel.getNetworkConnected().value = true
    }

    override fun onNetDisconnected() {
        // Any loss of network sets the flag to false.
        appViewModel.getNetworkConnected().value = false
    }
}
