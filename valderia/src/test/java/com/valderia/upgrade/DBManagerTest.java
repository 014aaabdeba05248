/*
 * Checks that a database written by an older schema survives the app's table setup. The test
 * builds a version-1 file in which `jz_read_day` has no share-picture column, then runs
 * `DBManager.initTables`. Afterwards a row that uses the new column must insert, the old row must
 * still be there, and the stored version must read 2. The shared static handle in `BaseDbBean` is
 * reset before and after the test, so setup opens the file from disk and later tests do not reuse
 * a closed handle.
 */
package com.valderia.upgrade;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valderia.table.EverydayReadSync;

import db.utils.BaseDbBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** A database left by the version before the share picture: the start adds its column and keeps the rows. */
@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    /** As a new process: the app's open database is closed and forgotten. */
    private static void restartDatabase() throws Exception {
        // Reads the static `db` field by reflection, since the test must close and forget the
        // handle the app holds.
        Field field = BaseDbBean.class.getDeclaredField("db");
        field.setAccessible(true);
        SQLiteDatabase open = (SQLiteDatabase) field.get(null);
        if (open != null) {
            open.close();
        }
        // Nulling the field makes the next database access open the file again, as a fresh process
        // would.
        field.set(null, null);
    }

    @Test
    public void oldDatabaseGetsTheShareColumnAndKeepsItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        restartDatabase();
        // Deleting first means the old-schema file below is the only thing `initTables` finds.
        context.deleteDatabase("valderia.db");
        SQLiteDatabase old = context.openOrCreateDatabase("valderia.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE jz_read_day (_id INTEGER PRIMARY KEY AUTOINCREMENT, unionKey TEXT UNIQUE, date TEXT, image_url TEXT)");
        old.execSQL("INSERT INTO jz_read_day (unionKey, date, image_url) VALUES ('2019-05-01', '2019-05-01', 'a.png')");
        // The version stored in the file's header is what tells the setup code that an upgrade is
        // due.
        old.setVersion(1);
        old.close();

        new DBManager().initTables(context);

        EverydayReadSync day = new EverydayReadSync();
        day.setUnionKey("2019-05-02");
        day.setImage_share_url("share.png");
        // This insert depends on the share column existing, so it fails if the upgrade did not add
        // it.
        day.insert(true);
        // Ordered by `unionKey`, the old row sorts before the new one, which makes the index
        // checks below stable.
        List<EverydayReadSync> rows = day.query(null, null, null, null, null, "unionKey");
        assertEquals(2, rows.size());
        assertEquals("a.png", rows.get(0).getImage_url());
        assertEquals("share.png", rows.get(1).getImage_share_url());
        assertEquals(2, versionOf(day));
        restartDatabase();
    }

    private static int versionOf(EverydayReadSync any) {
        android.database.Cursor c = any.rawQuery("PRAGMA user_version", null);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }
}
