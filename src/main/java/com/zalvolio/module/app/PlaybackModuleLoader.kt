/*
 * Cleans up old clip image cache at startup. onCreate starts a background thread that reads the
 * clip rows whose end time is more than three days ago. It deletes those rows, then deletes each
 * row's file if it still exists. Every other lifecycle hook is empty.
 */
package com.zalvolio.module.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.google.auto.service.AutoService
import com.zalvolio.base.base.app.AppLifeCycle
import com.zalvolio.base.ext.app
import com.zalvolio.module.db.FileManagerDatabase
import java.io.File

/**
 * AutoService registers this class as an AppLifeCycle service provider, so it can be loaded
 * without a direct reference.
 */
@AutoService(AppLifeCycle::class)
class PlaybackModuleLoader : AppLifeCycle() {

    override fun initByFrontDesk(): MutableList<() -> String> {
        return ArrayList()
    }

    override fun initByBackstage() {
    }

    override fun onAttachBaseContext(context: Context) {
    }

    override fun onCreate(application: Application) {
        // Remove clip image cache entries and files older than three days
        Thread(Runnable {
            kotlin.run {
                val dao = FileManagerDatabase.getInstance(app).clipImageInfoDao
                // The cutoff is now minus 259,200,000 ms (1000 × 60 × 60 × 24 × 3). The product
                // fits in an Int and widens to Long in the subtraction.
                val date = System.currentTimeMillis() - (1000 * 60 * 60 * 24 * 3)
                // The rows are read before the delete so that their file paths are still available
                // after the rows are removed.
                val clipImageInfoList = dao.queryHistoryListByEndTime(date)
                if (clipImageInfoList.isNotEmpty()) {
                    dao.deleteCacheByEndTime(date)
                    clipImageInfoList.forEach {
                        // A row with a null filePath has no file to remove and is skipped.
                        it.filePath?.let { path ->
                            val file = File(path)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }
            }
        }).start()
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onForeground() {
    }

    override fun onBackground() {
    }

    override fun onAppExit() {
    }
}
