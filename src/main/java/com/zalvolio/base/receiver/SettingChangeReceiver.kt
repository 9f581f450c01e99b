/*
 * Logs every broadcast but acts only on ACTION_LOCALE_CHANGED, where it calls
 * ActivityStackManager.exitApp; a null intent or any other action is only logged.
 */
package com.zalvolio.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sdk.logsdk.TLog
import com.zalvolio.base.utils.ActivityStackManager

/**
 * 系统设置变化：语言切换后关闭所有页面，下次打开按新语言加载
 */
class SettingChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        TLog.d("SettingChangeReceiver", "onReceive ${intent?.action}")
        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            ActivityStackManager.exitApp()
        }
    }
}
