package app.dao;

import android.database.Cursor;

import com.solmevik.audio.model.AudioPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import r2.o_2;
import r2.p_2;
import r2.w_2;
import r2.z_2;

import t2.b_2;
import t2.c_2;

import v2.k_2;

/**
 * Maps AudioPoint rows. Apart from the numeric id, all fifteen columns are nullable Strings,
 * written and read one for one under the same short names.
 */
public final class AudioPointDaoImpl implements AudioPointDao {
    public final w_2 __db;

    public final p_2<AudioPoint> __insertionAdapterOfAudioPoint;

    public final o_2<AudioPoint> __deletionAdapterOfAudioPoint;

    public AudioPointDaoImpl(w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfAudioPoint = new p_2<AudioPoint>(__db) {
            // With OR IGNORE, a point whose nonzero id already exists is skipped without error. An
            // id of 0 never collides, because it is not stored as 0.
            @Override
            public String d() {
                // an id of 0 becomes NULL so SQLite assigns a new row id
                return "INSERT OR IGNORE INTO `AudioPoint` (`id`,`i`,`et`,`cp`,`fp`,`tp`,`sp`,`ts`,`p`,`u`,`c`,`cc`,`d`,`v`,`pg`,`sq`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder n takes the n-th column of the list in d(): 1 is id, 2 is i, and so on
            // through 16, which is sq. A new column must be added to that list and here at the
            // same index, and to getAudioPoints.
            @Override
            public void g(k_2 statement, AudioPoint value) {
                // Any nonzero id is stored exactly as given, so two points carrying the same id
                // keep only the first.
                statement.I(1, value.getId());
                if (value.getI() == null) {
                    statement.w0(2);
                } else {
                    statement.p(2, value.getI());
                }
                if (value.getEt() == null) {
                    statement.w0(3);
                } else {
                    statement.p(3, value.getEt());
                }
                if (value.getCp() == null) {
                    statement.w0(4);
                } else {
                    statement.p(4, value.getCp());
                }
                if (value.getFp() == null) {
                    statement.w0(5);
                } else {
                    statement.p(5, value.getFp());
                }
                if (value.getTp() == null) {
                    statement.w0(6);
                } else {
                    statement.p(6, value.getTp());
                }
                if (value.getSp() == null) {
                    statement.w0(7);
                } else {
                    statement.p(7, value.getSp());
                }
                if (value.getTs() == null) {
                    statement.w0(8);
                } else {
                    statement.p(8, value.getTs());
                }
                if (value.getP() == null) {
                    statement.w0(9);
                } else {
                    statement.p(9, value.getP());
                }
                if (value.getU() == null) {
                    statement.w0(10);
                } else {
                    statement.p(10, value.getU());
                }
                if (value.getC() == null) {
                    statement.w0(11);
                } else {
                    statement.p(11, value.getC());
                }
                if (value.getCc() == null) {
                    statement.w0(12);
                } else {
                    statement.p(12, value.getCc());
                }
                if (value.getD() == null) {
                    statement.w0(13);
                } else {
                    statement.p(13, value.getD());
                }
                if (value.getV() == null) {
                    statement.w0(14);
                } else {
                    statement.p(14, value.getV());
                }
                if (value.getPg() == null) {
                    statement.w0(15);
                } else {
                    statement.p(15, value.getPg());
                }
                if (value.getSq() == null) {
                    statement.w0(16);
                } else {
                    statement.p(16, value.getSq());
                }
            }
        };
        // Matches on id alone. An id with no row deletes nothing and raises no error.
        this.__deletionAdapterOfAudioPoint = new o_2<AudioPoint>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `AudioPoint` WHERE `id` = ?";
            }

            @Override
            public void g(k_2 statement, AudioPoint value) {
                statement.I(1, value.getId());
            }
        };
    }

    /**
     * Empty since every field is a long or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<AudioPoint> getAudioPoints() {
        // SQLite table names ignore case, so audioPoint reads the table written as `AudioPoint`.
        final String _sql = "SELECT * FROM audioPoint";
        final z_2 _statement = z_2.f(_sql, 0);
        __db.d();
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
            // Every index is looked up by name, so the column order of SELECT * may differ from
            // the insert list without breaking reads.
            final int _cursorIndexOfId = b_2.d(_cursor, "id");
            final int _cursorIndexOfI = b_2.d(_cursor, "i");
            final int _cursorIndexOfEt = b_2.d(_cursor, "et");
            final int _cursorIndexOfCp = b_2.d(_cursor, "cp");
            final int _cursorIndexOfFp = b_2.d(_cursor, "fp");
            final int _cursorIndexOfTp = b_2.d(_cursor, "tp");
            final int _cursorIndexOfSp = b_2.d(_cursor, "sp");
            final int _cursorIndexOfTs = b_2.d(_cursor, "ts");
            final int _cursorIndexOfP = b_2.d(_cursor, "p");
            final int _cursorIndexOfU = b_2.d(_cursor, "u");
            // c and cc are separate columns. Swapping these two lookups would silently swap the
            // fields.
            final int _cursorIndexOfC = b_2.d(_cursor, "c");
            final int _cursorIndexOfCc = b_2.d(_cursor, "cc");
            final int _cursorIndexOfD = b_2.d(_cursor, "d");
            final int _cursorIndexOfV = b_2.d(_cursor, "v");
            final int _cursorIndexOfPg = b_2.d(_cursor, "pg");
            final int _cursorIndexOfSq = b_2.d(_cursor, "sq");
            // Presized to the row count. An empty table gives an empty list, never null.
            final List<AudioPoint> _result = new ArrayList<AudioPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AudioPoint _item;
                _item = new AudioPoint();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final String _tmpI;
                // Each text column keeps SQL NULL as a Java null rather than an empty string, so
                // round-tripping an object preserves which fields were unset.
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
                _result.add(_item);
            }
            return _result;
        } finally {
            // Released in finally, so a failed read leaves no cursor open.
            _cursor.close();
            _statement.q();
        }
    }

    @Override
    public void insertAudioPoint(AudioPoint tracks) {
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfAudioPoint.h(tracks);
            __db.A();
        } finally {
            // Reached even when h() throws, and A() is then skipped.
            __db.i();
        }
    }

    @Override
    public void deleteAudioPoint(AudioPoint tracks) {
        __db.d();
        __db.e();
        try {
            __deletionAdapterOfAudioPoint.h(tracks);
            __db.A();
        } finally {
            __db.i();
        }
    }
}
