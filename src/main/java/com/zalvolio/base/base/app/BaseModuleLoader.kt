/*
 * Registers, through AutoService, an app lifecycle hook for the base module. At creation it stores
 * the Application in a shared companion field and starts logging, crash handling and audio. It
 * also queues toast and router setup as a front-desk task whose lambda returns a status message.
 * getAppScope and that lambda both read the stored Application, so onCreate must run before either
 * of them. onAppExit stops logging, clears the field and ends the process.
 */
package com.zalvolio.base.base.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.alibaba.android.arouter.launcher.ARouter
import com.google.auto.service.AutoService
import com.sdk.crashsdk.JavaCrashHandler
import com.sdk.logsdk.TLog
import com.sdk.logsdk.TLogLevel
import com.zalvolio.base.utils.AudioUtils
import com.zalvolio.base.utils.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.system.exitProcess

@AutoService(AppLifeCycle::class)
class BaseModuleLoader : AppLifeCycle() {

    override fun priority() = 1

    companion object {
        var baseApp: Application? = null

        /**
         * Works only while the stored Application is a BaseApplication. Before onCreate or after
         * onAppExit the field is null, so this throws RuntimeException.
         */
        fun getAppScope(): CoroutineScope {
            if (baseApp is BaseApplication) {
                return (baseApp as BaseApplication).getAppMainScope()
            }
            throw RuntimeException("You need initialize baseApp first!")
        }
    }

    override fun initByFrontDesk(): MutableList<() -> String> {
        return mutableListOf(
                {
                    ToastUtils.init(baseApp)
                    ARouter.init(baseApp)
                    "ARouter， ToastUtils init Success!"
                }
        )
    }

    override fun initByBackstage() {
    }

    override fun onCreate(application: Application) {
        baseApp = application
        initTLog(application)
        JavaCrashHandler.init(application)
        AudioUtils.initAudio(application)
        TLog.e("BaseModuleLoader", "BaseModuleLoader --> onCreate")
    }

    override fun onAttachBaseContext(context: Context) {

    }

    override fun onForeground() {

    }

    override fun onBackground() {

    }

    /**
     * Starts at level D and sets D again whenever the analysis listener reports true.
     */
    fun initTLog(application: Application) {
        TLog.init(application)
        TLog.start()
        TLog.setLevel(TLogLevel.D)
        TLog.setLogAnalysisListener {
            if (it) {
                TLog.setLevel(TLogLevel.D)
            }
        }
    }

    fun tLogRecycle() {
        TLog.stop()
        TLog.quit()
    }

    /**
     * exitProcess(0) ends the process, so clearing baseApp must come before it.
     */
    override fun onAppExit() {
        tLogRecycle()
        baseApp = null
        exitProcess(0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

}
