package app.web.db;

import android.database.Cursor;

import com.solmevik.commonbusiness.model.db.WebDB;

import java.util.Collections;
import java.util.List;

import r2.p_2;
import r2.w_2;
import r2.z_2;

import t2.b_2;
import t2.c_2;

import v2.k_2;

public final class WebDaoImpl implements WebDao {
    public final w_2 database;

    public final p_2<WebDB> insertionAdapter;

    public WebDaoImpl(w_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new p_2<WebDB>(roomDatabase) {
            @Override
            public String d() {
                // Rows that conflict on a unique constraint are replaced rather than rejected.
                return "INSERT OR REPLACE INTO `web_table` (`key`,`position`) VALUES (?,?)";
            }

            @Override
            public void g(k_2 statement, WebDB value) {
                // A null key takes a separate binding call instead of the string binding.
                if (value.getKey() == null) {
                    statement.w0(1);
                } else {
                    statement.p(1, value.getKey());
                }
                statement.I(2, value.getPosition());
            }
        };
    }

    @Override
    public void insert(final WebDB web) {
        // The insert sits between e() and i(). i() runs in finally, so it is reached even when the
        // insert throws.
        this.database.d();
        this.database.e();
        try {
            this.insertionAdapter.h(web);
            this.database.A();
        } finally {
            this.database.i();
        }
    }

    @Override
    public WebDB findByKey(final String key) {
        final z_2 statement = z_2.f("SELECT * FROM web_table where `key` = ?", 1);
        // In SQL, `key` = NULL is never true, so a null key finds no row.
        if (key == null) {
            statement.w0(1);
        } else {
            statement.p(1, key);
        }
        this.database.d();
        final Cursor cursor = c_2.b(this.database, statement, false, null);
        try {
            final int keyIndex = b_2.d(cursor, "key");
            final int positionIndex = b_2.d(cursor, "position");
            WebDB web = null;
            // Only the first matching row is read; no match returns null.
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
            // The cursor and the statement are both released even if reading a column throws.
            cursor.close();
            statement.q();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
