/*
 * Handles pushes and tokens from the HmsMessageService push service. Outside the foreground, a
 * message with a msg_data entry becomes a MessagePushEvent on EventBus carrying a PushData with
 * pushType 3, and a MessageMainEvent is posted after it. New non-null tokens reset
 * pushHWTokenRefresh and go out as a sticky MessageBackgroundEvent.
 */
package com.zalvolio.module.push.service

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.event.MessageBackgroundEvent
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.utils.SharedPrefUtils
import com.zalvolio.module.push.bean.PushData
import com.zalvolio.module.push.event.MessagePushEvent
import com.zalvolio.module.push.loader.PushModuleLoader
import com.zalvolio.module.push.utils.PushUtil
import org.greenrobot.eventbus.EventBus

class MyHWPushMessageService : HmsMessageService() {
    companion object {
        private const val TAG = "MyHWPushMessageService"
    }

    override fun onCreate() {
        super.onCreate()
        TLog.d(TAG, "sendPushNotificationToken HW后台消息服务已启动")
    }

    override fun onNewToken(token: String?, bundle: Bundle?) {
        TLog.d(TAG, "sendPushNotificationToken onNewToken:$token")
        // A null token is logged but neither stored nor posted.
        if (token != null) {
            SharedPrefUtils.setParam("pushHWTokenRefresh", false)
            EventBus.getDefault().postSticky(
                MessageBackgroundEvent(524294).apply {
                    sticky = true
                    data = token
                }
            )
        }
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        TLog.d(TAG, "sendPushNotificationToken 收到HW消息：${message?.data}")
        // Foreground messages are only logged, and neither EventBus event is posted.
        if (PushModuleLoader.appIsForeground) {
            TLog.d(TAG, "sendPushNotificationToken APP前台，HW后台消息不处理")
            return
        }

        // Both message and its data map may be null. Either case gives a null data and skips the
        // MessagePushEvent, though MessageMainEvent is still posted.
        val data = message?.dataOfMap?.get("msg_data")?.also { TLog.d(TAG, "onMessageReceived: $it") }
        if (message != null && data != null) {
            val intent = PushUtil.getToAlarmDetailActivityIntent(this, data)
            EventBus.getDefault().post(
                MessagePushEvent(524295).apply {
                    // When the notification part is absent, title and body fall back to the noNull
                    // defaults, and both image fields get the same URL.
                    this.data = PushData(
                        title = message.notification?.title.noNull("HW Title"),
                        body = message.notification?.body.noNull("HW body"),
                        imgUrl = message.notification?.imageUrl?.toString().noNull(),
                        bigImgUrl = message.notification?.imageUrl?.toString().noNull(),
                        intent = intent,
                        pushType = 3,
                    ).apply {
                        this.data = data
                    }
                }
            )
        }

        // 通知已收到消息
        EventBus.getDefault().post(MessageMainEvent(524295))
    }
}
