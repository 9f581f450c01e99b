/*
 * Holds one shared NotificationUtils that caches the system notification managers. It also has
 * helpers to check whether notifications are enabled, open the app's notification settings and
 * cancel all notifications. init must run before clear, because the manager fields are lateinit
 * and reading them earlier throws.
 */
package com.zalvolio.common.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

class NotificationUtils private constructor() {
    lateinit var notificationManager: NotificationManager
    lateinit var notificationManagerCompat: NotificationManagerCompat

    companion object{
        /**
         * Both names return the one instance kept in Holder. The lowercase one has a JvmName, so
         * Java callers use instance().
         */
        val Instance: NotificationUtils = Holder.holder

        val instance: NotificationUtils
            @JvmName("instance") get() = Instance

        const val normalChannelId = "Normal Channel"
        const val normalChannelName = "Normal Channel"

        const val highChannelId = "High Channel"
        const val highChannelName = "High Channel"

        const val progressChannelId = "Progress Channel"
        const val progressChannelName = "Progress Channel"

        const val bigTextChannelId = "Big Text Channel"
        const val bigTextChannelName = "Big Text Channel"

        const val customChannelId = "Custom Channel"
        const val customChannelName = "Custom Channel"
    }

    class Holder{
        companion object {
            val holder: NotificationUtils = NotificationUtils()
        }
    }

    fun init(context: Context){
        // Only the first call stores the managers, and later calls keep them even when given
        // another context.
        if (!::notificationManager.isInitialized) {
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManagerCompat = NotificationManagerCompat.from(context)
        }
    }

    fun notificationOpen(context: Context?):Boolean{
        // A null context throws here.
        return NotificationManagerCompat.from(context!!).areNotificationsEnabled()
    }

    fun openNotification(context: Context){
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // The package goes under both the plain app_package key and the value of
        // Settings.EXTRA_APP_PACKAGE, alongside the app's uid.
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        context.startActivity(intent)
    }

    fun clear(){
        notificationManager.cancelAll()
    }
}
