/*
 * Room implementation behind FileManagerDatabase. createOpenHelper sets up a version-1
 * RoomOpenHelper whose delegate creates, drops and reports the three tables and writes the
 * identity hash. When the database opens, onOpen keeps the open database and starts the
 * invalidation tracker, which watches the same three tables. The three DAO getters share one lock
 * on this instance and each creates its implementation on first use, passing this database to it.
 */
package com.zalvolio.module.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalvolio.module.db.album.AlbumInfoDao;
import com.zalvolio.module.db.album.AlbumInfoDao_Impl;
import com.zalvolio.module.db.clip.ClipImageInfoDao;
import com.zalvolio.module.db.clip.ClipImageInfoDao_Impl;
import com.zalvolio.module.db.download.DownloadInfoDao;
import com.zalvolio.module.db.download.DownloadInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for fm.db (version 1): the album_info, file_info and download_info tables. Each
 * DAO is created on first use and kept for the life of the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileManagerDatabase_Impl extends FileManagerDatabase {
  // volatile, so a DAO assigned inside the lock is seen fully built by threads that take the
  // lock-free path.
  private volatile AlbumInfoDao _albumInfoDao;

  private volatile ClipImageInfoDao _clipImageInfoDao;

  private volatile DownloadInfoDao _downloadInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version that the open helper compares the stored
    // database against.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These column lists must match the entity classes. For example, the columns of file_info
        // are exactly the ones ClipImageInfo declares.
        db.execSQL("CREATE TABLE IF NOT EXISTS `album_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storage_timestamp` INTEGER NOT NULL, `file_name` TEXT, `file_show_name` TEXT, `file_path` TEXT, `file_type` INTEGER NOT NULL, `user_id` TEXT, `video_cover_path` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clip_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `dev_id` TEXT, `channel_index` INTEGER NOT NULL, `stream_type` INTEGER NOT NULL, `file_path` TEXT)");
        // dev_id, user_id, ch_name and video_cover_path are NOT NULL, so inserting a row with null
        // in any of them fails, while task_name and extends may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_status` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `dev_id` TEXT NOT NULL, `ch_index` INTEGER NOT NULL, `stream_type` INTEGER NOT NULL, `record_type` INTEGER NOT NULL, `record_start_time` INTEGER NOT NULL, `record_end_time` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `ch_name` TEXT NOT NULL, `video_cover_path` TEXT NOT NULL, `task_name` TEXT, `task_create_time` INTEGER NOT NULL, `download_type` INTEGER NOT NULL, `extends` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at a single row. The hash it stores is the
        // same string passed below as both identity hash and legacy hash, so Room's check of the
        // stored hash succeeds on a file created by this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fm_db_v1_album_info_file_info_download_info')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the app tables are dropped, and room_master_table stays. Each registered callback
        // is then told that a destructive migration has happened.
        db.execSQL("DROP TABLE IF EXISTS `album_info`");
        db.execSQL("DROP TABLE IF EXISTS `file_info`");
        db.execSQL("DROP TABLE IF EXISTS `download_info`");
        // mCallbacks is copied to a local first, so the null check and the loop both use the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Only notifies the callbacks, because the tables themselves are created in
        // createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and the callbacks run, so both see the open database
        // through this instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Version 1 is the only schema there has been, so there is no migration to check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fm_db_v1_album_info_file_info_download_info", "fm_db_v1_album_info_file_info_download_info");
    // The helper opens the file named config.name with the RoomOpenHelper above as its callback.
    // The factory in config decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and only the three base
    // tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "album_info", "file_info", "download_info");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls all three back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `album_info`");
      _db.execSQL("DELETE FROM `file_info`");
      _db.execSQL("DELETE FROM `download_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it also runs after a rollback. The FULL checkpoint writes the WAL back
      // into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so the step is skipped while a caller's own
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check them against the converters given to the database builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlbumInfoDao.class, AlbumInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClipImageInfoDao.class, ClipImageInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadInfoDao.class, DownloadInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations, so both results are empty
    // collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AlbumInfoDao getAlbumInfoDao() {
    // Fast path that returns without locking once the DAO exists.
    if (_albumInfoDao != null) {
      return _albumInfoDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create only one
        // AlbumInfoDao_Impl.
        if(_albumInfoDao == null) {
          _albumInfoDao = new AlbumInfoDao_Impl(this);
        }
        return _albumInfoDao;
      }
    }
  }

  @Override
  public ClipImageInfoDao getClipImageInfoDao() {
    if (_clipImageInfoDao != null) {
      return _clipImageInfoDao;
    } else {
      synchronized(this) {
        // Uses the same double-checked creation as getAlbumInfoDao.
        if(_clipImageInfoDao == null) {
          _clipImageInfoDao = new ClipImageInfoDao_Impl(this);
        }
        return _clipImageInfoDao;
      }
    }
  }

  @Override
  public DownloadInfoDao getDownloadInfoDao() {
    if (_downloadInfoDao != null) {
      return _downloadInfoDao;
    } else {
      synchronized(this) {
        // Uses the same double-checked creation as getAlbumInfoDao.
        if(_downloadInfoDao == null) {
          _downloadInfoDao = new DownloadInfoDao_Impl(this);
        }
        return _downloadInfoDao;
      }
    }
  }
}
