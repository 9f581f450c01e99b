/*
 * Receives Firebase Cloud Messaging callbacks. When the app is not in the foreground, a message
 * with a msg_data entry is wrapped into a MessagePushEvent on EventBus. That event carries an
 * intent from PushUtil and the notification's text and image, and a MessageMainEvent is posted
 * after it. In the foreground the message is only logged. New tokens are handed on as a sticky
 * background event.
 */
package com.zalvolio.module.push.service

import androidx.annotation.WorkerThread
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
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

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }

    override fun onCreate() {
        super.onCreate()
        TLog.d(TAG, "sendPushNotificationToken FCM后台消息服务已启动")
    }

    @WorkerThread
    override fun onDeletedMessages() {

    }

    @WorkerThread
    override fun onMessageReceived(message: RemoteMessage) {
        TLog.d(TAG, "sendPushNotificationToken 收到FCM消息：${message.data}")
        // Returning here skips both EventBus posts, including the MessageMainEvent further down.
        if (PushModuleLoader.appIsForeground) {
            TLog.d(TAG, "sendPushNotificationToken APP前台，FCM后台消息不处理")
            return
        }

        // Only the msg_data entry of the data map is used. Without it no MessagePushEvent is
        // posted, but MessageMainEvent still is.
        val data = message.data["msg_data"]?.also { TLog.d(TAG, "onMessageReceived: $it") }
        if (data != null) {
            val intent = PushUtil.getToAlarmDetailActivityIntent(this, data)
            EventBus.getDefault().post(
                MessagePushEvent(524295).apply {
                    // Missing notification fields fall back to the noNull defaults, and the one
                    // image URL fills both image fields.
                    this.data = PushData(
                        title = message.notification?.title.noNull("HW Title"),
                        body = message.notification?.body.noNull("HW body"),
                        imgUrl = message.notification?.imageUrl?.toString().noNull(),
                        bigImgUrl = message.notification?.imageUrl?.toString().noNull(),
                        intent = intent,
                        pushType = 2,
                    ).apply {
                        this.data = data
                    }
                }
            )
        }

        // 通知已收到消息
        EventBus.getDefault().post(MessageMainEvent(524295))
    }

    @WorkerThread
    override fun onMessageSent(msgId: String) {

    }

    @WorkerThread
    override fun onNewToken(token: String) {
        TLog.d(TAG, "sendPushNotificationToken onNewToken:$token")
        // Resets the pushFCMTokenRefresh preference to false before the token is handed on.
        SharedPrefUtils.setParam("pushFCMTokenRefresh", false)
        // Posted sticky so that a subscriber registering later still receives the latest token.
        EventBus.getDefault().postSticky(
            MessageBackgroundEvent(524293).apply {
                sticky = true
                data = token
            }
        )
    }

    @WorkerThread
    override fun onSendError(msgId: String, exception: Exception) {

    }
}
