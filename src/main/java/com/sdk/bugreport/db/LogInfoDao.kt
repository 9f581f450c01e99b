/*
 * Room access to log_info. An insert whose id clashes with an existing row replaces that row. Both
 * queries return rows newest first by descending id, and the second returns only the top row, or
 * null when the table is empty.
 */
package com.sdk.bugreport.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LogInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(logInfo: LogInfo): Long

    @Query("select * from log_info order by id desc")
    fun queryAllLogInfo(): List<LogInfo>

    @Query("select * from log_info order by id desc limit 1")
    fun queryLastCrashInfo(): LogInfo?
}
