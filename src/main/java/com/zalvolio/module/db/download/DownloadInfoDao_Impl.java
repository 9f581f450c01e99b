/*
 * Stores DownloadInfo objects as rows of the download_info table and reads them back, through
 * Room's SQLite support layer. The constructor builds four reusable statements on the shared
 * RoomDatabase: an insert-or-replace adapter, an update adapter keyed by id, and two delete
 * statements. Each write method first asserts it is not inside a suspending transaction, then
 * opens a transaction, runs its statement, marks it successful and ends it in finally. queryAll
 * reads every row through a cursor and builds one DownloadInfo per row. The bind code and the
 * cursor code both depend on the same sixteen columns.
 */
package com.zalvolio.module.db.download;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadInfoDao_Impl implements DownloadInfoDao {
    /**
     * Database that runs every statement and transaction here; the adapters and shared statements
     * below are created against it in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement; only insert uses it.
     */
    public final EntityInsertionAdapter<DownloadInfo> __insertionAdapterOfDownloadInfo;

    /**
     * Builds and binds the UPDATE statement matched on id; only update uses it.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadInfo> __updateAdapterOfDownloadInfo;

    /**
     * Delete-by-id statement that delete acquires, binds and releases on each call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Delete-by-status statement that deleteDownloadInfoByStatus acquires and releases on each
     * call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteDownloadInfoByStatus;

    public DownloadInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // bind fills the sixteen placeholders in the same order as the column list in createQuery.
        // Reordering either side without the other writes values into the wrong columns.
        this.__insertionAdapterOfDownloadInfo = new EntityInsertionAdapter<DownloadInfo>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is turned into NULL by nullif, so 0 is never written as a key. Any
                // other id is inserted as given, and OR REPLACE overwrites an existing row with
                // that id.
                return "INSERT OR REPLACE INTO `download_info` (`id`,`download_status`,`progress`,`dev_id`,`ch_index`,`stream_type`,`record_type`,`record_start_time`,`record_end_time`,`user_id`,`ch_name`,`video_cover_path`,`task_name`,`task_create_time`,`download_type`,`extends`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDownloadStatus());
                stmt.bindLong(3, value.getProgress());
                // Each nullable text field is tested first and gets an explicit bindNull, so
                // bindString only ever receives non-null text.
                if (value.getDevId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDevId());
                }
                stmt.bindLong(5, value.getChIndex());
                stmt.bindLong(6, value.getStreamType());
                stmt.bindLong(7, value.getRecordType());
                stmt.bindLong(8, value.getRecordStartTime());
                stmt.bindLong(9, value.getRecordEndTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUserId());
                }
                if (value.getChlName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getChlName());
                }
                if (value.getVideoCoverPath() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getVideoCoverPath());
                }
                if (value.getTaskName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTaskName());
                }
                // task_create_time is bound as a long, and queryAll reads it back with getLong.
                stmt.bindLong(14, value.getTaskCreateTime());
                stmt.bindLong(15, value.getDownloadType());
                if (value.getExtends_() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getExtends_());
                }
            }
        };
        // UPDATE OR ABORT makes SQLite abort the statement on a constraint conflict rather than
        // replace rows. The WHERE clause matches on id, so an object whose id has no row changes
        // nothing.
        this.__updateAdapterOfDownloadInfo = new EntityDeletionOrUpdateAdapter<DownloadInfo>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `download_info` SET `id` = ?,`download_status` = ?,`progress` = ?,`dev_id` = ?,`ch_index` = ?,`stream_type` = ?,`record_type` = ?,`record_start_time` = ?,`record_end_time` = ?,`user_id` = ?,`ch_name` = ?,`video_cover_path` = ?,`task_name` = ?,`task_create_time` = ?,`download_type` = ?,`extends` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
                // The id is bound twice, at 1 for SET and at 17 for WHERE. Both come from getId,
                // so an update never moves a row to another id.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDownloadStatus());
                stmt.bindLong(3, value.getProgress());
                if (value.getDevId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDevId());
                }
                stmt.bindLong(5, value.getChIndex());
                stmt.bindLong(6, value.getStreamType());
                stmt.bindLong(7, value.getRecordType());
                stmt.bindLong(8, value.getRecordStartTime());
                stmt.bindLong(9, value.getRecordEndTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUserId());
                }
                if (value.getChlName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getChlName());
                }
                if (value.getVideoCoverPath() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getVideoCoverPath());
                }
                if (value.getTaskName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTaskName());
                }
                stmt.bindLong(14, value.getTaskCreateTime());
                stmt.bindLong(15, value.getDownloadType());
                if (value.getExtends_() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getExtends_());
                }
                stmt.bindLong(17, value.getId());
            }
        };
        // Deleting an id that has no row removes nothing and raises no error.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from download_info where id = ?";
                return _query;
            }
        };
        // Removes every row whose download_status equals the argument; zero, one or many rows may
        // match.
        this.__preparedStmtOfDeleteDownloadInfoByStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from download_info where download_status = ?";
                return _query;
            }
        };
    }

    /**
     * Returns the row id that insertAndReturnId reports for the written row. Because the statement
     * is OR REPLACE, inserting an object whose id already exists overwrites that row instead of
     * failing.
     */
    @Override
    public long insert(final DownloadInfo info) {
        // Guards against running this blocking write inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfDownloadInfo.insertAndReturnId(info);
            // Success is marked only after the insert returns. If the insert throws,
            // endTransaction in finally runs without it and the write is rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DownloadInfo info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the object and executes the update. The count of changed rows it
            // returns is dropped, so a caller cannot tell whether any row matched.
            __updateAdapterOfDownloadInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final long id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken from the pool and bound before the transaction opens. It
        // is released in finally after endTransaction, so it returns to the pool even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void deleteDownloadInfoByStatus(final int downloadStatus) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadInfoByStatus.acquire();
        int _argIndex = 1;
        // The int status is widened to long for bindLong, so every int value binds unchanged.
        _stmt.bindLong(_argIndex, downloadStatus);
        __db.beginTransaction();
        try {
            // The deleted row count from executeUpdateDelete is ignored; this method returns
            // nothing either way.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteDownloadInfoByStatus.release(_stmt);
        }
    }

    @Override
    public List<DownloadInfo> queryAll() {
        // No ORDER BY, so rows come back in no fixed order.
        final String _sql = "select * from download_info";
        // Acquired with 0 arguments because the SQL has no placeholders; released in the finally
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread. false means no copy of the cursor is made, and
        // null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
            // throws if the result has no column of that name, so the table must keep all sixteen
            // columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "dev_id");
            final int _cursorIndexOfChIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "ch_index");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
            final int _cursorIndexOfRecordStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_start_time");
            final int _cursorIndexOfRecordEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "record_end_time");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfChlName = CursorUtil.getColumnIndexOrThrow(_cursor, "ch_name");
            final int _cursorIndexOfVideoCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_cover_path");
            final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "task_name");
            final int _cursorIndexOfTaskCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "task_create_time");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
            final int _cursorIndexOfExtends = CursorUtil.getColumnIndexOrThrow(_cursor, "extends");
            // The list is sized from the cursor's row count. An empty table gives an empty list,
            // never null.
            final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadInfo _item;
                _item = new DownloadInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                _item.setDownloadStatus(_tmpDownloadStatus);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final String _tmpDevId;
                // Text columns are checked with isNull so a stored NULL becomes a Java null.
                // Numeric columns are read directly without that check.
                if (_cursor.isNull(_cursorIndexOfDevId)) {
                    _tmpDevId = null;
                } else {
                    _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                }
                _item.setDevId(_tmpDevId);
                final int _tmpChIndex;
                _tmpChIndex = _cursor.getInt(_cursorIndexOfChIndex);
                _item.setChIndex(_tmpChIndex);
                final int _tmpStreamType;
                _tmpStreamType = _cursor.getInt(_cursorIndexOfStreamType);
                _item.setStreamType(_tmpStreamType);
                final int _tmpRecordType;
                _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                _item.setRecordType(_tmpRecordType);
                final int _tmpRecordStartTime;
                _tmpRecordStartTime = _cursor.getInt(_cursorIndexOfRecordStartTime);
                _item.setRecordStartTime(_tmpRecordStartTime);
                final int _tmpRecordEndTime;
                _tmpRecordEndTime = _cursor.getInt(_cursorIndexOfRecordEndTime);
                _item.setRecordEndTime(_tmpRecordEndTime);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpChlName;
                if (_cursor.isNull(_cursorIndexOfChlName)) {
                    _tmpChlName = null;
                } else {
                    _tmpChlName = _cursor.getString(_cursorIndexOfChlName);
                }
                _item.setChlName(_tmpChlName);
                final String _tmpVideoCoverPath;
                if (_cursor.isNull(_cursorIndexOfVideoCoverPath)) {
                    _tmpVideoCoverPath = null;
                } else {
                    _tmpVideoCoverPath = _cursor.getString(_cursorIndexOfVideoCoverPath);
                }
                _item.setVideoCoverPath(_tmpVideoCoverPath);
                final String _tmpTaskName;
                if (_cursor.isNull(_cursorIndexOfTaskName)) {
                    _tmpTaskName = null;
                } else {
                    _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                }
                _item.setTaskName(_tmpTaskName);
                final long _tmpTaskCreateTime;
                _tmpTaskCreateTime = _cursor.getLong(_cursorIndexOfTaskCreateTime);
                _item.setTaskCreateTime(_tmpTaskCreateTime);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                _item.setDownloadType(_tmpDownloadType);
                final String _tmpExtends;
                if (_cursor.isNull(_cursorIndexOfExtends)) {
                    _tmpExtends = null;
                } else {
                    _tmpExtends = _cursor.getString(_cursorIndexOfExtends);
                }
                _item.setExtends_(_tmpExtends);
                // One new DownloadInfo is added per cursor row, so the list keeps the cursor's row
                // order, which is not fixed.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query statement in finally frees both even if
            // reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, meaning this DAO needs no Room type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
