/*
 * Stores and reads album rows in album_table through Room's RoomDatabase, mapping each AlbumDB to
 * four columns: id, data, lastPlayAudioId and haveDownload. The constructor builds one insert, one
 * delete and one update adapter, and each one's SQL and bind order must line up column by column.
 * The write methods run an adapter inside a transaction. The read methods take a pooled query,
 * copy cursor rows into new AlbumDB objects, and close the cursor and release the query in
 * finally. Nullable strings round-trip as SQL NULL, while the boolean haveDownload is stored as 1
 * or 0 and read back as nonzero.
 */
package app.dao;

import android.database.Cursor;

import com.solmevik.commonbusiness.model.db.AlbumDB;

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

public final class AlbumDaoImpl implements AlbumDao {
    /**
     * Database that every adapter and query in this class runs against; the adapters are bound to
     * it once, in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Reused for every insertAlbum call; with OR IGNORE, a conflicting row, such as one whose id
     * already exists, is skipped without an error, so an insert never overwrites a stored album.
     */
    public final EntityInsertionAdapter<AlbumDB> __insertionAdapterOfAlbumDB;

    /**
     * Matches on id alone, so the other fields of the album passed to deleteAlbum have no effect
     * on which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<AlbumDB> __deletionAdapterOfAlbumDB;

    /**
     * Binds the id twice: placeholder 1 sets it and placeholder 5 selects the row by it, so the
     * row keeps its id; OR REPLACE resolves a constraint clash by removing the clashing row
     * instead of failing.
     */
    public final EntityDeletionOrUpdateAdapter<AlbumDB> __updateAdapterOfAlbumDB;

    public AlbumDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlbumDB = new EntityInsertionAdapter<AlbumDB>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `album_table` (`id`,`data`,`lastPlayAudioId`,`haveDownload`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlbumDB value) {
                // Placeholder order follows the column list in createQuery(): 1 is id, 2 is data,
                // 3 is lastPlayAudioId and 4 is haveDownload.
                statement.bindLong(1, value.getId());
                if (value.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getData());
                }
                if (value.getLastPlayAudioId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastPlayAudioId());
                }
                final int _tmp;
                // SQLite has no boolean type, so true is written as 1 and false as 0; the filter
                // in getAlbums matches that exact 1.
                _tmp = value.getHaveDownload() ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
        this.__deletionAdapterOfAlbumDB = new EntityDeletionOrUpdateAdapter<AlbumDB>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `album_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlbumDB value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfAlbumDB = new EntityDeletionOrUpdateAdapter<AlbumDB>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `album_table` SET `id` = ?,`data` = ?,`lastPlayAudioId` = ?,`haveDownload` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlbumDB value) {
                statement.bindLong(1, value.getId());
                if (value.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getData());
                }
                if (value.getLastPlayAudioId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastPlayAudioId());
                }
                final int _tmp;
                _tmp = value.getHaveDownload() ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, value.getId());
            }
        };
    }

    /**
     * Returns an empty list because every column maps directly to a long, a String or a 0/1
     * integer, so no converter class is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public AlbumDB findAlbum(String name) {
        // Returns the first matching row, or null when there is none; a null name is bound as SQL
        // NULL, and since `id = NULL` is never true in SQL, that call returns null.
        final String _sql = "SELECT * FROM album_table where id=?";
        // Takes a query object from a shared pool sized for one argument; release() in finally
        // hands it back, so it must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Fails fast if this blocking call is made from within a suspending transaction, before
        // any cursor is opened.
        __db.assertNotSuspendingTransaction();
        // Passing false keeps the live cursor instead of copying it into memory, and null means
        // the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfLastPlayAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayAudioId");
            final int _cursorIndexOfHaveDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "haveDownload");
            final AlbumDB _result;
            // Only the first row is read; any further rows the query returns are ignored.
            if (_cursor.moveToFirst()) {
                _result = new AlbumDB();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpData;
                // Checking isNull first lets a stored NULL stay null in the object instead of
                // being read as a string.
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _result.setData(_tmpData);
                final String _tmpLastPlayAudioId;
                if (_cursor.isNull(_cursorIndexOfLastPlayAudioId)) {
                    _tmpLastPlayAudioId = null;
                } else {
                    _tmpLastPlayAudioId = _cursor.getString(_cursorIndexOfLastPlayAudioId);
                }
                _result.setLastPlayAudioId(_tmpLastPlayAudioId);
                final boolean _tmpHaveDownload;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHaveDownload);
                // Any nonzero value reads as true, so a stored 2 would come back true here yet not
                // be listed by getAlbums.
                _tmpHaveDownload = _tmp != 0;
                _result.setHaveDownload(_tmpHaveDownload);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAlbum(AlbumDB album) {
        // Each insert runs in its own transaction, so endTransaction() commits the row when insert
        // returns and rolls it back when insert throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAlbumDB.insert(album);
            __db.setTransactionSuccessful();
        } finally {
            // Sits in finally, so it is reached whether or not insert throws, and
            // setTransactionSuccessful() is skipped on a throw.
            __db.endTransaction();
        }
    }

    @Override
    public List<AlbumDB> getAlbums() {
        // Returns only albums whose haveDownload column holds exactly 1, which insertAlbum writes
        // for true; with no such rows the result is an empty list, never null.
        final String _sql = "SELECT * FROM album_table where haveDownload = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfLastPlayAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayAudioId");
            final int _cursorIndexOfHaveDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "haveDownload");
            // Presized from the row count so the list need not grow while rows are copied.
            final List<AlbumDB> _result = new ArrayList<AlbumDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AlbumDB _item;
                _item = new AlbumDB();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.setData(_tmpData);
                final String _tmpLastPlayAudioId;
                if (_cursor.isNull(_cursorIndexOfLastPlayAudioId)) {
                    _tmpLastPlayAudioId = null;
                } else {
                    _tmpLastPlayAudioId = _cursor.getString(_cursorIndexOfLastPlayAudioId);
                }
                _item.setLastPlayAudioId(_tmpLastPlayAudioId);
                final boolean _tmpHaveDownload;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHaveDownload);
                _tmpHaveDownload = _tmp != 0;
                _item.setHaveDownload(_tmpHaveDownload);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAlbum(AlbumDB album) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() runs the DELETE bound with the album's id; an id with no matching row
            // deletes nothing and raises no error.
            __deletionAdapterOfAlbumDB.handle(album);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
