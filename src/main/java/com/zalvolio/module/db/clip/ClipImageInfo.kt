/*
 * Room entity for the file_info table. Each row records one thumbnail's device id, channel index,
 * stream type and recording time, along with the path of its image file.
 */
package com.zalvolio.module.db.clip

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached playback thumbnail (clip image) on disk. createTime is stored as end_time, the
 * column the cache cleanup compares against.
 */
@Entity(tableName = "file_info")
class ClipImageInfo {
    /**
     * With autoGenerate set, an id of 0 on insert lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /** 截图对应的录像时间 */
    @ColumnInfo(name = "clip_time")
    var clipTime: Long = 0

    /** 缓存时间 */
    @ColumnInfo(name = "end_time")
    var createTime: Long = 0

    @ColumnInfo(name = "dev_id")
    var devId: String? = null

    @ColumnInfo(name = "channel_index")
    var channelIndex: Int = 0

    @ColumnInfo(name = "stream_type")
    var streamType: Int = 0

    @ColumnInfo(name = "file_path")
    var filePath: String? = null
}
