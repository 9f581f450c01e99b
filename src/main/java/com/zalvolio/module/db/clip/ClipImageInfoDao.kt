/*
 * Room queries on the file_info table that stores ClipImageInfo rows.
 */
package com.zalvolio.module.db.clip

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ClipImageInfoDao {
    /**
     * With IGNORE, a row that conflicts with an existing one is skipped, and the call returns -1
     * instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(info: ClipImageInfo):Long

    @Query("select * from file_info where clip_time = :clipTime and dev_id = :devId and channel_index = :channelIndex and stream_type = :streamType")
    fun queryClipImageInfo(clipTime: Long, devId: String, channelIndex: Int, streamType: Int): List<ClipImageInfo>

    /**
     * Paired with deleteCacheByEndTime using one cutoff, so the files found here match the rows
     * that get deleted.
     */
    @Query("select * from file_info where end_time < :endTime")
    fun queryHistoryListByEndTime(endTime:Long) : List<ClipImageInfo>

    @Query("delete from file_info where end_time < :endTime")
    fun deleteCacheByEndTime(endTime:Long)
}
