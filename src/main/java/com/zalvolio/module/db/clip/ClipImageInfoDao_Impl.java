/*
 * Records clip image files in the file_info table through Room. insert writes one ClipImageInfo in
 * its own transaction, queryClipImageInfo returns rows that match clip time, device id, channel
 * index and stream type together, and the two end-time methods list or delete rows whose end_time
 * falls before a cutoff. The constructor compiles the insert adapter and the delete statement
 * against the given RoomDatabase, which every method then uses. Writes mark their transaction
 * successful only after the statement runs and end it in finally, so a failure rolls back.
 */
package com.zalvolio.module.db.clip;

import android.database.Cursor;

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

/**
 * Room DAO over the file_info table. Its compiled statements are built once here and shared by
 * every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class ClipImageInfoDao_Impl implements ClipImageInfoDao {
  // The database that every method opens transactions and cursors on, and that the adapter and
  // delete statement are compiled against.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ClipImageInfo> __insertionAdapterOfClipImageInfo;

  // Compiled delete that deleteCacheByEndTime borrows with acquire and returns with release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteCacheByEndTime;

  public ClipImageInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClipImageInfo = new EntityInsertionAdapter<ClipImageInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks the id. For example, inserting id 0
        // returns a fresh id, while id 12 is stored as 12. OR IGNORE keeps the existing row on a
        // key clash, and insert then returns -1.
        return "INSERT OR IGNORE INTO `file_info` (`id`,`clip_time`,`end_time`,`dev_id`,`channel_index`,`stream_type`,`file_path`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClipImageInfo value) {
        // Bind positions 1 to 7 follow the column list in createQuery; changing one side only
        // would shift values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getClipTime());
        // The entity's create time is what gets stored in end_time, so the end-time query and
        // delete compare against this value.
        stmt.bindLong(3, value.getCreateTime());
        if (value.getDevId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDevId());
        }
        // Channel index and stream type are ints widened to long for binding.
        stmt.bindLong(5, value.getChannelIndex());
        stmt.bindLong(6, value.getStreamType());
        if (value.getFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilePath());
        }
      }
    };
    this.__preparedStmtOfDeleteCacheByEndTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from file_info where end_time < ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ClipImageInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ignored clash still counts as success and commits; the caller has to check for -1 to
      // notice that nothing was written.
      long _result = __insertionAdapterOfClipImageInfo.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The cutoff is exclusive. An endTime of 1000 removes rows with end_time 999 and every
  // earlier one, and keeps 1000 and later.
  @Override
  public void deleteCacheByEndTime(final long endTime) {
    __db.assertNotSuspendingTransaction();
    // The cutoff is bound before the transaction opens; the release in finally hands the statement
    // back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCacheByEndTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, endTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCacheByEndTime.release(_stmt);
    }
  }

  @Override
  public List<ClipImageInfo> queryClipImageInfo(final long clipTime, final String devId,
      final int channelIndex, final int streamType) {
    // Every condition is an equality, so all four arguments must match a row for it to be
    // returned.
    final String _sql = "select * from file_info where clip_time = ? and dev_id = ? and channel_index = ? and stream_type = ?";
    // The 4 is the placeholder count and must match the question marks in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clipTime);
    _argIndex = 2;
    // dev_id = NULL is never true in SQL, so a null devId always yields an empty list.
    if (devId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, channelIndex);
    _argIndex = 4;
    _statement.bindLong(_argIndex, streamType);
    // Room's guard that fails fast if this blocking call runs on a thread holding a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are found once by name before the loop; a missing column throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_time");
      // end_time is read into the create time field, the reverse of the mapping in bind.
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "dev_id");
      final int _cursorIndexOfChannelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_index");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final List<ClipImageInfo> _result = new ArrayList<ClipImageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClipImageInfo _item;
        _item = new ClipImageInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpClipTime;
        _tmpClipTime = _cursor.getLong(_cursorIndexOfClipTime);
        _item.setClipTime(_tmpClipTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpDevId;
        // isNull is checked so a stored NULL dev_id or file_path comes back as a Java null.
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        _item.setDevId(_tmpDevId);
        final int _tmpChannelIndex;
        // Numeric columns are read with no null check, unlike the string columns.
        _tmpChannelIndex = _cursor.getInt(_cursorIndexOfChannelIndex);
        _item.setChannelIndex(_tmpChannelIndex);
        final int _tmpStreamType;
        _tmpStreamType = _cursor.getInt(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, closing the cursor and returning the query object to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // This uses the same end_time < ? predicate as deleteCacheByEndTime. For the same endTime it
  // lists exactly the rows that delete would remove, provided nothing is written in between. The
  // rows come back unordered.
  @Override
  public List<ClipImageInfo> queryHistoryListByEndTime(final long endTime) {
    final String _sql = "select * from file_info where end_time < ?";
    // One placeholder, bound to the cutoff just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClipTime = CursorUtil.getColumnIndexOrThrow(_cursor, "clip_time");
      // Same name-based lookup and row mapping as queryClipImageInfo, including end_time feeding
      // the create time.
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "dev_id");
      final int _cursorIndexOfChannelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_index");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final List<ClipImageInfo> _result = new ArrayList<ClipImageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClipImageInfo _item;
        _item = new ClipImageInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpClipTime;
        _tmpClipTime = _cursor.getLong(_cursorIndexOfClipTime);
        _item.setClipTime(_tmpClipTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        _item.setDevId(_tmpDevId);
        final int _tmpChannelIndex;
        _tmpChannelIndex = _cursor.getInt(_cursorIndexOfChannelIndex);
        _item.setChannelIndex(_tmpChannelIndex);
        final int _tmpStreamType;
        _tmpStreamType = _cursor.getInt(_cursorIndexOfStreamType);
        _item.setStreamType(_tmpStreamType);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      // An empty match gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because none of these columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
