/*
 * Maps rows of the SQLite table track_outline_learn to Setting objects through Room. The
 * constructor builds three statement adapters on the shared RoomDatabase, and each write method
 * runs one adapter call inside its own transaction. The two read methods acquire a pooled
 * RoomSQLiteQuery and run it with DBUtil.query. They copy each column into a Setting by column
 * name, then close the cursor and release the query in finally. Columns pair with properties in
 * one fixed order: id/timestamp, alubmid/key, trackid/value, date/label, learnlen/level,
 * learnposition/rank, descTime/tag, title/extra, url/code.
 */
package app.learn.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OutlineLearnDaoImpl implements SettingDao {
  // Shared handle: every method asserts, begins and ends transactions or runs queries on it, and
  // the adapters compile their statements against it.
  public final RoomDatabase database;

  // Compiled once from createQuery and reused on each call; updateSetting is the only caller.
  public final EntityInsertionAdapter<Setting> insertionAdapter;

  // Matches rows by id alone; insertSettings is the only caller.
  public final EntityDeletionOrUpdateAdapter<Setting> deletionAdapter;

  // Rewrites every column of the row matched by id; deleteSetting is the only caller.
  public final EntityDeletionOrUpdateAdapter<Setting> updateAdapter;

  public OutlineLearnDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Setting>(database) {
      @Override
      public String createQuery() {
        // Because of OR IGNORE, inserting a Setting whose id is already stored changes nothing and
        // raises no error. The nine placeholders follow the column list, so bind must fill 1 to 9
        // in the same order.
        return "INSERT OR IGNORE INTO `track_outline_learn` (`id`,`alubmid`,`trackid`,`date`,`learnlen`,`learnposition`,`descTime`,`title`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Setting entity) {
        // The id comes from the primitive timestamp and is always bound. Each String property is
        // bound as SQL NULL when null, since bindString is not given null.
        statement.bindLong(1, entity.getTimestamp());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLabel());
        }
        // level and rank are primitive ints, so they need no null check and are widened to long.
        statement.bindLong(5, entity.getLevel());
        statement.bindLong(6, entity.getRank());
        if (entity.getTag() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTag());
        }
        if (entity.getExtra() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExtra());
        }
        if (entity.getCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCode());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Setting>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `track_outline_learn` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Setting entity) {
        // Every other field of the entity is ignored, so any Setting carrying the right timestamp
        // removes that row.
        statement.bindLong(1, entity.getTimestamp());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Setting>(database) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine for SET and a tenth for WHERE. With OR REPLACE, a uniqueness
        // conflict during the update removes the conflicting row instead of failing.
        return "UPDATE OR REPLACE `track_outline_learn` SET `id` = ?,`alubmid` = ?,`trackid` = ?,`date` = ?,`learnlen` = ?,`learnposition` = ?,`descTime` = ?,`title` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Setting entity) {
        statement.bindLong(1, entity.getTimestamp());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLabel());
        }
        statement.bindLong(5, entity.getLevel());
        statement.bindLong(6, entity.getRank());
        if (entity.getTag() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTag());
        }
        if (entity.getExtra() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExtra());
        }
        if (entity.getCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCode());
        }
        // Placeholder 10 repeats the timestamp bound at placeholder 1, so the row is found by its
        // own id and the id never changes through this statement.
        statement.bindLong(10, entity.getTimestamp());
      }
    };
  }

  @Override
  public void updateSetting(final Setting setting) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // With the INSERT OR IGNORE query, a setting whose id is already stored leaves the stored
      // row as it was.
      insertionAdapter.insert(setting);
      // setTransactionSuccessful() must stay the last call in the try, so it is reached only after
      // the adapter call returns without throwing. endTransaction() in finally runs on both paths.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertSettings(final List<Setting> settings) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element inside this one transaction, so either
      // every matching row goes or, on an exception, none does. An empty list deletes nothing.
      deletionAdapter.handleMultiple(settings);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Setting findSetting(String chapter, String alubm) {
    // Placeholder 1 tests trackid and placeholder 2 tests date.
    final String _sql = "SELECT * FROM track_outline_learn where trackid = ? and date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The second parameter, alubm, fills placeholder 1 (trackid), and the first, chapter, fills
    // placeholder 2 (date). A null argument binds NULL, and "= NULL" is never true in SQL, so the
    // query then finds no row and null is returned.
    if (alubm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alubm);
    }
    _argIndex = 2;
    if (chapter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapter);
    }
    database.assertNotSuspendingTransaction();
    Setting _result = null;
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by name because SELECT * returns columns in table order.
      // getColumnIndexOrThrow throws if a column is absent, before any row is read.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "alubmid");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trackid");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "learnlen");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "learnposition");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "descTime");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Only the first row is read. Without ORDER BY, which of several matches comes first is not
      // fixed, and no match leaves _result null.
      if(_cursor.moveToFirst()) {
        _result = new Setting();
        final long _tmpTimestamp;
        // id, learnlen and learnposition are read into primitives without null checks, while the
        // string columns keep SQL NULL as Java null.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _result.setRank(_tmpRank);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmpTag);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
      }
    } finally {
      // Runs on success and on exceptions. The query object goes back to Room's pool here, so
      // _statement must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public List<Setting> getAllSettings() {
    // No WHERE and no ORDER BY, so this reads every row in whatever order SQLite yields.
    final String _sql = "SELECT * FROM track_outline_learn";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "alubmid");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trackid");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "learnlen");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "learnposition");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "descTime");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Sized to the row count up front. An empty table gives an empty list, never null.
      final List<Setting> _result = new ArrayList<Setting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Setting _item;
        _item = new Setting();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item.setExtra(_tmpExtra);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        // Each row gets a new Setting, so the list elements share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSetting(final Setting setting) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle runs the UPDATE OR REPLACE keyed on this setting's id. If no row has that id,
      // nothing changes.
      updateAdapter.handle(setting);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns an empty list because every mapped field is a long, int or String, so no TypeConverter
  // is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
