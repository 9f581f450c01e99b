/*
 * Room queries for the album_info table.
 */
package com.zalvolio.module.db.album

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AlbumInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: AlbumInfo): Long

    @Query("select * from album_info")
    fun queryAll(): List<AlbumInfo>

    /**
     * Deletes the rows whose file_path occurs inside the given path. For example, for /a/b/c.jpg,
     * a row storing b/c.jpg matches.
     */
    @Query("delete from album_info where :filePath like '%'||file_path||'%'")
    fun delete(filePath: String)

}
