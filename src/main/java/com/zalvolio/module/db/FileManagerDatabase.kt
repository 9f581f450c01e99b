/*
 * Defines the Room database file fm.db, which holds the album, clip image and download tables. It
 * hands out one shared instance through which the DAOs are reached.
 */
package com.zalvolio.module.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalvolio.module.db.album.AlbumInfo
import com.zalvolio.module.db.album.AlbumInfoDao
import com.zalvolio.module.db.clip.ClipImageInfo
import com.zalvolio.module.db.clip.ClipImageInfoDao
import com.zalvolio.module.db.download.DownloadInfo
import com.zalvolio.module.db.download.DownloadInfoDao

@Database(
    entities = [AlbumInfo::class, ClipImageInfo::class, DownloadInfo::class],
    version = 1,
    exportSchema = false
)
abstract class FileManagerDatabase : RoomDatabase() {

    abstract val albumInfoDao: AlbumInfoDao
    abstract val clipImageInfoDao: ClipImageInfoDao
    abstract val downloadInfoDao: DownloadInfoDao

    companion object {
        private var instance: FileManagerDatabase? = null

        /**
         * Synchronized so that concurrent first calls build only one database; later calls return
         * the cached instance. Using the application context keeps the singleton from holding an
         * Activity, and main-thread queries are allowed on every DAO.
         */
        @Synchronized
        fun getInstance(context: Context): FileManagerDatabase {
            return instance ?: Room.databaseBuilder(
                context.applicationContext,
                FileManagerDatabase::class.java,
                "fm.db"
            )
                .allowMainThreadQueries()
                .build()
                .apply {
                    instance = this
                }
        }
    }
}
