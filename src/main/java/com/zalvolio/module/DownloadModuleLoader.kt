/*
 * Registered through AutoService as an AppLifeCycle provider, this loader acts only on app exit,
 * where it calls DownloadManager.quit(). Every other callback is empty, and initByFrontDesk
 * contributes an empty task list.
 */
package com.zalvolio.module

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.google.auto.service.AutoService
import com.zalvolio.base.base.app.AppLifeCycle
import com.zalvolio.module.download.manager.DownloadManager

@AutoService(AppLifeCycle::class)
class DownloadModuleLoader : AppLifeCycle() {
    override fun onAttachBaseContext(context: Context) {}


    override fun onCreate(application: Application) {}

    override fun onAppExit() {
        DownloadManager.quit()
    }

    override fun onTrimMemory(level: Int) {}

    override fun onLowMemory() {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onForeground() {}

    override fun onBackground() {}

    override fun initByFrontDesk(): MutableList<() -> String> {
        return mutableListOf()
    }

    override fun initByBackstage() {
    }
}
