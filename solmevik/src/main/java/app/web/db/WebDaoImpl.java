/*
 * Stores and reads WebDB records in web_table through Room, mapping each record's key and position
 * to the columns of the same names. insert writes one record inside a transaction, using an
 * insertion adapter built once in the constructor. findByKey runs a parameterised select and
 * rebuilds a WebDB from the first matching row.
 */
package app.web.db;

import android.database.Cursor;

import com.solmevik.commonbusiness.model.db.WebDB;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WebDaoImpl implements WebDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<WebDB> insertionAdapter;

    public WebDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<WebDB>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique or primary key constraint is
                // replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `web_table` (`key`,`position`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WebDB value) {
                // Bind indices start at 1 and follow the column order of the query: key first,
                // then position.
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                statement.bindLong(2, value.getPosition());
            }
        };
    }

    @Override
    public void insert(final WebDB web) {
        // The insert sits between beginTransaction() and endTransaction(). endTransaction() runs in
        // finally, so it is reached even when the insert throws.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(web);
            // Marked successful only after the insert returns, so an exception skips this step and
            // endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public WebDB findByKey(final String key) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM web_table where `key` = ?", 1);
        // A null key binds NULL. Because `key` = NULL is never true in SQL, the lookup then
        // matches no row and the method returns null.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            final int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            WebDB web = null;
            // Only the first row is read; with no match, web stays null and is returned as is.
            if (cursor.moveToFirst()) {
                web = new WebDB();
                String key2;
                if (cursor.isNull(keyIndex)) {
                    key2 = null;
                } else {
                    key2 = cursor.getString(keyIndex);
                }
                web.setKey(key2);
                final int position = cursor.getInt(positionIndex);
                web.setPosition(position);
            }
            return web;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns an empty list, since this DAO declares no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
