/*
 * Keeps TrackDB rows in track_table, each with a long id, a data string and an albumId string that
 * countTracks and getTracks use to select rows. The constructor builds insert, delete and update
 * adapters once. insertTracks writes a whole list in one transaction, and deleteTrack removes one
 * row by id. findTrack, countTracks and getTracks read through pooled queries keyed on id or
 * albumId and close the cursor and release the query in finally.
 */
package app.dao;

import android.database.Cursor;

import com.solmevik.commonbusiness.model.db.TrackDB;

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

public final class TrackDaoImpl implements TrackDao {
    /**
     * Database that every adapter and query in this class runs against, bound to the adapters in
     * the constructor.
     */
    public final RoomDatabase __db;

    /**
     * With OR IGNORE, a track whose id already exists is skipped without error, so re-inserting a
     * list keeps the stored rows unchanged.
     */
    public final EntityInsertionAdapter<TrackDB> __insertionAdapterOfTrackDB;

    public final EntityDeletionOrUpdateAdapter<TrackDB> __deletionAdapterOfTrackDB;

    /**
     * Placeholder 4 repeats the id for the WHERE clause, so the row keeps its id; OR REPLACE
     * resolves a constraint clash by removing the clashing row.
     */
    public final EntityDeletionOrUpdateAdapter<TrackDB> __updateAdapterOfTrackDB;

    public TrackDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrackDB = new EntityInsertionAdapter<TrackDB>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `track_table` (`id`,`data`,`albumId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrackDB value) {
                // Bind order follows the column list in createQuery(): 1 is id, 2 is data and 3 is
                // albumId.
                statement.bindLong(1, value.getId());
                if (value.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getData());
                }
                // A null albumId is stored as SQL NULL, and such a row is never matched by
                // countTracks or getTracks, whose `albumId = ?` is never true for NULL.
                if (value.getAlbumId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAlbumId());
                }
            }
        };
        this.__deletionAdapterOfTrackDB = new EntityDeletionOrUpdateAdapter<TrackDB>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `track_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrackDB value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfTrackDB = new EntityDeletionOrUpdateAdapter<TrackDB>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `track_table` SET `id` = ?,`data` = ?,`albumId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrackDB value) {
                statement.bindLong(1, value.getId());
                if (value.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getData());
                }
                if (value.getAlbumId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAlbumId());
                }
                statement.bindLong(4, value.getId());
            }
        };
    }

    /**
     * Returns an empty list because the columns are a long and two Strings, all of which bind
     * directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public TrackDB findTrack(String name) {
        // Returns the first row whose id equals name, or null if none; a null name matches
        // nothing, since `id = NULL` is never true.
        final String _sql = "SELECT * FROM track_table where id = ?";
        // Taken from a shared pool for one argument and handed back by release() in finally, so it
        // must not be used afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Fails fast if this blocking read is made from within a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            final TrackDB _result;
            if (_cursor.moveToFirst()) {
                _result = new TrackDB();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _result.setData(_tmpData);
                final String _tmpAlbumId;
                if (_cursor.isNull(_cursorIndexOfAlbumId)) {
                    _tmpAlbumId = null;
                } else {
                    _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
                }
                _result.setAlbumId(_tmpAlbumId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on both return and exception, closing the cursor before the pooled query is
            // released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countTracks(String albumId) {
        // COUNT(*) yields exactly one row, so moveToFirst() succeeds and the 0 branch acts only as
        // a guard; a null albumId gives 0 because NULL never equals anything.
        final String _sql = "SELECT COUNT(*) FROM track_table WHERE albumId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (albumId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, albumId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column of the result, the count itself; for example, three
                // rows stored with albumId "a" give 3.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertTracks(List<TrackDB> tracks) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction: if any row's insert throws, none of the list
            // is committed, while rows skipped by OR IGNORE are not failures; an empty list
            // commits nothing.
            __insertionAdapterOfTrackDB.insert(tracks);
            __db.setTransactionSuccessful();
        } finally {
            // Reached whether or not the adapter call throws, and setTransactionSuccessful() is skipped when it throws.
            __db.endTransaction();
        }
    }

    @Override
    public List<TrackDB> getTracks(String albumId) {
        // Lists every track whose albumId equals the argument, in no guaranteed order; no match
        // gives an empty list, not null.
        final String _sql = "SELECT * FROM track_table where albumId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (albumId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, albumId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once before the loop; a missing column throws
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            // Presized from the row count so the list need not grow while rows are copied.
            final List<TrackDB> _result = new ArrayList<TrackDB>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrackDB _item;
                _item = new TrackDB();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.setData(_tmpData);
                final String _tmpAlbumId;
                if (_cursor.isNull(_cursorIndexOfAlbumId)) {
                    _tmpAlbumId = null;
                } else {
                    _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
                }
                _item.setAlbumId(_tmpAlbumId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteTrack(TrackDB track) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes by id only; the data and albumId of the passed track are not compared, and
            // an id with no row removes nothing.
            __deletionAdapterOfTrackDB.handle(track);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
