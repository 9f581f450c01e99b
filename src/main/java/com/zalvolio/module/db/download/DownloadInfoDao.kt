/*
 * Room access to download_info rows: insert, update, list all, and delete by id or by status.
 */
package com.zalvolio.module.db.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DownloadInfoDao {
    /**
     * REPLACE overwrites any row with the same id and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: DownloadInfo):Long

    @Update
    fun update(info: DownloadInfo)

    @Query("select * from download_info")
    fun queryAll(): List<DownloadInfo>

    @Query("delete from download_info where id = :id")
    fun delete(id: Long)

    @Query("delete from download_info where download_status = :downloadStatus")
    fun deleteDownloadInfoByStatus(downloadStatus: Int)

}
