package app.learn.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import r2.EntityDeletionOrUpdateAdapter;
import r2.EntityInsertionAdapter;
import r2.RoomDatabase;
import r2.z_2;

import t2.CursorUtil;
import t2.DBUtil;

import v2.SupportSQLiteStatement;

/**
 * Maps Setting to track_outline_learn: timestamp to id, key to alubmid, value to trackid, label to
 * date, level to learnlen, rank to learnposition, tag to descTime, extra to title, code to url.
 * Every adapter and cursor read uses this same pairing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OutlineLearnDaoImpl implements SettingDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Setting> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Setting> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<Setting> updateAdapter;

  public OutlineLearnDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Setting>(database) {
      @Override
      public String d() {
        // OR IGNORE skips a row that would break a uniqueness or primary key constraint, without
        // an error, and leaves the stored row unchanged.
        return "INSERT OR IGNORE INTO `track_outline_learn` (`id`,`alubmid`,`trackid`,`date`,`learnlen`,`learnposition`,`descTime`,`title`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(SupportSQLiteStatement statement, Setting entity) {
        // Placeholders 1 to 9 follow the column list in the SQL above, so reordering one side
        // means reordering the other.
        statement.I(1, entity.getTimestamp());
        // String fields take a separate branch for null. Timestamp, level and rank are bound with
        // no null check.
        if (entity.getKey() == null) {
          statement.w0(2);
        } else {
          statement.p(2, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.w0(3);
        } else {
          statement.p(3, entity.getValue());
        }
        if (entity.getLabel() == null) {
          statement.w0(4);
        } else {
          statement.p(4, entity.getLabel());
        }
        statement.I(5, entity.getLevel());
        statement.I(6, entity.getRank());
        if (entity.getTag() == null) {
          statement.w0(7);
        } else {
          statement.p(7, entity.getTag());
        }
        if (entity.getExtra() == null) {
          statement.w0(8);
        } else {
          statement.p(8, entity.getExtra());
        }
        if (entity.getCode() == null) {
          statement.w0(9);
        } else {
          statement.p(9, entity.getCode());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Setting>(database) {
      @Override
      public String d() {
        // Only the id is bound, so the other fields of the passed Setting play no part.
        return "DELETE FROM `track_outline_learn` WHERE `id` = ?";
      }

      @Override
      public void g(SupportSQLiteStatement statement, Setting entity) {
        statement.I(1, entity.getTimestamp());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Setting>(database) {
      @Override
      public String d() {
        // OR REPLACE: if the new id clashes with another row, that other row is removed before the
        // update goes ahead.
        return "UPDATE OR REPLACE `track_outline_learn` SET `id` = ?,`alubmid` = ?,`trackid` = ?,`date` = ?,`learnlen` = ?,`learnposition` = ?,`descTime` = ?,`title` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void g(SupportSQLiteStatement statement, Setting entity) {
        statement.I(1, entity.getTimestamp());
        if (entity.getKey() == null) {
          statement.w0(2);
        } else {
          statement.p(2, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.w0(3);
        } else {
          statement.p(3, entity.getValue());
        }
        if (entity.getLabel() == null) {
          statement.w0(4);
        } else {
          statement.p(4, entity.getLabel());
        }
        statement.I(5, entity.getLevel());
        statement.I(6, entity.getRank());
        if (entity.getTag() == null) {
          statement.w0(7);
        } else {
          statement.p(7, entity.getTag());
        }
        if (entity.getExtra() == null) {
          statement.w0(8);
        } else {
          statement.p(8, entity.getExtra());
        }
        if (entity.getCode() == null) {
          statement.w0(9);
        } else {
          statement.p(9, entity.getCode());
        }
        // Placeholder 10 is the WHERE id. It takes the same timestamp as placeholder 1, so this
        // statement never changes a row's id.
        statement.I(10, entity.getTimestamp());
      }
    };
  }

  // Runs the INSERT OR IGNORE adapter, so a Setting that conflicts with an existing row does not
  // overwrite it.
  @Override
  public void updateSetting(final Setting setting) {
    database.d();
    database.e();
    try {
      insertionAdapter.h(setting);
      // A() must stay the last call in the try, so it is reached only after the adapter call
      // returns without throwing. i() in finally runs on both paths.
      database.A();
    } finally {
      database.i();
    }
  }

  // Passes the whole list to the DELETE-by-id adapter, so rows are matched only by each Setting's
  // timestamp.
  @Override
  public void insertSettings(final List<Setting> settings) {
    database.d();
    database.e();
    try {
      deletionAdapter.i(settings);
      database.A();
    } finally {
      database.i();
    }
  }

  @Override
  public Setting findSetting(String chapter, String alubm) {
    final String _sql = "SELECT * FROM track_outline_learn where trackid = ? and date = ?";
    final z_2 _statement = z_2.f(_sql, 2);
    int _argIndex = 1;
    if (alubm == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.p(_argIndex, alubm);
    }
    _argIndex = 2;
    if (chapter == null) {
      _statement.w0(_argIndex);
    } else {
      _statement.p(_argIndex, chapter);
    }
    database.d();
    Setting _result = null;
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.d(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.d(_cursor, "alubmid");
      final int _cursorIndexOfValue = CursorUtil.d(_cursor, "trackid");
      final int _cursorIndexOfLabel = CursorUtil.d(_cursor, "date");
      final int _cursorIndexOfLevel = CursorUtil.d(_cursor, "learnlen");
      final int _cursorIndexOfRank = CursorUtil.d(_cursor, "learnposition");
      final int _cursorIndexOfTag = CursorUtil.d(_cursor, "descTime");
      final int _cursorIndexOfExtra = CursorUtil.d(_cursor, "title");
      final int _cursorIndexOfCode = CursorUtil.d(_cursor, "url");
      if(_cursor.moveToFirst()) {
        _result = new Setting();
        final long _tmpTimestamp;
        // id, learnlen and learnposition are read with no isNull check, unlike the string columns.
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
      // The cursor and statement are released in finally, even if reading the row throws.
      _cursor.close();
      _statement.q();
    }
    return _result;
  }

  @Override
  public List<Setting> getAllSettings() {
    final String _sql = "SELECT * FROM track_outline_learn";
    final z_2 _statement = z_2.f(_sql, 0);
    database.d();
    final Cursor _cursor = DBUtil.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.d(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.d(_cursor, "alubmid");
      final int _cursorIndexOfValue = CursorUtil.d(_cursor, "trackid");
      final int _cursorIndexOfLabel = CursorUtil.d(_cursor, "date");
      final int _cursorIndexOfLevel = CursorUtil.d(_cursor, "learnlen");
      final int _cursorIndexOfRank = CursorUtil.d(_cursor, "learnposition");
      final int _cursorIndexOfTag = CursorUtil.d(_cursor, "descTime");
      final int _cursorIndexOfExtra = CursorUtil.d(_cursor, "title");
      final int _cursorIndexOfCode = CursorUtil.d(_cursor, "url");
      // Presized to the row count, so the list doesn't grow while it is filled.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after the return above as well, so the cursor is always closed.
      _cursor.close();
      _statement.q();
    }
  }

  // Runs the UPDATE OR REPLACE adapter, so the row with this id is rewritten from setting's
  // fields, not removed. If no row has that id, nothing changes.
  @Override
  public void deleteSetting(final Setting setting) {
    database.d();
    database.e();
    try {
      updateAdapter.h(setting);
      database.A();
    } finally {
      database.i();
    }
  }

  // No type converters: every column is read with getLong, getInt or getString.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
