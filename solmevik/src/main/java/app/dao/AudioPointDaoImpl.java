/*
 * Persists AudioPoint objects in the AudioPoint table: sixteen columns, an integer id followed by
 * fifteen nullable strings from i through sq. The constructor builds an insert adapter and a
 * delete adapter once. insertAudioPoint and deleteAudioPoint each run one adapter inside its own
 * transaction, and getAudioPoints reads every row back into new objects. The insert bind and the
 * read loop cover the same sixteen columns in the same order, and all SQL runs against the
 * RoomDatabase held in __db.
 */
package app.dao;

import android.database.Cursor;

import com.solmevik.audio.model.AudioPoint;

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

public final class AudioPointDaoImpl implements AudioPointDao {
    /**
     * Shared by both adapters and by getAudioPoints, and passed in once by the caller of the
     * constructor.
     */
    public final RoomDatabase __db;

    /**
     * Built once and reused; OR IGNORE skips a row whose id clashes with an existing one instead
     * of throwing, so inserting an AudioPoint with a stored id leaves the old row as it was.
     */
    public final EntityInsertionAdapter<AudioPoint> __insertionAdapterOfAudioPoint;

    /**
     * Deletes by id only; the fifteen string fields of the passed object play no part in choosing
     * the row.
     */
    public final EntityDeletionOrUpdateAdapter<AudioPoint> __deletionAdapterOfAudioPoint;

    public AudioPointDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAudioPoint = new EntityInsertionAdapter<AudioPoint>(__db) {
            @Override
            public String createQuery() {
                // an id of 0 becomes NULL so SQLite assigns a new row id
                return "INSERT OR IGNORE INTO `AudioPoint` (`id`,`i`,`et`,`cp`,`fp`,`tp`,`sp`,`ts`,`p`,`u`,`c`,`cc`,`d`,`v`,`pg`,`sq`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder n takes the n-th column of the list in createQuery(): 1 is id, 2 is i,
            // and so on through 16, which is sq. A new column must be added to that list and here
            // at the same index, and to getAudioPoints.
            @Override
            public void bind(SupportSQLiteStatement statement, AudioPoint value) {
                // Bound as a plain long even when it is 0, because the nullif in the SQL does the
                // conversion; for example, id 0 inserts under a fresh row id, while id 7 inserts
                // as 7 or is ignored if row 7 already exists.
                statement.bindLong(1, value.getId());
                // Every string field follows the same pattern: a null value goes through bindNull,
                // since bindString does not accept null, so null fields are stored as SQL NULL.
                if (value.getI() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getI());
                }
                if (value.getEt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEt());
                }
                if (value.getCp() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCp());
                }
                if (value.getFp() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getFp());
                }
                if (value.getTp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTp());
                }
                if (value.getSp() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSp());
                }
                if (value.getTs() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getTs());
                }
                if (value.getP() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getP());
                }
                if (value.getU() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getU());
                }
                if (value.getC() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getC());
                }
                if (value.getCc() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCc());
                }
                if (value.getD() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getD());
                }
                if (value.getV() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getV());
                }
                if (value.getPg() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getPg());
                }
                // Placeholder 16 is the last one; the number of bound placeholders must equal the
                // sixteen question marks in createQuery().
                if (value.getSq() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getSq());
                }
            }
        };
        this.__deletionAdapterOfAudioPoint = new EntityDeletionOrUpdateAdapter<AudioPoint>(__db) {
            @Override
            public String createQuery() {
                // Deleting an id that has no row affects nothing and raises no error.
                return "DELETE FROM `AudioPoint` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AudioPoint value) {
                statement.bindLong(1, value.getId());
            }
        };
    }

    /**
     * Returns an empty list because every column is a long or a String, and both bind directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<AudioPoint> getAudioPoints() {
        // SQLite table names are case-insensitive, so audioPoint names the same table the adapters
        // write as AudioPoint; with no filter or ORDER BY, every row comes back in whatever order
        // SQLite yields.
        final String _sql = "SELECT * FROM audioPoint";
        // Zero arguments are declared because the query has no placeholders; release() in finally
        // returns this object to the shared pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails fast if this blocking read is made from within a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Passing false keeps the live cursor rather than copying it, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All sixteen column positions are resolved by name before the loop, so each row is
            // then read by index only; if any name is missing, the method throws before reading a
            // row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfI = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
            final int _cursorIndexOfEt = CursorUtil.getColumnIndexOrThrow(_cursor, "et");
            final int _cursorIndexOfCp = CursorUtil.getColumnIndexOrThrow(_cursor, "cp");
            final int _cursorIndexOfFp = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
            final int _cursorIndexOfTp = CursorUtil.getColumnIndexOrThrow(_cursor, "tp");
            final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "sp");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfP = CursorUtil.getColumnIndexOrThrow(_cursor, "p");
            final int _cursorIndexOfU = CursorUtil.getColumnIndexOrThrow(_cursor, "u");
            final int _cursorIndexOfC = CursorUtil.getColumnIndexOrThrow(_cursor, "c");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
            final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
            final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
            final int _cursorIndexOfPg = CursorUtil.getColumnIndexOrThrow(_cursor, "pg");
            final int _cursorIndexOfSq = CursorUtil.getColumnIndexOrThrow(_cursor, "sq");
            // Presized from the row count; when the table is empty the loop never runs and an
            // empty list is returned, never null.
            final List<AudioPoint> _result = new ArrayList<AudioPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AudioPoint _item;
                _item = new AudioPoint();
                // The id is the only column read as a number; the fifteen string columns follow in
                // the same order as the insert column list.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpI;
                // Testing isNull before getString keeps a stored NULL as a null field; the same
                // check repeats for each of the fifteen string columns below.
                if (_cursor.isNull(_cursorIndexOfI)) {
                    _tmpI = null;
                } else {
                    _tmpI = _cursor.getString(_cursorIndexOfI);
                }
                _item.setI(_tmpI);
                final String _tmpEt;
                if (_cursor.isNull(_cursorIndexOfEt)) {
                    _tmpEt = null;
                } else {
                    _tmpEt = _cursor.getString(_cursorIndexOfEt);
                }
                _item.setEt(_tmpEt);
                final String _tmpCp;
                if (_cursor.isNull(_cursorIndexOfCp)) {
                    _tmpCp = null;
                } else {
                    _tmpCp = _cursor.getString(_cursorIndexOfCp);
                }
                _item.setCp(_tmpCp);
                final String _tmpFp;
                if (_cursor.isNull(_cursorIndexOfFp)) {
                    _tmpFp = null;
                } else {
                    _tmpFp = _cursor.getString(_cursorIndexOfFp);
                }
                _item.setFp(_tmpFp);
                final String _tmpTp;
                if (_cursor.isNull(_cursorIndexOfTp)) {
                    _tmpTp = null;
                } else {
                    _tmpTp = _cursor.getString(_cursorIndexOfTp);
                }
                _item.setTp(_tmpTp);
                final String _tmpSp;
                if (_cursor.isNull(_cursorIndexOfSp)) {
                    _tmpSp = null;
                } else {
                    _tmpSp = _cursor.getString(_cursorIndexOfSp);
                }
                _item.setSp(_tmpSp);
                final String _tmpTs;
                if (_cursor.isNull(_cursorIndexOfTs)) {
                    _tmpTs = null;
                } else {
                    _tmpTs = _cursor.getString(_cursorIndexOfTs);
                }
                _item.setTs(_tmpTs);
                final String _tmpP;
                if (_cursor.isNull(_cursorIndexOfP)) {
                    _tmpP = null;
                } else {
                    _tmpP = _cursor.getString(_cursorIndexOfP);
                }
                _item.setP(_tmpP);
                final String _tmpU;
                // As with the other string columns, a NULL in u reaches setU as null, never as an
                // empty string.
                if (_cursor.isNull(_cursorIndexOfU)) {
                    _tmpU = null;
                } else {
                    _tmpU = _cursor.getString(_cursorIndexOfU);
                }
                _item.setU(_tmpU);
                final String _tmpC;
                if (_cursor.isNull(_cursorIndexOfC)) {
                    _tmpC = null;
                } else {
                    _tmpC = _cursor.getString(_cursorIndexOfC);
                }
                _item.setC(_tmpC);
                final String _tmpCc;
                if (_cursor.isNull(_cursorIndexOfCc)) {
                    _tmpCc = null;
                } else {
                    _tmpCc = _cursor.getString(_cursorIndexOfCc);
                }
                _item.setCc(_tmpCc);
                final String _tmpD;
                if (_cursor.isNull(_cursorIndexOfD)) {
                    _tmpD = null;
                } else {
                    _tmpD = _cursor.getString(_cursorIndexOfD);
                }
                _item.setD(_tmpD);
                final String _tmpV;
                if (_cursor.isNull(_cursorIndexOfV)) {
                    _tmpV = null;
                } else {
                    _tmpV = _cursor.getString(_cursorIndexOfV);
                }
                _item.setV(_tmpV);
                final String _tmpPg;
                if (_cursor.isNull(_cursorIndexOfPg)) {
                    _tmpPg = null;
                } else {
                    _tmpPg = _cursor.getString(_cursorIndexOfPg);
                }
                _item.setPg(_tmpPg);
                final String _tmpSq;
                if (_cursor.isNull(_cursorIndexOfSq)) {
                    _tmpSq = null;
                } else {
                    _tmpSq = _cursor.getString(_cursorIndexOfSq);
                }
                _item.setSq(_tmpSq);
                // The item is added only after all sixteen setters have run, so the list never
                // holds a partly filled object.
                _result.add(_item);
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
    public void insertAudioPoint(AudioPoint tracks) {
        __db.assertNotSuspendingTransaction();
        // One transaction per call; endTransaction() commits only if setTransactionSuccessful()
        // was reached after the insert returned.
        __db.beginTransaction();
        try {
            // Adds at most one row: a clashing id is ignored, and an id of 0 gets a new one.
            __insertionAdapterOfAudioPoint.insert(tracks);
            __db.setTransactionSuccessful();
        } finally {
            // Reached even when insert throws, and setTransactionSuccessful() is then skipped.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAudioPoint(AudioPoint tracks) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Removes the row with the object's id; the surrounding transaction commits the
            // removal only if handle() returns normally.
            __deletionAdapterOfAudioPoint.handle(tracks);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
