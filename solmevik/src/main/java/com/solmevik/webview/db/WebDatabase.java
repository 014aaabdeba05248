package com.solmevik.webview.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.context.AppUtils;
import app.web.db.WebDao;

/**
 * The web pages' database (web_table): one instance for the app, or null before it runs. The
 * pages read and write it from the main thread (finish, page loaded).
 */
public abstract class WebDatabase extends RoomDatabase {
    private static volatile WebDatabase instance;

    public abstract WebDao getWebDao();

    /** RoomDatabase asks for it; WebDatabase_Impl does not hold it. */
    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `web_table`");
    }

    public static WebDatabase getInstance() {
        if (instance == null) {
            synchronized (WebDatabase.class) {
                Application app = AppUtils.INSTANCE.findApplication();
                if (instance == null && app != null) {
                    instance = Room.databaseBuilder(app, WebDatabase.class, "web_db")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
