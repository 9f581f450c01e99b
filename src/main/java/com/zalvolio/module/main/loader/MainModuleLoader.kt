/*
 * Registers the main module's app lifecycle handler through AutoService as an AppLifeCycle
 * implementation. It declares a dependency on CommonModuleLoader. During front-desk init it
 * initializes NotificationUtils, and when the app exits it clears the notification bar. Its
 * remaining hooks do nothing.
 */
package com.zalvolio.module.main.loader

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.google.auto.service.AutoService
import com.zalvolio.base.base.app.AppLifeCycle
import com.zalvolio.base.ext.app
import com.zalvolio.common.loader.CommonModuleLoader
import com.zalvolio.common.utils.NotificationUtils

@AutoService(AppLifeCycle::class)
class MainModuleLoader : AppLifeCycle() {

    /**
     * 依赖 CommonModuleLoader
     */
    override fun dependsOnLoaders(): List<Class<out AppLifeCycle>> {
        // Lists CommonModuleLoader as this loader's only dependency.
        return arrayListOf(CommonModuleLoader::class.java)
    }

    override fun onAttachBaseContext(context: Context) {

    }

    override fun onCreate(application: Application) {

    }

    /**
     * 前台组件初始化
     */
    override fun initByFrontDesk(): MutableList<() -> String> {
        val list = mutableListOf<() -> String>()
        // Each task initializes a component and returns a label naming the step it ran.
        list.add {
            NotificationUtils.instance.init(app)
            "NotificationUtils init"
        }
        return list
    }

    override fun onAppExit() {
        //退出APP清除通知栏显示内容
        NotificationUtils.instance.clear()
    }

    override fun initByBackstage() {

    }

    override fun onForeground() {

    }

    override fun onBackground() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }
}
