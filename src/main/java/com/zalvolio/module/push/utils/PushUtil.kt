/*
 * Turns a push notification payload into an Intent that opens the alarm detail screen. The JSON
 * text under the "msg_data" extra is parsed with Gson into a NatPushMessage wrapper, and only its
 * data is kept. A route path is resolved through ARouter to its destination Activity class before
 * the alarm extras are added.
 */
package com.zalvolio.module.push.utils

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.reflect.TypeToken
import com.sdk.common.utils.GsonUtils
import com.zalvolio.module.push.bean.PushDeviceEventMessage
import com.zalvolio.module.push.netpush.NatPushMessage

object PushUtil {

    /**
     * 规定了从通知栏进入的intent的各个字段的意义.
     */
    fun parsePushMessageFromIntent(intent: Intent?): PushDeviceEventMessage? {
        return if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            // A missing msg_data key yields null here, so the whole result is null.
            val msgData = bundle!!.getString("msg_data")
            parsePushMessage(msgData)
        } else null
    }

    @Suppress("UNCHECKED_CAST")
    fun parsePushMessage(msgData: String?): PushDeviceEventMessage? {
        return if (msgData != null) {
            // The anonymous TypeToken subclass keeps the nested generic type at runtime, so Gson
            // can build the inner data object. Any parse exception becomes null instead of being
            // thrown.
            val pushMessage: NatPushMessage<PushDeviceEventMessage>? = try {
                GsonUtils.fromJson<NatPushMessage<PushDeviceEventMessage>>(
                    msgData, object : TypeToken<NatPushMessage<PushDeviceEventMessage>>() {

                    }.type
                )
            } catch (e: Exception) {
                null
            }
            pushMessage?.data
        } else null
    }

    /**
     * 通过ARouter解析路由路径对应的目标Activity并构造Intent
     */
    fun getIntent(context: Context?, routerPath: String?): Intent? {
        if (routerPath != null) {
            val postcard = ARouter.getInstance().build(routerPath)
            // Fills in postcard.destination from the route table; the Intent below needs that
            // class.
            LogisticsCenter.completion(postcard)
            val intent = Intent(context, postcard.destination)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
        return null
    }

    fun getToAlarmDetailActivityIntent(context: Context, message: PushDeviceEventMessage?): Intent? {
        val intent = getIntent(context, "/Alarm/AlarmDetailActivity")
        // When the message is null, the intent still opens the screen but carries no event extras.
        if (message != null) {
            intent?.putExtra("enterAlarmType", 4)
            intent?.putExtra("enterAlarmEventId", message.eventId)
        }
        if (intent != null) {
            return intent
        }
        return null
    }

    /**
     * A null or unparsable payload ends up as a null message, so it takes that no-extras path.
     */
    fun getToAlarmDetailActivityIntent(context: Context, msgData: String?): Intent? {
        return getToAlarmDetailActivityIntent(context, parsePushMessage(msgData))
    }
}
