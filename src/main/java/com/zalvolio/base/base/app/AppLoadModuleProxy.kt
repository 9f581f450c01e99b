/*
 * Finds each AppLifeCycle implementation through ServiceLoader, sorts them by priority and passes
 * every application callback on to them. The four startup phases go through checkDependsLoaders,
 * which runs a module's declared dependencies first and uses the per-module flags so that each
 * module runs a phase once. The memory, configuration and foreground callbacks reach every module
 * in sorted order, with no dependency or flag check. onAppExit walks the list backwards.
 */
package com.zalvolio.base.base.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import java.util.ServiceLoader

class AppLoadModuleProxy : AppLifeCycle() {
    /**
     * Service 加载器
     */
    private val mLoader = ServiceLoader.load(AppLifeCycle::class.java)

    /**
     * 排好序的加载器
     */
    private var mSortedLoaders = mLoader.sortedByDescending { it.priority() }

    /**
     * 检查依赖，优先初始化依赖模块
     * module: 0 attach，1 create，2 前台初始化，3 后台初始化
     */
    fun checkDependsLoaders(loader: AppLifeCycle, module: Int, block: (AppLifeCycle) -> Unit) {
        val depends = loader.dependsOnLoaders()
        val dependsLoaders = mutableListOf<AppLifeCycle>()
        depends.forEach { dep ->
            val list = mSortedLoaders.filter { it::class.java == dep }
            // Takes the first loaded instance of the dependency class. If no loaded module has
            // that class, list[0] throws IndexOutOfBoundsException.
            dependsLoaders.add(list[0])
        }
        dependsLoaders.forEach {
            val flag = when (module) {
                0 -> it.isAttached
                1 -> it.isCreated
                2 -> it.isInitFront
                3 -> it.isInitBack
                else -> false
            }
            if (!flag) {
                if (it.dependsOnLoaders().isEmpty()) {
                    block(it)
                } else {
                    // A dependency that has its own dependencies is handled depth-first, so the
                    // deepest modules run before it does.
                    checkDependsLoaders(it, module, block)
                    block(it)
                }
            }
        }
    }

    override fun onAttachBaseContext(context: Context) {
        // 这个方法在 BaseApplication attachBaseContext() 中被调用
        mSortedLoaders.forEach {
            if (!it.isAttached) {
                // Example: A (priority 10) depends on B (priority 0). A comes first in the list,
                // so B is attached here and flagged, and the loop skips B when it reaches it.
                checkDependsLoaders(it, 0) { dep ->
                    dep.onAttachBaseContext(context)
                    dep.isAttached = true
                }
                it.onAttachBaseContext(context)
                it.isAttached = true
            }
        }
    }

    override fun onCreate(application: Application) {
        mSortedLoaders.forEach {
            if (!it.isCreated) {
                checkDependsLoaders(it, 1) { dep ->
                    dep.onCreate(application)
                    dep.isCreated = true
                }
                it.onCreate(application)
                it.isCreated = true
            }
        }
    }

    override fun initByBackstage() {
        mSortedLoaders.forEach {
            if (!it.isInitBack) {
                checkDependsLoaders(it, 3) { dep ->
                    dep.initByBackstage()
                    dep.isInitBack = true
                }
                it.initByBackstage()
                it.isInitBack = true
            }
        }
    }

    override fun initByFrontDesk(): List<() -> String> {
        // Front-desk modules only return init actions and none of them run here. A dependency's
        // actions are placed before the actions of the module that needs it.
        val initActions = mutableListOf<() -> String>()
        mSortedLoaders.forEach {
            if (!it.isInitFront) {
                checkDependsLoaders(it, 2) { dep ->
                    initActions.addAll(dep.initByFrontDesk())
                    dep.isInitFront = true
                }
                initActions.addAll(it.initByFrontDesk())
                it.isInitFront = true
            }
        }
        return initActions
    }

    /**
     * 这个方法会被 BaseApplication.onLowMemory() 调用
     */
    override fun onLowMemory() {
        mSortedLoaders.forEach {
            it.onLowMemory()
        }
    }

    /**
     * 这个方法会被 BaseApplication. onTrimMemory() 调用
     */
    override fun onTrimMemory(level: Int) {
        mSortedLoaders.forEach {
            it.onTrimMemory(level)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        mSortedLoaders.forEach {
            it.onConfigurationChanged(newConfig)
        }
    }

    /**
     * 这个方法会被 BaseApplication.ON_START 调用
     */
    override fun onForeground() {
        mSortedLoaders.forEach {
            it.onForeground()
        }
    }

    /**
     * 这个方法会被 BaseApplication.ON_STOP 调用
     */
    override fun onBackground() {
        mSortedLoaders.forEach {
            it.onBackground()
        }
    }

    /**
     * 这个方法会被 BaseApplication.ON_DESTROY 调用
     */
    override fun onAppExit() {
        // Reversing the list makes the highest-priority module exit last.
        mSortedLoaders.reversed().forEach {
            //逆向执行
            it.onAppExit()
        }
    }
}
