/*
 * Application base class that drives the module proxy through the process lifecycle and owns an
 * app-wide ViewModelStore and a main-thread coroutine scope. attachBaseContext passes on to the
 * modules in every process, but onCreate continues only in the main process. There it creates the
 * scope, registers the activity and process lifecycle observers, runs the modules' onCreate and
 * then calls initDepends. Process ON_START and ON_STOP become onForeground and onBackground. A
 * memory trim at the moderate level or worse cancels the scope, and onForeground or
 * getActiveMainScope builds a new one.
 */
package com.zalvolio.base.base.app

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication

import com.zalvolio.base.base.activity.ActivityLifecycleImpl
import com.zalvolio.base.utils.ActivityStackManager
import com.zalvolio.base.utils.AppUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * des :Application基类
 */
open class BaseApplication : MultiDexApplication(), ActivityStackManager.Callback, LifecycleEventObserver, ViewModelStoreOwner {
    /**
     * This is set only in the main process's onCreate. onTrimMemory checks isInitialized because
     * other processes never set it.
     */
    private lateinit var mCoroutineScope: CoroutineScope

    //本项目需要使用的第三方模块proxy
    val mLoadModuleProxy by lazy(LazyThreadSafetyMode.NONE) {AppLoadModuleProxy()}

    //进行初始化
    fun initDepends(){
       // Background init runs on Dispatchers.Default at the same time as the front-desk actions
       // below, so no order is kept between the two phases. Cancelling the scope also cancels this
       // job.
       mCoroutineScope.launch(Dispatchers.Default) {
          mLoadModuleProxy.initByBackstage()
       }
        val start = System.currentTimeMillis()
        // Front-desk actions run one by one on the calling thread. Each returns a label that is
        // logged with its own duration, and delta measures the whole loop.
        mLoadModuleProxy.initByFrontDesk().forEach {
            val s = System.currentTimeMillis()
            val result = it()
            val now = System.currentTimeMillis()
            Log.d("BaseApplication", "initDepends: $result : ${now - s} ms")
        }
        val delta = System.currentTimeMillis() - start
        Log.d("BaseApplication", "初始化完成 $delta ms")
    }

    val mAppViewModelStore by lazy(LazyThreadSafetyMode.NONE) { ViewModelStore() }
    /**
     * NewInstanceFactory builds ViewModels with their no-argument constructor and stores them in
     * mAppViewModelStore, so every caller gets the same app-wide instance for a given class.
     */
    val mAppViewModelProvider by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory.instance
        )
    }
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
    val appViewModelProvider: ViewModelProvider
        get() = mAppViewModelProvider

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        base?.run { mLoadModuleProxy.onAttachBaseContext(this) }
    }

    override fun onCreate() {
        super.onCreate()
        if (!AppUtils.isMainProcess(this)) return
        //协程
        mCoroutineScope = MainScope()
        //注册监听每个activity的生命周期,便于堆栈式管理
        registerActivityLifecycleCallbacks(ActivityLifecycleImpl())
        //activity管理器回调
        ActivityStackManager.setCallback(this)
        //应用生命周期回调
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@BaseApplication)
        //初始化proxy
        mLoadModuleProxy.onCreate(this)
        initDepends()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mLoadModuleProxy.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Log.d("BaseApplication", "APP onLowMemory...")
        this.mLoadModuleProxy.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.d("BaseApplication", "APP onTrimMemory..." + level)
        this.mLoadModuleProxy.onTrimMemory(level)
        // TRIM_MEMORY_MODERATE is 60, so level 80 (COMPLETE) cancels the scope while level 40
        // (BACKGROUND) does not.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE && this::mCoroutineScope.isInitialized) {
            this.mCoroutineScope.cancel("TRIM_MEMORY_MODERATE: mCoroutineScope cancelled by low memory!")
        }
    }

    override fun onAppExit() {
        this.mLoadModuleProxy.onAppExit()
        Log.d("BaseApplication", "APP 退出")
    }

    open fun onForeground() {
        Log.d("BaseApplication", "APP 前台")
        // A scope cancelled by onTrimMemory is replaced with a new one, but jobs launched in the
        // old scope are not restarted.
        if (!this.mCoroutineScope.isActive) {
            this.mCoroutineScope = MainScope()
            Log.d("BaseApplication", "APP 前台...重新启动全局任务 mCoroutineScope！")
        }
        this.mLoadModuleProxy.onForeground()
    }

    open fun onBackground() {
        Log.d("BaseApplication", "APP 后台")
        this.mLoadModuleProxy.onBackground()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onForeground()
            Lifecycle.Event.ON_STOP -> onBackground()
            Lifecycle.Event.ON_DESTROY -> {
                Log.d("BaseApplication", "APP ON_DESTROY")
                onAppExit()
            }
            else -> {}
        }
    }

    fun getActiveMainScope(): CoroutineScope {
        if (!mCoroutineScope.isActive) {
            this.mCoroutineScope = MainScope()
        }
        return this.mCoroutineScope
    }
}
