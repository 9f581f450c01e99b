/*
 * Sends the user from an activity to system settings. It tries this app's details screen first and
 * opens the general settings screen only if starting that screen throws.
 */
package com.zalvolio.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system page where the user grants this app's permissions by hand, after a permanent
 * denial.
 */
object PermissionPageManagement {
    fun goToSetting(activity: Activity) {
        // The package URI built from activity.packageName points the details screen at this app
        // rather than at some other app.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            // no details page on this device: fall back to the general settings
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
