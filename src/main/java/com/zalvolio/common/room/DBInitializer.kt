package com.zalvolio.common.room

import android.content.Context
import androidx.room.RoomDatabase

/**
 * Supplies the class, file name, context and main-thread setting that CloudVMSDB reads when it
 * builds its Room database.
 */
interface DBInitializer {
    /**
     * 数据库类的类引用
     */
    fun fetchClazz(): Class<out RoomDatabase>

    /**
     * 数据库名字
     */
    fun fetchDBName(): String

    /**
     * 拿到context
     */
    fun fetchContext(): Context

    /**
     * 允许数据库主线程操作
     */
    fun allowMainThreadQueries(): Boolean

}
