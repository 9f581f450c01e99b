/*
 * Builds one Room database lazily from the settings returned by dbInitializer. dbInstance checks
 * that an initializer is set and then touches Single. The object initialisation of Single runs the
 * builder once, enabling main-thread queries when the initializer asks for it.
 */
package com.zalvolio.common.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * 数据库的创建辅助类
 */
abstract class CloudVMSDB : RoomDatabase() {

    companion object {
        var dbInitializer: DBInitializer? = object : DBInitializer {
            override fun fetchClazz(): Class<out RoomDatabase> = CloudVMSDB::class.java

            override fun fetchDBName(): String = "CloudVMS.db"

            override fun fetchContext(): Context {
                TODO("Not yet implemented")
            }

            override fun allowMainThreadQueries(): Boolean = true
        }

        /**
         * Replacing dbInitializer before the first access changes what Single builds. After that,
         * the database it built stays fixed.
         */
        val dbInstance by lazy {
            if (dbInitializer == null) throw RuntimeException("You must init dbInitializer")
            Single.single
        }
    }

    /**
     * 单例数据库
     */
    private object Single {
        val single: RoomDatabase = dbInitializer!!.run {
            fetchContext().run {
                val builder = Room.databaseBuilder(this, fetchClazz(), fetchDBName())
                if (dbInitializer!!.allowMainThreadQueries()) {
                    builder.allowMainThreadQueries()
                }
                builder.build()
            }
        }
    }
}
