/*
 * Lazily created singleton that holds the system NotificationManager and its compat wrapper.
 * getInstance returns the single instance. init must be called with a Context before either
 * manager field is set, and later calls change nothing.
 */
package com.zalvolio.module.push.service

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

class SystemNotificationManager private constructor() {
    /**
     * The holder's companion is initialised on first access, so the instance is created the first
     * time getInstance runs, and JVM class initialisation keeps that creation thread-safe.
     */
    private class Holder {
        companion object {
            val holder = SystemNotificationManager()
        }
    }

    companion object {
        fun getInstance(): SystemNotificationManager = Holder.holder

        private val normalChannelId = "Normal Channel"
        private val normalChannelName = "Normal Channel"
        private val highChannelId = "High Channel"
        private val highChannelName = "High Channel"
        private val progressChannelId = "Progress Channel"
        private val progressChannelName = "Progress Channel"
        private val bigTextChannelId = "Big Text Channel"
        private val bigTextChannelName = "Big Text Channel"
        private val customChannelId = "Custom Channel"
        private val customChannelName = "Custom Channel"
    }

    private var notificationManager: NotificationManager? = null
    private var notificationManagerCompat: NotificationManagerCompat? = null

    private val failedRetryMap = mutableMapOf<String, Int>()

    fun init(context: Context) {
        // Only the first call stores the managers, and contexts passed in later are ignored.
        if (notificationManager == null) {
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManagerCompat = NotificationManagerCompat.from(context)
        }
    }
}
