/*
 * Reads and writes rows of two SQLite tables through Room, turning each row into a Session or a
 * Track2 object and back. The constructor builds one adapter for each write statement on the
 * shared RoomDatabase. Each write method wraps its adapter call in begin, mark-successful and end
 * transaction steps, so a throw rolls the change back. Each read method borrows a pooled
 * RoomSQLiteQuery, binds its arguments by position, walks a Cursor into setters, then closes the
 * cursor and releases the statement. Session rows can be inserted, deleted, found one at a time or
 * listed by resouceType. Track2 rows can be inserted, updated, deleted as a batch, found by four
 * keys or listed in full.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for two tables: eq_downloadInfo, stored from Session, and
 * epub_qikan_wenzhang_outline_learn, stored from Track2. Property names differ from column names.
 * The mapping lives only in the bind positions and cursor reads below, and both sides must change
 * together.
 */
public final class EqDownloadDao_Impl implements LibraryDao {
    /**
     * Database handle shared by every adapter and method here. The transactions, queries and
     * suspension checks all go through this one object.
     */
    public final RoomDatabase __db;

    /**
     * Used only by updateSession, which always inserts through this adapter and never updates.
     */
    public final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

    /**
     * Used only by insertTrack to write one Track2 row.
     */
    public final EntityInsertionAdapter<Track2> __insertionAdapterOfTrack;

    /**
     * Used only by deleteSession. Its statement matches a row by id alone.
     */
    public final EntityDeletionOrUpdateAdapter<Session> __deletionAdapterOfSession;

    /**
     * Used only by insertTracks, which hands it the whole list at once.
     */
    public final EntityDeletionOrUpdateAdapter<Track2> __deletionAdapterOfTrack;

    /**
     * Used only by updateTrack. No update adapter exists for Session rows in this class.
     */
    public final EntityDeletionOrUpdateAdapter<Track2> __updateAdapterOfTrack;

    /**
     * Only builds the five adapters. No SQL runs until a method calls one of them, and each
     * adapter pairs its createQuery text with a bind that fills exactly that text's placeholders.
     */
    public EqDownloadDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The Session insert writes fifteen columns of eq_downloadInfo. Its first value goes
        // through nullif, unlike every other statement in this class.
        this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
            // Returns the SQL text the adapter prepares. Its placeholder count must equal the
            // highest position that bind fills.
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so 0 means "no id". If id is the integer
                // primary key, SQLite then assigns a new one. OR IGNORE silently skips a row that
                // breaks a constraint, such as an existing id.
                return "INSERT OR IGNORE INTO `eq_downloadInfo` (`id`,`state`,`resouceType`,`resouceId`,`resouceTitle`,`resoucePic`,`downloadSize`,`size`,`downloadUrl`,`downloadPath`,`info1`,`info2`,`info3`,`info4`,`info5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Worked example: a Session with trackId 0 binds 0 at position 1, and nullif(0, 0)
            // stores NULL as the id. A Session with trackId 7 stores 7 unchanged.
            @Override
            public void bind(SupportSQLiteStatement stmt, Session value) {
                // Session maps to columns in this order: trackId to id, index to state, count to
                // resouceType, duration to resouceId, title to resouceTitle, note to resoucePic,
                // startTime to downloadSize, endTime to size, artist to downloadUrl, album to
                // downloadPath, then genre, year, path, source and checksum to info1 through
                // info5. Position n must match the nth column in the INSERT. Only the String
                // getters are checked for null.
                stmt.bindLong(1, value.getTrackId());
                // The int fields are written with bindLong, and findSession and getSessions read
                // them back with getInt.
                stmt.bindLong(2, value.getIndex());
                stmt.bindLong(3, value.getCount());
                stmt.bindLong(4, value.getDuration());
                // A null title is written as SQL NULL, not as text, so the reads restore it as
                // null through their isNull check.
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNote());
                }
                // startTime and endTime are the only Session values written as longs into
                // downloadSize and size. The reads use getLong for them, so the full long value
                // comes back.
                stmt.bindLong(7, value.getStartTime());
                stmt.bindLong(8, value.getEndTime());
                if (value.getArtist() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getArtist());
                }
                if (value.getAlbum() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAlbum());
                }
                // Positions 11 to 15 fill info1 to info5 in order. findSession and getSessions
                // read those five columns back into the same five fields.
                if (value.getGenre() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGenre());
                }
                if (value.getYear() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getYear());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPath());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSource());
                }
                if (value.getChecksum() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getChecksum());
                }
            }
        };
        // The Track2 insert writes thirteen columns of epub_qikan_wenzhang_outline_learn. Its id
        // is again passed through nullif, so an order of 0 stores no id value.
        this.__insertionAdapterOfTrack = new EntityInsertionAdapter<Track2>(__db) {
            @Override
            public String createQuery() {
                // Same rules as the session insert: an id of 0 becomes NULL through nullif, and a
                // conflicting row is dropped without error.
                return "INSERT OR IGNORE INTO `epub_qikan_wenzhang_outline_learn` (`id`,`resourceType`,`resourceId`,`resourceTitle`,`learnlen`,`learnprogress`,`date`,`descTime`,`info1`,`info2`,`info3`,`info4`,`info5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Worked example: order 12 stores id 12, and order 0 binds 0, which nullif turns into
            // NULL before it reaches the id column.
            @Override
            public void bind(SupportSQLiteStatement stmt, Track2 value) {
                // Track2 maps in this order: order to id, index to resourceType, name to
                // resourceId, artist to resourceTitle, startOffset to learnlen, endOffset to
                // learnprogress, title to date, album to descTime, then genre, path, source,
                // checksum and note to info1 through info5.
                stmt.bindLong(1, value.getOrder());
                stmt.bindLong(2, value.getIndex());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getArtist() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getArtist());
                }
                // startOffset and endOffset are written with bindLong into learnlen and
                // learnprogress. findTrack and getAllTracks read both back with getInt.
                stmt.bindLong(5, value.getStartOffset());
                stmt.bindLong(6, value.getEndOffset());
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getAlbum() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAlbum());
                }
                // Positions 9 to 13 fill info1 to info5. info1 holds genre, and findTrack later
                // compares it with its isbn argument.
                if (value.getGenre() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGenre());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPath());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSource());
                }
                if (value.getChecksum() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getChecksum());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getNote());
                }
            }
        };
        // Deletes one eq_downloadInfo row. Its handle result is the count that deleteSession
        // returns.
        this.__deletionAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on id only. Every other field of the passed Session is ignored.
                return "DELETE FROM `eq_downloadInfo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Session value) {
                // There is no nullif here, so a trackId of 0 only matches a row whose id is
                // literally 0.
                stmt.bindLong(1, value.getTrackId());
            }
        };
        // Deletes one row of the outline table. insertTracks runs it once for each list element.
        this.__deletionAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track2>(__db) {
            @Override
            public String createQuery() {
                // This text has a single placeholder, so bind fills position 1 only.
                return "DELETE FROM `epub_qikan_wenzhang_outline_learn` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Track2 value) {
                // Only getOrder is used, because it is the value stored in the id column.
                stmt.bindLong(1, value.getOrder());
            }
        };
        // Rewrites all thirteen columns of one Track2 row. The row is found by the same getOrder
        // value that it writes back to id.
        this.__updateAdapterOfTrack = new EntityDeletionOrUpdateAdapter<Track2>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: if the new values clash with another row's unique key, that row is
                // deleted instead of the update failing.
                return "UPDATE OR REPLACE `epub_qikan_wenzhang_outline_learn` SET `id` = ?,`resourceType` = ?,`resourceId` = ?,`resourceTitle` = ?,`learnlen` = ?,`learnprogress` = ?,`date` = ?,`descTime` = ?,`info1` = ?,`info2` = ?,`info3` = ?,`info4` = ?,`info5` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Track2 value) {
                // Positions 1 to 13 use the same mapping as the Track2 insert.
                stmt.bindLong(1, value.getOrder());
                // These positions repeat the insert bind exactly. A change to one mapping must
                // also be made here, or updated rows will store fields in different columns than
                // inserted ones.
                stmt.bindLong(2, value.getIndex());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getArtist() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getArtist());
                }
                stmt.bindLong(5, value.getStartOffset());
                stmt.bindLong(6, value.getEndOffset());
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getAlbum() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAlbum());
                }
                if (value.getGenre() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGenre());
                }
                if (value.getPath() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPath());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSource());
                }
                if (value.getChecksum() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getChecksum());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getNote());
                }
                // Position 14 is the WHERE id. It repeats the getOrder value from position 1, so
                // the row keeps its id. If no row has that id, nothing changes.
                stmt.bindLong(14, value.getOrder());
            }
        };
    }

    /**
     * Worked example: findSession(42, 3) returns the first row with resouceId 42 and resouceType
     * 3. Because the reads put resouceId into duration and resouceType into count, the returned
     * Session has duration 42 and count 3.
     */
    @Override
    public Session findSession(final long id, final int idd) {
        // The first placeholder is resouceId and the second is resouceType. The id argument binds
        // to the first and idd to the second.
        final String _sql = "SELECT * FROM eq_downloadInfo where resouceId = ? and resouceType = ?";
        // Borrows a pooled query sized for two arguments. The finally block below returns it to
        // the pool, on success and on a throw alike.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, idd);
        // This is a blocking query. Room asserts it is not running inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Runs the query and returns a live cursor. The null argument passes no cancellation
        // signal, so the read cannot be cancelled from outside.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if a listed column is missing from the table, for example after a schema
            // change without a migration.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Column indexes are looked up once, before any row is read, and reused for each row.
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfResouceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resouceType");
            final int _cursorIndexOfResouceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resouceId");
            final int _cursorIndexOfResouceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resouceTitle");
            final int _cursorIndexOfResoucePic = CursorUtil.getColumnIndexOrThrow(_cursor, "resoucePic");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
            final int _cursorIndexOfInfo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "info1");
            final int _cursorIndexOfInfo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "info2");
            final int _cursorIndexOfInfo3 = CursorUtil.getColumnIndexOrThrow(_cursor, "info3");
            final int _cursorIndexOfInfo4 = CursorUtil.getColumnIndexOrThrow(_cursor, "info4");
            final int _cursorIndexOfInfo5 = CursorUtil.getColumnIndexOrThrow(_cursor, "info5");
            final Session _result;
            // Only the first matching row is read. With no ORDER BY, which row comes first is not
            // fixed. No match returns null.
            if (_cursor.moveToFirst()) {
                _result = new Session();
                final int _tmpTrackId;
                // The reads mirror the insert mapping in reverse: id back into trackId, state into
                // index, and so on.
                _tmpTrackId = _cursor.getInt(_cursorIndexOfId);
                _result.setTrackId(_tmpTrackId);
                final int _tmpIndex;
                // The state column fills index, following the same position mapping as the insert
                // bind.
                _tmpIndex = _cursor.getInt(_cursorIndexOfState);
                _result.setIndex(_tmpIndex);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfResouceType);
                _result.setCount(_tmpCount);
                final int _tmpDuration;
                // resouceId, the column that the id argument filtered on, is read back into
                // duration.
                _tmpDuration = _cursor.getInt(_cursorIndexOfResouceId);
                _result.setDuration(_tmpDuration);
                final String _tmpTitle;
                // Each String column is checked with isNull first, so a stored NULL stays null on
                // the Session.
                if (_cursor.isNull(_cursorIndexOfResouceTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfResouceTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfResoucePic)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfResoucePic);
                }
                _result.setNote(_tmpNote);
                final long _tmpStartTime;
                // getLong matches the bindLong writes of startTime and endTime, so no value is cut
                // down to int range here.
                _tmpStartTime = _cursor.getLong(_cursorIndexOfDownloadSize);
                _result.setStartTime(_tmpStartTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfSize);
                _result.setEndTime(_tmpEndTime);
                final String _tmpArtist;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                _result.setArtist(_tmpArtist);
                final String _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfDownloadPath);
                }
                _result.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                if (_cursor.isNull(_cursorIndexOfInfo1)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfInfo1);
                }
                // info1 to info5 fill genre, year, path, source and checksum, in the same order
                // the insert bound them.
                _result.setGenre(_tmpGenre);
                final String _tmpYear;
                if (_cursor.isNull(_cursorIndexOfInfo2)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(_cursorIndexOfInfo2);
                }
                _result.setYear(_tmpYear);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfInfo3)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfInfo3);
                }
                _result.setPath(_tmpPath);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfInfo4)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfInfo4);
                }
                _result.setSource(_tmpSource);
                final String _tmpChecksum;
                if (_cursor.isNull(_cursorIndexOfInfo5)) {
                    _tmpChecksum = null;
                } else {
                    _tmpChecksum = _cursor.getString(_cursorIndexOfInfo5);
                }
                _result.setChecksum(_tmpChecksum);
            } else {
                _result = null;
            }
            // The finally block still closes the cursor and releases the statement before this
            // value reaches the caller.
            return _result;
        } finally {
            // Runs even when a column lookup throws, so a failed read does not leave the cursor
            // open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row matching all four values, or null. A found Track2 echoes the
     * arguments: its index equals idd, its title equals fmt, its name equals name and its genre
     * equals isbn.
     */
    @Override
    public Track2 findTrack(final String fmt, final int idd, final String name,
    final String isbn) {
        // Bind order follows the placeholders, not the parameter list: idd to resourceType, fmt to
        // date, name to resourceId, isbn to info1.
        final String _sql = "SELECT * FROM epub_qikan_wenzhang_outline_learn where resourceType = ? and date = ? and resourceId = ? and info1 = ?";
        // Pooled query sized for four arguments, which are bound in positions 1 to 4 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // idd is an int and is written with bindLong, so it needs no null check, unlike the three
        // String arguments.
        _statement.bindLong(_argIndex, idd);
        _argIndex = 2;
        // A null argument binds SQL NULL, and "= NULL" is never true. So any null among fmt, name
        // or isbn makes the query find nothing and the method return null.
        if (fmt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fmt);
        }
        _argIndex = 3;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 4;
        if (isbn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, isbn);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query under the same non-suspending check as the other reads here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Missing columns make these lookups throw before any Track2 is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTitle");
            final int _cursorIndexOfLearnlen = CursorUtil.getColumnIndexOrThrow(_cursor, "learnlen");
            final int _cursorIndexOfLearnprogress = CursorUtil.getColumnIndexOrThrow(_cursor, "learnprogress");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDescTime = CursorUtil.getColumnIndexOrThrow(_cursor, "descTime");
            final int _cursorIndexOfInfo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "info1");
            final int _cursorIndexOfInfo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "info2");
            final int _cursorIndexOfInfo3 = CursorUtil.getColumnIndexOrThrow(_cursor, "info3");
            final int _cursorIndexOfInfo4 = CursorUtil.getColumnIndexOrThrow(_cursor, "info4");
            final int _cursorIndexOfInfo5 = CursorUtil.getColumnIndexOrThrow(_cursor, "info5");
            final Track2 _result;
            // Only the first match is read. With no ORDER BY, duplicates give an unfixed choice.
            // No match returns null.
            if (_cursor.moveToFirst()) {
                _result = new Track2();
                final int _tmpOrder;
                // The reads mirror the Track2 insert mapping: id into order, resourceType into
                // index, and so on.
                _tmpOrder = _cursor.getInt(_cursorIndexOfId);
                _result.setOrder(_tmpOrder);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfResourceType);
                _result.setIndex(_tmpIndex);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfResourceId)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfResourceId);
                }
                _result.setName(_tmpName);
                final String _tmpArtist;
                if (_cursor.isNull(_cursorIndexOfResourceTitle)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfResourceTitle);
                }
                _result.setArtist(_tmpArtist);
                final int _tmpStartOffset;
                // learnlen and learnprogress are read with getInt into startOffset and endOffset.
                _tmpStartOffset = _cursor.getInt(_cursorIndexOfLearnlen);
                _result.setStartOffset(_tmpStartOffset);
                final int _tmpEndOffset;
                _tmpEndOffset = _cursor.getInt(_cursorIndexOfLearnprogress);
                _result.setEndOffset(_tmpEndOffset);
                final String _tmpTitle;
                // The date column, which matched fmt, is read into title.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfDescTime)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfDescTime);
                }
                _result.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                // info1, which matched isbn, becomes genre, so the result's genre always equals
                // the isbn passed in.
                if (_cursor.isNull(_cursorIndexOfInfo1)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfInfo1);
                }
                _result.setGenre(_tmpGenre);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfInfo2)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfInfo2);
                }
                _result.setPath(_tmpPath);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfInfo3)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfInfo3);
                }
                _result.setSource(_tmpSource);
                final String _tmpChecksum;
                if (_cursor.isNull(_cursorIndexOfInfo4)) {
                    _tmpChecksum = null;
                } else {
                    _tmpChecksum = _cursor.getString(_cursorIndexOfInfo4);
                }
                _result.setChecksum(_tmpChecksum);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfInfo5)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfInfo5);
                }
                _result.setNote(_tmpNote);
            } else {
                _result = null;
            }
            // The method returns null when no row matched all four conditions.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes the whole Session with INSERT OR IGNORE. If a row already has the same id, its stored
     * values stay as they were, so this call never changes an existing row.
     */
    @Override
    public void updateSession(final Session session) {
        // Inserts the session, ignoring it if the id already exists
        __db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        // Everything from here to setTransactionSuccessful is one unit, and the finally always
        // ends the transaction.
        try {
            // There is no return value, so a caller cannot tell whether the row was ignored.
            __insertionAdapterOfSession.insert(session);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes rather than inserts. handleMultiple binds each Track2's order into the delete and
     * runs it once per element. For example, a list with orders 3 and 9 removes the rows with id 3
     * and 9.
     */
    @Override
    public void insertTracks(final List<Track2> tracks) {
        // Removes all given rows by id
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All deletions share one transaction, so if one throws, none are kept. Tracks whose
            // id matches no row are skipped, and the total deleted is discarded. An empty list
            // deletes nothing.
            __deletionAdapterOfTrack.handleMultiple(tracks);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Loads the whole outline table into memory in a single pass. The cost grows with the row
     * count.
     */
    @Override
    public List<Track2> getAllTracks() {
        // Reads every row. With no ORDER BY, the list order is whatever SQLite returns.
        final String _sql = "SELECT * FROM epub_qikan_wenzhang_outline_learn";
        // The SQL has no placeholders, so the pooled query is acquired with zero arguments and
        // nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTitle");
            final int _cursorIndexOfLearnlen = CursorUtil.getColumnIndexOrThrow(_cursor, "learnlen");
            final int _cursorIndexOfLearnprogress = CursorUtil.getColumnIndexOrThrow(_cursor, "learnprogress");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDescTime = CursorUtil.getColumnIndexOrThrow(_cursor, "descTime");
            final int _cursorIndexOfInfo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "info1");
            final int _cursorIndexOfInfo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "info2");
            final int _cursorIndexOfInfo3 = CursorUtil.getColumnIndexOrThrow(_cursor, "info3");
            final int _cursorIndexOfInfo4 = CursorUtil.getColumnIndexOrThrow(_cursor, "info4");
            final int _cursorIndexOfInfo5 = CursorUtil.getColumnIndexOrThrow(_cursor, "info5");
            // Presized to the row count. An empty table gives an empty list, never null.
            final List<Track2> _result = new ArrayList<Track2>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row.
            while (_cursor.moveToNext()) {
                final Track2 _item;
                _item = new Track2();
                final int _tmpOrder;
                // Each row is mapped the same way as in findTrack: id into order, resourceType
                // into index, and onward.
                _tmpOrder = _cursor.getInt(_cursorIndexOfId);
                _item.setOrder(_tmpOrder);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfResourceType);
                _item.setIndex(_tmpIndex);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfResourceId)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfResourceId);
                }
                _item.setName(_tmpName);
                final String _tmpArtist;
                if (_cursor.isNull(_cursorIndexOfResourceTitle)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfResourceTitle);
                }
                _item.setArtist(_tmpArtist);
                final int _tmpStartOffset;
                _tmpStartOffset = _cursor.getInt(_cursorIndexOfLearnlen);
                _item.setStartOffset(_tmpStartOffset);
                final int _tmpEndOffset;
                _tmpEndOffset = _cursor.getInt(_cursorIndexOfLearnprogress);
                _item.setEndOffset(_tmpEndOffset);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfDate);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfDescTime)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfDescTime);
                }
                _item.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                if (_cursor.isNull(_cursorIndexOfInfo1)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfInfo1);
                }
                _item.setGenre(_tmpGenre);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfInfo2)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfInfo2);
                }
                _item.setPath(_tmpPath);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfInfo3)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfInfo3);
                }
                _item.setSource(_tmpSource);
                final String _tmpChecksum;
                if (_cursor.isNull(_cursorIndexOfInfo4)) {
                    _tmpChecksum = null;
                } else {
                    _tmpChecksum = _cursor.getString(_cursorIndexOfInfo4);
                }
                _item.setChecksum(_tmpChecksum);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfInfo5)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfInfo5);
                }
                _item.setNote(_tmpNote);
                // Items are added in cursor order, so the list follows SQLite's return order.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Rewrites every column of the row whose id equals getOrder with the Track2's current values.
     * A null String field overwrites the stored text with NULL.
     */
    @Override
    public void updateTrack(final Track2 track) {
        __db.assertNotSuspendingTransaction();
        // The update runs in its own transaction, so a throw from handle leaves the row unchanged.
        __db.beginTransaction();
        try {
            // The changed-row count from handle is discarded. An id with no matching row updates
            // nothing and reports nothing.
            __updateAdapterOfTrack.handle(track);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds one Track2 row. An order of 0 stores a NULL id through the nullif in the insert text.
     */
    @Override
    public void insertTrack(final Track2 outline) {
        // Inserts the row, ignoring it if the id already exists
        __db.assertNotSuspendingTransaction();
        // Opened after the suspension check, and always ended in the finally block.
        __db.beginTransaction();
        try {
            // A conflicting row is dropped silently, and nothing is returned to detect it.
            __insertionAdapterOfTrack.insert(outline);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Worked example: getSessions(3) returns every Session whose count is 3, because resouceType
     * is read back into count.
     */
    @Override
    public List<Session> getSessions(final int idd) {
        // Filters on resouceType only. The extra space is harmless.
        final String _sql = "SELECT * FROM eq_downloadInfo where  resouceType = ?";
        // Pooled query sized for one argument, bound at position 1 just below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // idd is written with bindLong. Rows whose resouceType differs from it are not returned.
        _statement.bindLong(_argIndex, idd);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfResouceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resouceType");
            final int _cursorIndexOfResouceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resouceId");
            final int _cursorIndexOfResouceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "resouceTitle");
            final int _cursorIndexOfResoucePic = CursorUtil.getColumnIndexOrThrow(_cursor, "resoucePic");
            final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadPath");
            final int _cursorIndexOfInfo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "info1");
            final int _cursorIndexOfInfo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "info2");
            final int _cursorIndexOfInfo3 = CursorUtil.getColumnIndexOrThrow(_cursor, "info3");
            final int _cursorIndexOfInfo4 = CursorUtil.getColumnIndexOrThrow(_cursor, "info4");
            final int _cursorIndexOfInfo5 = CursorUtil.getColumnIndexOrThrow(_cursor, "info5");
            // Presized to the row count. No match gives an empty list, never null.
            final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
            // Each pass builds a fresh Session, so the returned items share no state.
            while (_cursor.moveToNext()) {
                final Session _item;
                _item = new Session();
                final int _tmpTrackId;
                // The id column fills trackId, which is the value deleteSession later binds to
                // find this row again.
                _tmpTrackId = _cursor.getInt(_cursorIndexOfId);
                _item.setTrackId(_tmpTrackId);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfState);
                _item.setIndex(_tmpIndex);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfResouceType);
                _item.setCount(_tmpCount);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfResouceId);
                _item.setDuration(_tmpDuration);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfResouceTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfResouceTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfResoucePic)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfResoucePic);
                }
                _item.setNote(_tmpNote);
                final long _tmpStartTime;
                // downloadSize and size are read as longs into startTime and endTime.
                _tmpStartTime = _cursor.getLong(_cursorIndexOfDownloadSize);
                _item.setStartTime(_tmpStartTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfSize);
                _item.setEndTime(_tmpEndTime);
                final String _tmpArtist;
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _tmpArtist = null;
                } else {
                    _tmpArtist = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                _item.setArtist(_tmpArtist);
                final String _tmpAlbum;
                if (_cursor.isNull(_cursorIndexOfDownloadPath)) {
                    _tmpAlbum = null;
                } else {
                    _tmpAlbum = _cursor.getString(_cursorIndexOfDownloadPath);
                }
                _item.setAlbum(_tmpAlbum);
                final String _tmpGenre;
                if (_cursor.isNull(_cursorIndexOfInfo1)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfInfo1);
                }
                _item.setGenre(_tmpGenre);
                final String _tmpYear;
                if (_cursor.isNull(_cursorIndexOfInfo2)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = _cursor.getString(_cursorIndexOfInfo2);
                }
                _item.setYear(_tmpYear);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfInfo3)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfInfo3);
                }
                _item.setPath(_tmpPath);
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfInfo4)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfInfo4);
                }
                _item.setSource(_tmpSource);
                final String _tmpChecksum;
                if (_cursor.isNull(_cursorIndexOfInfo5)) {
                    _tmpChecksum = null;
                } else {
                    _tmpChecksum = _cursor.getString(_cursorIndexOfInfo5);
                }
                _item.setChecksum(_tmpChecksum);
                // Rows are appended in cursor order. The query has no ORDER BY, so that order is
                // not fixed.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches on trackId alone. A Session read by findSession or getSessions carries the id it
     * needs to delete its own row.
     */
    @Override
    public int deleteSession(final Session session) {
        // Removes the session row with this id and returns the number of rows removed
        __db.assertNotSuspendingTransaction();
        // The delete runs in its own transaction, and setTransactionSuccessful is reached only if
        // handle returns normally.
        __db.beginTransaction();
        try {
            // 1 when a row has this trackId, 0 when none does.
            final int _total = __deletionAdapterOfSession.handle(session);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Every column maps to a primitive or String, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        // Collections.emptyList is immutable, so a caller cannot add entries to this result.
        return Collections.emptyList();
    }
}
