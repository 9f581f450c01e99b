/*
 * Keeps album entries in the album_info table through Room. insert writes one AlbumInfo in its own
 * transaction and returns the row id, delete removes rows by matching stored paths against a given
 * path, and queryAll maps every row back into a fresh AlbumInfo. The constructor builds the insert
 * adapter and the shared delete statement against the RoomDatabase that each method then uses.
 * Each write opens a transaction, marks it successful only after the statement runs, and ends it
 * in finally, so an exception leaves it unmarked and rolled back.
 */
package com.zalvolio.module.db.album;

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
 * Room DAO over the album_info table. The insert adapter and the delete statement are compiled once
 * per instance and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation", "CanBeFinal"})
public final class AlbumInfoDao_Impl implements AlbumInfoDao {
  // The database every method opens transactions and cursors on; the adapter and shared statement
  // are compiled against it too.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AlbumInfo> __insertionAdapterOfAlbumInfo;

  // Compiled delete statement that each delete call borrows with acquire and hands back with
  // release.
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public AlbumInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumInfo = new EntityInsertionAdapter<AlbumInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks the id. For example, id 0 gets a fresh
        // id back from insert, while id 7 is stored as 7. OR REPLACE overwrites a row with the
        // same id.
        return "INSERT OR REPLACE INTO `album_info` (`id`,`storage_timestamp`,`file_name`,`file_show_name`,`file_path`,`file_type`,`video_cover_path`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumInfo value) {
        // Bind positions 1 to 8 must follow the column list in createQuery; moving a field on one
        // side only would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStorageTimestamp());
        // Nullable strings are bound with bindNull explicitly rather than passing null to
        // bindString.
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        if (value.getFileShowName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileShowName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.getFileType());
        if (value.getVideoCoverPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoCoverPath());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The argument is the text searched and file_path is the pattern. For example, an argument
        // of /a/b/c.jpg deletes rows whose file_path is /a/b or c.jpg. A row with a NULL file_path
        // gives a NULL pattern and is never matched, and any % or _ inside a stored file_path acts
        // as a wildcard.
        String _query = "delete from album_info where ? like '%'||file_path||'%'";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AlbumInfo album) {
    // Room's guard that fails fast if this blocking call runs on a thread holding a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAlbumInfo.insertAndReturnId(album);
      // If the insert throws, this line is skipped, so endTransaction in finally rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose file_path occurs inside the given path. A null path binds NULL, and
  // NULL like ... is never true in SQL, so delete(null) removes nothing.
  @Override
  public void delete(final String filePath) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts; the release in finally returns it for
    // the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // No ORDER BY, so rows come back in no fixed order. An empty table gives an empty list, not
  // null.
  @Override
  public List<AlbumInfo> queryAll() {
    final String _sql = "select * from album_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStorageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_timestamp");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfFileShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_show_name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
      final int _cursorIndexOfVideoCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_cover_path");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final List<AlbumInfo> _result = new ArrayList<AlbumInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumInfo _item;
        _item = new AlbumInfo();
        final long _tmpId;
        // The long and int columns are read without a null check, unlike the string columns below.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpStorageTimestamp;
        _tmpStorageTimestamp = _cursor.getLong(_cursorIndexOfStorageTimestamp);
        _item.setStorageTimestamp(_tmpStorageTimestamp);
        final String _tmpFileName;
        // isNull is checked first so a stored NULL becomes a Java null rather than a string.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileShowName;
        if (_cursor.isNull(_cursorIndexOfFileShowName)) {
          _tmpFileShowName = null;
        } else {
          _tmpFileShowName = _cursor.getString(_cursorIndexOfFileShowName);
        }
        _item.setFileShowName(_tmpFileShowName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final String _tmpVideoCoverPath;
        if (_cursor.isNull(_cursorIndexOfVideoCoverPath)) {
          _tmpVideoCoverPath = null;
        } else {
          _tmpVideoCoverPath = _cursor.getString(_cursorIndexOfVideoCoverPath);
        }
        _item.setVideoCoverPath(_tmpVideoCoverPath);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, closing the cursor and returning the query object to
      // Room.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because no column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
