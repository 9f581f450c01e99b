/*
 * Builds one Room database over LogInfo and hands it out through a synchronized, lazily filled
 * getter.
 */
package com.sdk.bugreport.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [LogInfo::class], version = 1)
abstract class LogInfoDatabase: RoomDatabase() {

    abstract fun getLogInfoDao(): LogInfoDao

    companion object {
        private const val DB_NAME = "log_info.db"
        private var instance: LogInfoDatabase? = null

        @Synchronized
        fun getInstance(context: Context): LogInfoDatabase {
            // Later calls return the cached instance, so the context passed on those calls is
            // ignored.
            instance?.let { return it }
            // The application context keeps the cached database from holding an Activity.
            // Main-thread queries are allowed, so the DAO may be called from the UI thread without
            // Room throwing.
            return Room.databaseBuilder(context.applicationContext, LogInfoDatabase::class.java, DB_NAME)
                    .allowMainThreadQueries()
                    .build().apply {
                        instance = this
                    }
        }
    }
}
