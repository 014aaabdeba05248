/*
 * Stores and reads download records in the `downloadinfo` table through Room. The constructor
 * builds three statement adapters once, for insert, delete and update, and shares them across
 * calls. Each adapter binds an entity's fields to SQL parameters in one fixed column order: id,
 * state, downloadSize, size, downloadUrl, downloadPath, fileName. Each write method wraps a single
 * adapter call in its own transaction on the shared `RoomDatabase`. `findRecord` runs a
 * parameterized select by id and maps the first row back into a new entity, or returns null when
 * no row matches.
 */
package app.learn.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import download.DownloadEntity;

public final class DownloadInfoDao_Impl implements RecordDao {
    public final RoomDatabase __db;

    /**
     * The insert statement uses INSERT OR IGNORE, so a record whose id clashes with an existing
     * row is skipped without an error, and the stored row stays unchanged.
     */
    public final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

    public final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

    public final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

    public DownloadInfoDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `downloadinfo` (`id`,`state`,`downloadSize`,`size`,`downloadUrl`,`downloadPath`,`fileName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                // Parameter indices 1 to 7 follow the column list in the INSERT text, so
                // reordering either one without the other stores values in the wrong columns.
                // Nullable fields bind SQL NULL, while state and the two sizes are always bound as
                // longs.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                stmt.bindLong(2, value.state);
                stmt.bindLong(3, value.downloadSize);
                stmt.bindLong(4, value.size);
                if (value.downloadUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.downloadUrl);
                }
                if (value.downloadPath == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.downloadPath);
                }
                if (value.fileName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.fileName);
                }
            }
        };
        // Only the id is bound, so no other field affects which row is deleted. A null id binds
        // NULL, and `id = NULL` is never true in SQL, so nothing is removed.
        this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `downloadinfo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
            }
        };
        this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is both set (parameter 1) and matched (parameter 8), so the row keeps its
                // id. OR REPLACE means a uniqueness conflict caused by the update deletes the
                // conflicting row instead of failing.
                return "UPDATE OR REPLACE `downloadinfo` SET `id` = ?,`state` = ?,`downloadSize` = ?,`size` = ?,`downloadUrl` = ?,`downloadPath` = ?,`fileName` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                stmt.bindLong(2, value.state);
                stmt.bindLong(3, value.downloadSize);
                stmt.bindLong(4, value.size);
                if (value.downloadUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.downloadUrl);
                }
                if (value.downloadPath == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.downloadPath);
                }
                if (value.fileName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.fileName);
                }
                // Parameter 8 feeds the WHERE clause; a null id here matches no row, so the update
                // changes nothing.
                if (value.id == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.id);
                }
            }
        };
    }

    @Override
    public int deleteRecord(final DownloadEntity downloadEntity) {
        // Removes the row with this record's id
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // `handle` returns the number of rows deleted: 0 when no row has this id, 1 when one
            // does.
            final int _total = __deletionAdapterOfDownloadEntity.handle(downloadEntity);
            // Without this call, `endTransaction` in the finally block rolls the work back. That
            // rollback is also what happens when `handle` throws.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DownloadEntity findRecord(final long id) {
        final String _sql = "select *from downloadinfo where `id`=?";
        // The query is taken from a shared pool with one argument slot and must be released
        // afterwards, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the table's column order does not matter. A
            // missing column throws here instead of returning wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final DownloadEntity _result;
            // Only the first row is read. For example, `findRecord(42)` with no row for id 42
            // skips the mapping and returns null.
            if (_cursor.moveToFirst()) {
                _result = new DownloadEntity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId);
                }
                // Only id and the three text columns are null-checked. State and both sizes are
                // read straight into primitives.
                _result.state = _cursor.getInt(_cursorIndexOfState);
                _result.downloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
                _result.size = _cursor.getLong(_cursorIndexOfSize);
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _result.downloadUrl = null;
                } else {
                    _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
                    _result.downloadPath = null;
                } else {
                    _result.downloadPath = _cursor.getString(_cursorIndexOfDownloadPath);
                }
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _result.fileName = null;
                } else {
                    _result.fileName = _cursor.getString(_cursorIndexOfFileName);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even when mapping
            // throws, so neither leaks.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int updateRecord(final DownloadEntity downloadEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count is the number of rows updated. It is 0 when the id is absent, because an
            // update never inserts a missing row.
            final int _total = __updateAdapterOfDownloadEntity.handle(downloadEntity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertRecord(final DownloadEntity downloadEntity) {
        // Inserts the record, ignoring it if the id already exists
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row id produced by the insert is not returned, so callers cannot tell whether
            // the row was added or ignored.
            __insertionAdapterOfDownloadEntity.insert(downloadEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The entity's fields are stored without type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
