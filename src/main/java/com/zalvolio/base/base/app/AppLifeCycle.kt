/*
 * Base for a pluggable app module that receives the application's lifecycle callbacks, declares a
 * priority and the module classes it must follow, and keeps flags that mark which startup phases
 * have run.
 */
package com.zalvolio.base.base.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration

/**
 * des    :应用模块生命周期基类，分为前台初始化和后台初始化
 */
abstract class AppLifeCycle {

    /**
     * 返回设置的优先级
     * @return Int
     */
    open fun priority(): Int = -1

    /**
     * 依赖加载器
     * @return List<Class<out AppLifeCycle>>
     */
    open fun dependsOnLoaders(): List<Class<out AppLifeCycle>> = ArrayList()

    /**
     * The proxy sets these four flags after each startup phase, so a module that is reached both
     * as a dependency and in the main loop runs that phase only once.
     */
    var isAttached: Boolean = false

    var isCreated: Boolean = false

    var isInitFront: Boolean = false

    var isInitBack: Boolean = false

    abstract fun onAttachBaseContext(context: Context)

    abstract fun onCreate(application: Application)

    abstract fun initByBackstage()

    abstract fun initByFrontDesk(): List<() -> String>

    abstract fun onConfigurationChanged(newConfig: Configuration)

    abstract fun onLowMemory()

    abstract fun onTrimMemory(level: Int)

    abstract fun onAppExit()

    abstract fun onForeground()

    abstract fun onBackground()

    companion object
}
