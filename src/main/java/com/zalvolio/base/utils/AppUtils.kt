/*
 * Reads details of the running app and process from the Android framework. It finds the current
 * process name by matching the pid, checks whether this is the main process, and reads the package
 * name, version name and code, and Android ID. It also builds a push app id from the package name
 * and a device type code. Every member is stateless and works from the Context it is given.
 */
package com.zalvolio.base.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.simpleClassName

import java.util.Locale

object AppUtils {
  /**
   * 获取当前进程name
   */
  @JvmStatic
  fun getProcessName(cxt: Context): String? {
    val pid = android.os.Process.myPid()
    val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list means no name can be found, so null is returned, the same as when no
    // entry matches the pid.
    val runningApps = am.runningAppProcesses ?: return null
    runningApps.forEach {
      if (it.pid == pid) {
        return it.processName
      }
    }
    return null
  }

  /**
   * 是否是主程序
   */
  @JvmStatic
  fun isMainProcess(context: Context?): Boolean {
    return context?.run {
      try {
        // The main process is the one whose name equals the package name. A null context counts as
        // main, and any exception counts as not main.
        packageName == getProcessName(context)
      } catch (ignore : Exception) {
        false
      }
    } ?: true
  }

  /**
   * 获取推送的appId
   *
   * @param appType IDevice中的appType
   * @return appId
   */
  @JvmStatic
  fun getPushAppId(context: Context, appType: Int = 0): String {
    val id = getApplicationId(context)
    // For example, appType 2 and id "my app" give "AND_M_TV_myapp", and any type other than 1 or 2
    // gives "PH".
    val type = when (appType) {
      1    -> "PD"
      2    -> "TV"
      else -> "PH"
    }
    return getStringFormat("AND_M_%s_%s", type, id.replace(Regex(" "), "")).also { TLog.i(simpleClassName(), "pushAppId-->$it") }
  }

  fun getStringFormat(format: String?, vararg args: Any?): String {
    // Locale.US makes the output the same on every device locale. A null format throws through !!.
    return String.format(Locale.US, format!!, *args)
  }

  /**
   * 获取Application ID
   *
   * @return application Id
   */
  @JvmStatic
  fun getApplicationId(context: Context): String {
    return context.applicationContext.packageName
  }

  /**
   * 获取app版本号及版本名称
   *
   * @return 版本号及版本名称
   */
  @JvmStatic
  fun getVersionNameWithCode(context: Context): String {
    // For example, version name "1.2" and code 34 give "1.2.34".
    return "${getVersionName(context)}.${getVersionCode(context)}"
  }

  /**
   * Gets version name.
   *
   * @return the version name
   */
  @JvmStatic
  fun getVersionName(context: Context): String {
    val pm = context.packageManager
    return try {
      val pi = pm.getPackageInfo(context.packageName, 0)
      pi.versionName
    } catch (e: PackageManager.NameNotFoundException) {
      // A package that cannot be found gives an empty name.
      e.printStackTrace()
      ""
    }
  }

  /**
   * Gets version code.
   *
   * @return the version code
   */
  @JvmStatic
  fun getVersionCode(context: Context): Long {
    val pm = context.packageManager
    return try {
      val pi = pm.getPackageInfo(context.packageName, 0)
      // On S and later the long code is read, and on older versions the int code is widened.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        pi.longVersionCode
      } else {
        pi.versionCode.toLong()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Any failure while reading the code gives 0.
      0
    }

  }

  /**
   * 获取AndroidId
   *
   * @param context Context
   * @return String
   */
  @JvmStatic
  fun getAndroidId(context: Context): String {
    return Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
  }
}
