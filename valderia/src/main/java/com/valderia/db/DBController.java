package com.valderia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixuea.android.downloader.domain.MyBusinessInfLocal;

import java.sql.SQLException;

/**
 * The app's own records of the course downloads (id, "name,path", cover, address), kept in a
 * small database so that a download can be matched with its course again.
 */
public class DBController extends SQLiteOpenHelper {

    private static final String TABLE = "my_download_info";
    private static DBController instance;

    private DBController(Context context) {
        super(context, "download_info.db", null, 1);
    }

    /** The records' database, opened (or made) on first use. */
    public static synchronized DBController getInstance(Context context) throws SQLException {
        if (instance == null) {
            DBController controller = new DBController(context.getApplicationContext());
            try {
                controller.getWritableDatabase();
            } catch (SQLiteException e) {
                throw new SQLException("download records not opened", e);
            }
            instance = controller;
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, name TEXT, icon TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the record, or replaces the one with its id. */
    public void createOrUpdateMyDownloadInfo(MyBusinessInfLocal info) throws SQLException {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("name", info.getName());
        values.put("icon", info.getCover());
        values.put("url", info.getUrl());
        if (getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
            throw new SQLException("download record not written: " + info.getId());
        }
    }
}
