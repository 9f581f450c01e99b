/*
 * Plugs the push module into app start-up as an AppLifeCycle that AutoService registers for
 * service loading. Its front-desk step starts SystemNotificationManager with the application and
 * reports a status string. All other hooks are empty except the foreground and background
 * callbacks, which set a shared static flag.
 */
package com.zalvolio.module.push.loader

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.google.auto.service.AutoService
import com.zalvolio.base.base.app.AppLifeCycle
import com.zalvolio.base.ext.app
import com.zalvolio.module.push.service.SystemNotificationManager

@AutoService(AppLifeCycle::class)
class PushModuleLoader: AppLifeCycle() {

    // 当APP进入前台后改为true,进入后台改为false
    companion object{
        var appIsForeground = false
    }

    override fun initByFrontDesk(): MutableList<() -> String> {
        // The lambda is returned, not run here, so the caller controls when the manager is set up.
        return mutableListOf({
            SystemNotificationManager.getInstance().init(app)
            "SystemNotificationManager Success!"
        })
    }

    override fun initByBackstage() {

    }

    override fun onAppExit() {

    }

    override fun onAttachBaseContext(context: Context) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onCreate(application: Application) {

    }

    override fun onForeground() {
        appIsForeground = true
    }

    override fun onBackground() {
        appIsForeground = false
    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }
}
