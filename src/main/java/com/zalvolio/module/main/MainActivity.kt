/*
 * Runs the main screen: four tab fragments sit in a ViewPager2 driven only by a
 * BottomNavigationView, and the screen registers receivers, asks for notification permission,
 * reports push tokens and opens the alarm screens from push intents. bindingRootViewWithBundle
 * does the setup in order: it builds or restores the fragments, wires the pager and the nav bar,
 * registers the receivers, fetches the push token and reads the launch intent. FCM and HMS tokens
 * from the background events, from the login observer and from fcmTokenRefresh all go through
 * refreshToken, which only reports them while the user is logged in. NAT device events are turned
 * into EventBus posts. onDestroy unregisters what the setup registered.
 */
package com.zalvolio.module.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.forEachIndexed
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.push.HmsMessaging
import com.sdk.bugreport.showCrashDialog
import com.sdk.bugreport.view.NormalTipDialog
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.PushTokenSetReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.crashsdk.JavaCrashHandler
import com.sdk.logsdk.TLog
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zalvolio.base.base.event.MessageBackgroundEvent
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.receiver.AudioDevicePlugReceiver
import com.zalvolio.base.receiver.SettingChangeReceiver
import com.zalvolio.base.utils.AppUtils
import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonActivity
import com.zalvolio.common.ext.appViewModel
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.router.provider.IFragmentProvider
import com.zalvolio.common.ui.customview.ReconfirmDialog
import com.zalvolio.common.utils.BuildManufacturerUtil
import com.zalvolio.common.utils.NotificationUtils
import com.zalvolio.common.utils.PermissionPageManagement
import com.zalvolio.common.webview.WebViewManager
import com.zalvolio.module.download.manager.DownloadManager
import com.zalvolio.module.main.databinding.MainActivityMainBinding
import com.zalvolio.module.main.netpush.PushNotifyDispatch
import com.zalvolio.module.notif.manager.VMSNotificationManager
import com.zalvolio.module.push.bean.PushData
import com.zalvolio.module.push.event.MessagePushEvent
import com.zalvolio.module.push.netpush.NatServerTransform
import com.zalvolio.module.push.utils.PushUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus

/**
 * ARouter opens this screen through this route path.
 */
@Route(path = "/Main/MainActivity")
class MainActivity : CommonActivity<MainViewModel, MainActivityMainBinding>() {

    companion object {
        /**
         * Serves both as the log tag and as the Bundle key that stores each tab fragment's page
         * index, so restored fragments can be matched to their pages.
         */
        private const val TAG = "MainActivity"
    }

    private lateinit var navView: BottomNavigationView
    private lateinit var viewPager: ViewPager2
    private lateinit var rxPermissions: RxPermissions
    /**
     * Created on the first permanent denial and reused on later denials.
     */
    private var permissionHintDialog: ReconfirmDialog? = null
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private var mPreTimeMillis: Long = 0
    /**
     * Kept so onDestroy can dismiss the dialog if it is still showing.
     */
    private var crashDialog: NormalTipDialog? = null
    /**
     * Registered in initAudioReceiver and unregistered in onDestroy; settingChangeReceiver follows
     * the same pairing.
     */
    val audioReceiver: BroadcastReceiver = AudioDevicePlugReceiver()
    val settingChangeReceiver = SettingChangeReceiver()
    override fun bindingView(inflater: LayoutInflater): MainActivityMainBinding {
        return MainActivityMainBinding.inflate(layoutInflater)
    }

    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    @SuppressLint("NotifyDataSetChanged")
    override fun bindingRootViewWithBundle(rootView: View, bundle: Bundle?) {
        super.bindingRootViewWithBundle(rootView, bundle)

        //检测用户登录信息是否过期
        viewModel.requestUserProfile()
        setTranslucent(0)
        navView = binding.navView
        viewPager = binding.viewPager
        rxPermissions = RxPermissions(this)
        //动态请求通知权限
        askNotificationPermission()
        //恢复下载
        DownloadManager.recoveryDownload()

        // Always builds fresh fragments. After a recreation, the loop below replaces them with the
        // instances the FragmentManager restored.
        val fragments = initFragments()
        TLog.d(TAG, "fragments:${fragments}")
        // A non-null bundle means the activity is being recreated. Each restored fragment carries
        // its page index under TAG, so it goes back into that slot and the pager does not show
        // duplicate new instances. For example, a restored fragment whose arguments hold TAG=2
        // replaces fragments[2].
        if (bundle != null) {
            TLog.d(TAG, "savedInstanceState 恢复 fragments! size:${supportFragmentManager.fragments.size}")
            val f = supportFragmentManager.fragments
            for (fragment in f) {
                TLog.d(TAG, "savedInstanceState 恢复 fragment:${fragment}")
                fragment?.arguments?.getInt(TAG)?.let { index ->
                    TLog.d(TAG, "savedInstanceState 恢复 fragment index:${index}")
                    fragments[index] = fragment
                }
            }
            TLog.d(TAG, "恢复fragments:${fragments}")
        }
        // Maps each menu item to its position so a nav selection can become a page index. This
        // relies on the menu order matching the fragment order 0 to 3.
        val indexMap = mutableMapOf<MenuItem, Int>()
        navView.menu.let { menu ->
            menu.forEachIndexed { index, item ->
                indexMap.put(item, index)
            }
        }

        viewPager.apply {
            // With four pages, a limit of 3 keeps every page alive next to the current one.
            offscreenPageLimit = 3
            // Only sets the adapter when the pager has none, so an existing one is not replaced.
            if (adapter == null) adapter = MainFragmentPagerAdapter(this@MainActivity, fragments)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the nav bar's highlighted item in step with the page, including page
                    // changes made in code such as parseExitAlarm.
                    navView.selectedItemId = navView.menu.getItem(position).itemId
                }
            })
            // Swiping is off, so pages change only through the nav bar or in code.
            isUserInputEnabled = false
        }
        // A null tint list keeps the icons' own colors instead of tinting them with the selection
        // state.
        navView.itemIconTintList = null
        navView.setOnItemSelectedListener {

            // The item always comes from the same menu, so the map lookup finds it. The page
            // changes without a scroll animation.
            viewPager.setCurrentItem(indexMap[it]!!, false)

            // Any tab selection, including reselecting the current tab, cancels the current
            // notification.
            VMSNotificationManager.getInstance().cancelCurNotify()

            true
        }

        //注册耳机插拔状态监听广播
        initAudioReceiver()
        //注册语言切换监听广播
        initSettingChangeReceiver()

        //崩溃日志上传
        if (JavaCrashHandler.uploadFilePath != null && appViewModel.isLogin.value!!&& appViewModel.appUesrExpOpen.value == true) {

            // The crash dialog appears only when a crash file path is pending, the user is logged
            // in and appUesrExpOpen is true. isLogin.value must be non-null at this point.
            crashDialog = showCrashDialog()
        }

        //获取所有事件属性
        appViewModel.fetchAllEventAttr()


        //初始化消息推送引擎
        //如果是华为手机，开启自动注册Token，否则关闭
        HmsMessaging.getInstance(this).isAutoInitEnabled = BuildManufacturerUtil.isHuawei()
        //刷新APP端FCM token
        fcmTokenRefresh()
        //注册NAT消息推送通知
        registerPushNotification()
        //解析推送信息
        parsePushMessage(intent)
        //跳转到告警页
        parseExitAlarm(intent)
    }

    override fun initObserver() {
        super.initObserver()
        // refreshToken does nothing while logged out. Re-running the HMS toggle and the FCM fetch
        // once login becomes true gets a token obtained earlier reported after login.
        appViewModel.isLogin.observe(this) {
            //只要登录完成了， 执行token刷新
            if (it == true) {
                //如果是华为手机，开启自动注册Token，否则关闭
                HmsMessaging.getInstance(this).isAutoInitEnabled = BuildManufacturerUtil.isHuawei()
                //刷新APP端FCM token
                fcmTokenRefresh()
            }
        }
    }

    /**
     * 初始化系统设置监听器
     */
    private fun initSettingChangeReceiver() {
        // Only locale changes are delivered to settingChangeReceiver.
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED)
        // The overload that takes an export flag exists from API 33. From then on the receiver is
        // registered as not exported, so only system broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                settingChangeReceiver, intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(settingChangeReceiver, intentFilter)
        }

    }

    /**
     * Resolves four fragment providers through ARouter and builds their fragments in a fixed
     * order: information, channel, search, then mine. Each fragment's arguments hold its page
     * index under TAG, and the restore loop in bindingRootViewWithBundle reads it back.
     */
    private fun initFragments(): MutableList<Fragment> {
        val list: MutableList<Fragment> = ArrayList()
        val informationFragmentProvider =
            ARouter.getInstance().build("/Alarm/InformationFragmentProvider")
                .navigation() as IFragmentProvider
        val channelFragmentProvider =
            ARouter.getInstance().build("/Device/ChannelFragmentProvider")
                .navigation() as IFragmentProvider

        val searchFragmentProvider =
            ARouter.getInstance().build("/Main/SearchFragmentProvider")
                .navigation() as IFragmentProvider
        val mineFragmentProvider =
            ARouter.getInstance().build("/Account/MineFragmentProvider")
                .navigation() as IFragmentProvider

        // The index stored here must equal the fragment's list position and its nav menu position.
        list.add(informationFragmentProvider.providerFragment().apply {
            arguments = Bundle().apply {
                putInt(TAG, 0)
            }
        })
        list.add(
            channelFragmentProvider.providerFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAG, 1)
                }
            }
        )

        list.add(
            searchFragmentProvider.providerFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAG, 2)
                }
            }
        )


        list.add(
            mineFragmentProvider.providerFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAG, 3)
                }
            }
        )
        return list
    }




    /**
     * Below API 33 nothing is requested here. On API 33 and above, the request runs only when
     * notifications are currently off.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //如果通知没有权限，手动申请；如果有权限，则不申请了；
            if (!NotificationUtils.instance.notificationOpen(this)) {
                val permissionArr = mutableListOf(Manifest.permission.POST_NOTIFICATIONS).toTypedArray()
                // requestEachCombined emits a single Permission that combines the results for all
                // requested permissions.
                rxPermissions.requestEachCombined(*permissionArr)
                    .subscribe { permission -> // will emit 1 Permission object
                        if (permission.granted) {
                            // Re-reads the real notification state instead of assuming that the
                            // grant turned notifications on.
                            appViewModel.systemNotificationOpen.value = NotificationUtils.instance.notificationOpen(this)
                        } else if (permission.shouldShowRequestPermissionRationale) {

                        } else {
                            // Reached when the permission is denied and no rationale should be
                            // shown, which is the permanent-denial case. The dialog sends the user
                            // to the system settings page. When a rationale should be shown,
                            // nothing happens.
                            if (permissionHintDialog == null) permissionHintDialog = ReconfirmDialog(this)
                            permissionHintDialog?.setTitleText(R.string.common_hint_notification_permission)
                                ?.onSure {
                                    PermissionPageManagement.goToSetting(this@MainActivity)
                                }?.show()
                        }
                    }
            }
        }
    }

    /**
     * 初始化耳机插拔广播
     */
    private fun initAudioReceiver() {
        // Catches audio becoming noisy, wired headset plugging, and Bluetooth headset and adapter
        // state changes. The last two are added as raw action strings.
        val intentFilter = IntentFilter()
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                audioReceiver, intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(audioReceiver, intentFilter)
        }
    }

    /**
     * Type 524293 is handled like fcmTokenRefresh, with pType 2 and the flag key
     * pushFCMTokenRefresh. Type 524294 uses pType 3 and pushHWTokenRefresh. All other types are
     * ignored. A null data value goes through noNull before reporting.
     */
    override fun handleBackgroundEvent(backEvent: MessageBackgroundEvent) {
        when (backEvent.type) {
            524293 -> refreshToken((backEvent.data as String?).noNull(), 2, "pushFCMTokenRefresh")
            524294 -> refreshToken((backEvent.data as String?).noNull(), 3, "pushHWTokenRefresh")
            else -> {

            }
        }
    }

    /**
     * Returns at once unless isLogin is true; a null value throws. Otherwise it wraps the SDK's
     * callback request in a suspendable call with a timeout. A failure callback is turned into a
     * reply that carries the error code, so both outcomes reach the success block. For example,
     * refreshToken("abc", 2, "pushFCMTokenRefresh") stores pushFCMTokenRefresh=true when the
     * server answers TD200, and passes any other code to RequestFailedToastIntercept.
     */
    fun refreshToken(pushToken: String, pushAppType: Int, sp: String) {
        //如果未登录，什么都不做；
        if (!appViewModel.isLogin.value!!) return
        val pushTokenSetReq = PushTokenSetReq().apply {
            pToken = pushToken
            appId = AppUtils.getPushAppId(application)
            pType = pushAppType
        }
        //向服务端上报推送token
        appViewModel.apiRequest(
            showLoading = false,
            request = {
                CommonRequester.instance.run {
                    // The report is given 50000 ms, or 50 seconds, to finish.
                    doJNITimeOutRequest(50000L) {
                        suspendCancellableCoroutine<ResponseResultRpy<Any>> {
                            CloudNetSDK.getInstance().request("/vms/user/os-push-id/set", pushTokenSetReq, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<Any>> {
                                override fun onSuccess(rpy: ResponseResultRpy<Any>) {
                                    it.resumeSafe(rpy)
                                }

                                override fun onFailed(errCode: Int, errMsg: String?) {
                                    // Converts the SDK failure into an ordinary reply. The success
                                    // branch then handles it through its code instead of through
                                    // an exception.
                                    it.resumeSafe(
                                        ResponseResultRpy<Any>().apply {
                                            basic = BasicRpy().apply {
                                                code = errCode
                                                msg = errMsg
                                            }
                                        }
                                    )
                                    TLog.e("netRequest", "errCode:${errCode}, errMsg:${errMsg}")
                                }
                            })
                        }
                    }
                }


            },
            success = {
                it.data?.basic?.code?.let { code ->
                    if (code == CloudNetErrorCode.TD200.code()) {
                        // The flag records, under the key the caller passed in, that the token was
                        // reported successfully.
                        SharedPrefUtils.setParam(sp, true)
                        TLog.d(TAG, "onNewToken: token refresh success!")
                    } else {
                        RequestFailedToastIntercept.intercept(it.data?.basic?.code ?: 0)
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the notification state on every resume, because the user may have changed it in
        // the system settings, for example after the permission dialog sent them there.
        appViewModel.systemNotificationOpen.value = NotificationUtils.instance.notificationOpen(this)
    }

    override fun onBackPressed() {
        val mPreTime = System.currentTimeMillis()
        // Pressing back twice within 2000 ms exits. A press at t shows the toast, and a press at
        // t+1500 finishes the screen. A press at t+2500 shows the toast again and restarts the
        // window.
        if (mPreTime - mPreTimeMillis > 2000) {
            ToastUtils.show(R.string.common_doubleclick_exit_app)
            mPreTimeMillis = mPreTime
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers are registered in bindingRootViewWithBundle, so this pairs with that
        // setup.
        unregisterReceiver(audioReceiver)
        unregisterReceiver(settingChangeReceiver)
        WebViewManager.destroy()
        // Removes the NAT forwarding for the device event path, so it no longer dispatches to this
        // destroyed activity.
        NatServerTransform.unRegisterByPath("/device/event")
        crashDialog?.dismiss()
    }



    /**
     * Fetches the token asynchronously. A failed task is only logged and nothing is reported. On
     * success, the token is reported with pType 2, the same as background event 524293.
     */
    private fun fcmTokenRefresh() {
        //刷新Google FCM token
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                TLog.e(TAG, "Google FCM服务异常！")
                return@OnCompleteListener
            }
            refreshToken(task.result.noNull(), 2, "pushFCMTokenRefresh")
            TLog.d("Service", "token:" + task.result)
        })
    }


    private fun parseExitAlarm(intent: Intent?) {
        // A missing extra gives -1 and leaves the page as it is. Any other value, including 0,
        // switches to the first tab.
        val enterAlarmType = intent?.getIntExtra("exitAlarmType", -1)
        if (enterAlarmType.noNull() != -1)
            viewPager.apply {
                // Moving to page 0 also updates the nav bar through the page callback.
                setCurrentItem(0)
            }
    }

    /**
     * 解析推送消息
     */
    private fun parsePushMessage(intent: Intent?) {
        // Only a push message with a non-empty eventId opens the alarm detail screen, which
        // receives enterAlarmType 4 and the event id.
        val pushMessage = PushUtil.parsePushMessageFromIntent(intent)
        if (pushMessage !== null) {
            val eventId = pushMessage.eventId
            if (eventId != null && eventId.isNotEmpty()) {
                ARouter.getInstance().build("/Alarm/AlarmDetailActivity")
                    .withString("enterAlarmEventId", eventId)
                    .withInt("enterAlarmType", 4)
                    .navigation()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent returns the newest one. The new intent is then
        // parsed the same way as at creation.
        setIntent(intent)
        parsePushMessage(intent)
        parseExitAlarm(intent)
    }

    /**
     * Each NAT device event callback with non-null data is turned into a local notification
     * request posted on EventBus, followed by a MessageMainEvent of the same type 524295. An event
     * with null data is dropped.
     */
    private fun registerPushNotification() {
        //收到设备事件推送后，转发为本地推送通知事件
        NatServerTransform.register(dispatch = PushNotifyDispatch {
            val eventMessage = it?.data
            if (eventMessage != null) {
                TLog.d(TAG, "onMessageReceived: " + eventMessage)
                //构建跳转告警详情页的Intent
                val intent = PushUtil.getToAlarmDetailActivityIntent(this, eventMessage)
                EventBus.getDefault().post(
                    MessagePushEvent(type = 524295).apply {
                        // The title falls back to "NAT Title". The body is the push device name,
                        // or the event source name when that is empty, then "-" and the site name.
                        // For example, an empty device name with "Cam1" and "Home" gives
                        // "Cam1-Home". The first image marked pushFlag supplies both image URLs.
                        data = PushData(
                            title = eventMessage.eventName.noNull("NAT Title"),
                            body = eventMessage.pushDevName.noNull().ifEmpty { eventMessage.eventSourceName } + "-" + eventMessage.siteName,
                            imgUrl = eventMessage.images?.firstOrNull { image -> image.pushFlag }?.imgUrl.noNull(),
                            bigImgUrl = eventMessage.images?.firstOrNull { image -> image.pushFlag }?.imgUrl.noNull()
                            , intent
                            , 1
                        ).apply {
                            // Attaches the raw event so receivers of the event can read all of its
                            // fields.
                            data = eventMessage
                        }
                        TLog.d(TAG, "PushData: " + data)
                    })
                // A second post of the same type is sent on the main event channel after the push
                // event.
                EventBus.getDefault().post(MessageMainEvent(type = 524295))

            }
        })

    }

}
