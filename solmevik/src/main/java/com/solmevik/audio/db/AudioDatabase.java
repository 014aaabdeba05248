/*
 * A lazily built Room database singleton. getInstance creates it under a class lock the first time
 * an application context is available. The volatile field lets later calls skip the lock.
 * Main-thread queries are allowed, so its DAOs can be called from UI code.
 */
package com.solmevik.audio.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.solmevik.commonbusiness.base.BaseApplication;

import app.dao.AlbumDao;
import app.dao.AudioPointDao;
import app.dao.TrackDao;

/**
 * The audio store: downloaded albums and tracks, and the listening points not yet sent. Built
 * once; null while no application is attached.
 */
public abstract class AudioDatabase extends RoomDatabase {
    private static volatile AudioDatabase instance;

    public abstract AlbumDao getAlbumDao();

    public abstract TrackDao getTrackDao();

    public abstract AudioPointDao getAudioPointDao();

    public static AudioDatabase getInstance() {
        if (instance == null) {
            synchronized (AudioDatabase.class) {
                // Checked again inside the lock so that two threads racing past the first check
                // build only one instance; with no application nothing is built, and a later call
                // tries again.
                if (instance == null && BaseApplication.get() != null) {
                    instance = Room.databaseBuilder(BaseApplication.get(),
                            AudioDatabase.class, "audio_database").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearAllTables() {
        // Each table is emptied by its own DELETE with no transaction around them, so a failure
        // part-way leaves the earlier tables already cleared.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `album_table`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `track_table`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `AudioPoint`");
    }
}
