package com.solmevik.audio.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.dao.AlbumDao;
import app.dao.AlbumDaoImpl;
import app.dao.AudioPointDao;
import app.dao.AudioPointDaoImpl;
import app.dao.TrackDao;
import app.dao.TrackDaoImpl;

import r2.m_2;
import r2.w_2;
import r2.y_2;

import s2.a_2;
import s2.b_2;

import t2.c_2;
import t2.f_2;

import v2.g_2;
import v2.h_2;

public final class AudioDatabase_Impl extends AudioDatabase {

    /**
     * volatile is needed for the double-checked creation in the getter. Without it, the unlocked
     * null check could observe a partly constructed instance.
     */
    public volatile AlbumDao albumDao;

    @Override
    public h_2 h(m_2 configuration) {
        // 1. Initialize RoomOpenHelper with delegate
        final y_2 _openHelper =
                new y_2(configuration, new y_2.a_2(2) {
                    @Override
                    public void a(g_2 db) {
                        // These CREATE statements must stay in step with the column maps built in
                        // g(). A column added, renamed or retyped here but not there makes that
                        // check fail.
                        db.o("CREATE TABLE IF NOT EXISTS `album_table` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `lastPlayAudioId` TEXT NOT NULL, `haveDownload` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        db.o("CREATE TABLE IF NOT EXISTS `track_table` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `albumId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        db.o("CREATE TABLE IF NOT EXISTS `AudioPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `i` TEXT NOT NULL, `et` TEXT NOT NULL, `cp` TEXT NOT NULL, `fp` TEXT NOT NULL, `tp` TEXT NOT NULL, `sp` TEXT NOT NULL, `ts` TEXT NOT NULL, `p` TEXT NOT NULL, `u` TEXT NOT NULL, `c` TEXT NOT NULL, `cc` TEXT NOT NULL, `d` TEXT NOT NULL, `v` TEXT NOT NULL, `pg` TEXT NOT NULL, `sq` TEXT NOT NULL)");
                        db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Keep this hash identical to the first string passed next to the delegate
                        // below. Both are written here and handed to the helper, so change them
                        // together or not at all.
                        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '022b68e5a72d5a6f44e877ca7a80d56f')");
                    }

                    @Override
                    public void b(g_2 db) {
                        // Drops all three tables, so every stored row is lost, and only then
                        // passes the db to each entry of h.
                        db.o("DROP TABLE IF EXISTS `album_table`");
                        db.o("DROP TABLE IF EXISTS `track_table`");
                        db.o("DROP TABLE IF EXISTS `AudioPoint`");
                        // h may be null, in which case no callbacks run. The same guard appears in
                        // c and d.
                        if (h != null) {
                            int size = h.size();
                            for (int i = 0; i < size; i++) {
                                ((w_2.b_2) h.get(i)).b(db);
                            }
                        }
                    }

                    @Override
                    public void c(g_2 db) {
                        if (h != null) {
                            int size = h.size();
                            for (int i = 0; i < size; i++) {
                                ((w_2.b_2) h.get(i)).a(db);
                            }
                        }
                    }

                    @Override
                    public void d(g_2 db) {
                        // The db is stored in a before t(db) and the callbacks run, so anything
                        // they read through a already sees this connection.
                        AudioDatabase_Impl.this.a = db;
                        t(db);
                        if (h != null) {
                            int size = h.size();
                            for (int i = 0; i < size; i++) {
                                ((w_2.b_2) h.get(i)).c(db);
                            }
                        }
                    }

                    // Intentionally left empty.
                    @Override
                    public void e(g_2 db) {

                    }

                    @Override
                    public void f(g_2 db) {
                        c_2.a(db);
                    }

                    // Checks the three tables in turn and returns at the first mismatch. The
                    // message names the table, the model class, and the expected and found
                    // layouts. It returns true with a null message only when all three tables
                    // match.
                    @Override
                    public y_2.b_2 g(g_2 db) {
                        final HashMap<String, f_2.a_2> _columnsAlbumTable = new HashMap<String, f_2.a_2>(4);
                        // id is the only column given 1 in the fourth argument, matching its
                        // PRIMARY KEY in the CREATE statement. Every other column gets 0.
                        _columnsAlbumTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                        _columnsAlbumTable.put("data", new f_2.a_2("data", "TEXT", true, 0, null, 1));
                        _columnsAlbumTable.put("lastPlayAudioId", new f_2.a_2("lastPlayAudioId", "TEXT", true, 0, null, 1));
                        _columnsAlbumTable.put("haveDownload", new f_2.a_2("haveDownload", "INTEGER", true, 0, null, 1));
                        // Empty sets mean no foreign keys or indices are expected. An index added
                        // to the table would also have to appear here for the comparison to match.
                        final HashSet<f_2.b_2> _foreignKeysAlbumTable = new HashSet<f_2.b_2>(0);
                        final HashSet<f_2.d_2> _indicesAlbumTable = new HashSet<f_2.d_2>(0);
                        final f_2 _infoAlbumTable = new f_2("album_table", _columnsAlbumTable, _foreignKeysAlbumTable, _indicesAlbumTable);
                        final f_2 _existingAlbumTable = f_2.a(db, "album_table");
                        if (!_infoAlbumTable.equals(_existingAlbumTable)) {
                            return new y_2.b_2(false, "album_table(com.solmevik.commonbusiness.model.db.AlbumDB).\n"
                                    + " Expected:\n" + _infoAlbumTable + "\n"
                                    + " Found:\n" + _existingAlbumTable);
                        }
                        final HashMap<String, f_2.a_2> _columnsTrackTable = new HashMap<String, f_2.a_2>(3);
                        _columnsTrackTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                        _columnsTrackTable.put("data", new f_2.a_2("data", "TEXT", true, 0, null, 1));
                        _columnsTrackTable.put("albumId", new f_2.a_2("albumId", "TEXT", true, 0, null, 1));
                        final HashSet<f_2.b_2> _foreignKeysTrackTable = new HashSet<f_2.b_2>(0);
                        final HashSet<f_2.d_2> _indicesTrackTable = new HashSet<f_2.d_2>(0);
                        final f_2 _infoTrackTable = new f_2("track_table", _columnsTrackTable, _foreignKeysTrackTable, _indicesTrackTable);
                        final f_2 _existingTrackTable = f_2.a(db, "track_table");
                        if (!_infoTrackTable.equals(_existingTrackTable)) {
                            return new y_2.b_2(false, "track_table(com.solmevik.commonbusiness.model.db.TrackDB).\n"
                                    + " Expected:\n" + _infoTrackTable + "\n"
                                    + " Found:\n" + _existingTrackTable);
                        }
                        final HashMap<String, f_2.a_2> _columnsAudioPoint = new HashMap<String, f_2.a_2>(16);
                        _columnsAudioPoint.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                        _columnsAudioPoint.put("i", new f_2.a_2("i", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("et", new f_2.a_2("et", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("cp", new f_2.a_2("cp", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("fp", new f_2.a_2("fp", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("tp", new f_2.a_2("tp", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("sp", new f_2.a_2("sp", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("ts", new f_2.a_2("ts", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("p", new f_2.a_2("p", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("u", new f_2.a_2("u", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("c", new f_2.a_2("c", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("cc", new f_2.a_2("cc", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("d", new f_2.a_2("d", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("v", new f_2.a_2("v", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("pg", new f_2.a_2("pg", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("sq", new f_2.a_2("sq", "TEXT", true, 0, null, 1));
                        final HashSet<f_2.b_2> _foreignKeysAudioPoint = new HashSet<f_2.b_2>(0);
                        final HashSet<f_2.d_2> _indicesAudioPoint = new HashSet<f_2.d_2>(0);
                        final f_2 _infoAudioPoint = new f_2("AudioPoint", _columnsAudioPoint, _foreignKeysAudioPoint, _indicesAudioPoint);
                        final f_2 _existingAudioPoint = f_2.a(db, "AudioPoint");
                        if (!_infoAudioPoint.equals(_existingAudioPoint)) {
                            return new y_2.b_2(false, "AudioPoint(com.solmevik.audio.model.AudioPoint).\n"
                                    + " Expected:\n" + _infoAudioPoint + "\n"
                                    + " Found:\n" + _existingAudioPoint);
                        }
                        return new y_2.b_2(true, null);
                    }
                }, "022b68e5a72d5a6f44e877ca7a80d56f", "c4a8b21a4575ed7b476e1447f4705893");
        final h_2.b_2 config = h_2.b_2
                .a(configuration.b)
                .c(configuration.c)
                .b(_openHelper)
                .a();
        return configuration.a.a(config);
    }

    @Override
    public InvalidationTracker g() {
        // There are no shadow tables or views. Only the three tables named here are watched, so a
        // new table must be added to this list to be tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "album_table", "track_table", "AudioPoint");
    }

    @Override
    public java.util.List<b_2> j(Map<Class<? extends a_2>, a_2> autoMigrationSpecs) {
        // Returns an empty list whatever specs are passed in.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends a_2>> n() {
        return new HashSet<Class<? extends a_2>>();
    }

    @Override
    public Map<Class<?>, java.util.List<Class<?>>> o() {
        // Maps each DAO interface to the converters its implementation class reports as required.
        final HashMap<Class<?>, java.util.List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, java.util.List<Class<?>>>();
        _typeConvertersMap.put(TrackDao.class, TrackDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(AlbumDao.class, AlbumDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(AudioPointDao.class, AudioPointDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked creation yields at most one AlbumDao per database object. All three getters
     * lock on this, so first-time creations of different DAOs wait on each other.
     */
    @Override
    public AlbumDao getAlbumDao() {
        if (albumDao != null) {
            return albumDao;
        } else {
            synchronized (this) {
                if (albumDao == null) {
                    albumDao = new AlbumDaoImpl(this);
                }
                return albumDao;
            }
        }
    }

    /**
     * volatile for the same double-checked reason as albumDao.
     */
    public volatile TrackDao trackDao;

    @Override
    public TrackDao getTrackDao() {
        if (trackDao != null) {
            return trackDao;
        } else {
            synchronized (this) {
                if (trackDao == null) {
                    trackDao = new TrackDaoImpl(this);
                }
                return trackDao;
            }
        }
    }
    /**
     * volatile for the same double-checked reason as albumDao.
     */
    public volatile AudioPointDao audioPointDao;

    @Override
    public AudioPointDao getAudioPointDao() {
        if (audioPointDao != null) {
            return audioPointDao;
        } else {
            synchronized (this) {
                if (audioPointDao == null) {
                    audioPointDao = new AudioPointDaoImpl(this);
                }
                return audioPointDao;
            }
        }
    }
}
