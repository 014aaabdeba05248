/*
 * Builds and opens the audio SQLite database through Room. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates the album, track and AudioPoint tables, checks an existing file against
 * the expected column layout, and passes create, open and destructive-migration events on to any
 * registered callbacks. The delegate's onOpen stores the opened handle and starts the invalidation
 * tracker, which watches the same three tables listed in createInvalidationTracker. Each DAO
 * getter builds its implementation on first use, under a lock on this database, and returns that
 * same instance afterwards. The table names in the CREATE, DROP, validation and tracker code must
 * all agree.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Supplies the open helper, invalidation tracker, migration lists and DAO instances that the Room
 * runtime asks an AudioDatabase for.
 */
public final class AudioDatabase_Impl extends AudioDatabase {

    /**
     * Cached AlbumDao. It is volatile so that the unlocked null check in getAlbumDao sees a fully
     * built instance published by another thread.
     */
    public volatile AlbumDao albumDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1. Initialize RoomOpenHelper with delegate
        final RoomOpenHelper _openHelper =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // These CREATE statements must stay in step with the column maps built in
                        // onValidateSchema(). A column added, renamed or retyped here but not there makes that
                        // check fail.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `album_table` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `lastPlayAudioId` TEXT NOT NULL, `haveDownload` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // Like album_table, this table has no AUTOINCREMENT, so every inserted row
                        // must already carry its own id.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `track_table` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, `albumId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        // AudioPoint is the only table whose id is AUTOINCREMENT, so SQLite
                        // assigns its keys and rows never need one set beforehand.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `AudioPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `i` TEXT NOT NULL, `et` TEXT NOT NULL, `cp` TEXT NOT NULL, `fp` TEXT NOT NULL, `tp` TEXT NOT NULL, `sp` TEXT NOT NULL, `ts` TEXT NOT NULL, `p` TEXT NOT NULL, `u` TEXT NOT NULL, `c` TEXT NOT NULL, `cc` TEXT NOT NULL, `d` TEXT NOT NULL, `v` TEXT NOT NULL, `pg` TEXT NOT NULL, `sq` TEXT NOT NULL)");
                        // room_master_table holds the schema hash in the fixed row with id 42.
                        // INSERT OR REPLACE keeps it a single row even if this runs again.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '022b68e5a72d5a6f44e877ca7a80d56f')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Runs when a destructive migration rebuilds the schema. room_master_table
                        // is left in place, and callbacks get onDestructiveMigration only after
                        // all three tables are gone.
                        db.execSQL("DROP TABLE IF EXISTS `album_table`");
                        db.execSQL("DROP TABLE IF EXISTS `track_table`");
                        db.execSQL("DROP TABLE IF EXISTS `AudioPoint`");
                        // mCallbacks can be null when no callbacks were registered, so this loop
                        // and the ones in onCreate and onOpen check it first.
                        if (mCallbacks != null) {
                            int size = mCallbacks.size();
                            for (int i = 0; i < size; i++) {
                                ((RoomDatabase.Callback) mCallbacks.get(i)).onDestructiveMigration(db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            int size = mCallbacks.size();
                            for (int i = 0; i < size; i++) {
                                ((RoomDatabase.Callback) mCallbacks.get(i)).onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // The handle is stored before the tracker starts and before callbacks run,
                        // so queries made from an onOpen callback reach the open database.
                        AudioDatabase_Impl.this.mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            int size = mCallbacks.size();
                            for (int i = 0; i < size; i++) {
                                ((RoomDatabase.Callback) mCallbacks.get(i)).onOpen(db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {

                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                        // Removes full-text-search sync triggers after a migration. This schema
                        // declares no FTS tables, as the empty shadow-table map in
                        // createInvalidationTracker shows.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Each expected column is described by its name, its SQL type, a not-null
                        // flag, its position in the primary key (1 for id, 0 for columns outside
                        // the key), a default (none here) and a final source flag. TableInfo.read
                        // gathers the same facts from the live file so that equals can compare the
                        // two.
                        final HashMap<String, TableInfo.Column> _columnsAlbumTable = new HashMap<String, TableInfo.Column>(4);
                        _columnsAlbumTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsAlbumTable.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                        _columnsAlbumTable.put("lastPlayAudioId", new TableInfo.Column("lastPlayAudioId", "TEXT", true, 0, null, 1));
                        _columnsAlbumTable.put("haveDownload", new TableInfo.Column("haveDownload", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumTable = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesAlbumTable = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoAlbumTable = new TableInfo("album_table", _columnsAlbumTable, _foreignKeysAlbumTable, _indicesAlbumTable);
                        final TableInfo _existingAlbumTable = TableInfo.read(db, "album_table");
                        // Validation stops at the first table that differs and returns false with
                        // both layouts in the message. Tables after it are not checked in that
                        // run.
                        if (!_infoAlbumTable.equals(_existingAlbumTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "album_table(com.solmevik.commonbusiness.model.db.AlbumDB).\n"
                                    + " Expected:\n" + _infoAlbumTable + "\n"
                                    + " Found:\n" + _existingAlbumTable);
                        }
                        final HashMap<String, TableInfo.Column> _columnsTrackTable = new HashMap<String, TableInfo.Column>(3);
                        _columnsTrackTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsTrackTable.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                        _columnsTrackTable.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackTable = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTrackTable = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTrackTable = new TableInfo("track_table", _columnsTrackTable, _foreignKeysTrackTable, _indicesTrackTable);
                        final TableInfo _existingTrackTable = TableInfo.read(db, "track_table");
                        if (!_infoTrackTable.equals(_existingTrackTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "track_table(com.solmevik.commonbusiness.model.db.TrackDB).\n"
                                    + " Expected:\n" + _infoTrackTable + "\n"
                                    + " Found:\n" + _existingTrackTable);
                        }
                        // The capacity of 16 matches the id column plus the fifteen TEXT columns
                        // added below.
                        final HashMap<String, TableInfo.Column> _columnsAudioPoint = new HashMap<String, TableInfo.Column>(16);
                        _columnsAudioPoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsAudioPoint.put("i", new TableInfo.Column("i", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("et", new TableInfo.Column("et", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("cp", new TableInfo.Column("cp", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("fp", new TableInfo.Column("fp", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("tp", new TableInfo.Column("tp", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("sp", new TableInfo.Column("sp", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("ts", new TableInfo.Column("ts", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("p", new TableInfo.Column("p", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("u", new TableInfo.Column("u", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("c", new TableInfo.Column("c", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("cc", new TableInfo.Column("cc", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("d", new TableInfo.Column("d", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("v", new TableInfo.Column("v", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("pg", new TableInfo.Column("pg", "TEXT", true, 0, null, 1));
                        _columnsAudioPoint.put("sq", new TableInfo.Column("sq", "TEXT", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioPoint = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesAudioPoint = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoAudioPoint = new TableInfo("AudioPoint", _columnsAudioPoint, _foreignKeysAudioPoint, _indicesAudioPoint);
                        final TableInfo _existingAudioPoint = TableInfo.read(db, "AudioPoint");
                        if (!_infoAudioPoint.equals(_existingAudioPoint)) {
                            return new RoomOpenHelper.ValidationResult(false, "AudioPoint(com.solmevik.audio.model.AudioPoint).\n"
                                    + " Expected:\n" + _infoAudioPoint + "\n"
                                    + " Found:\n" + _existingAudioPoint);
                        }
                        // Reached only when all three tables match their expected layouts.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "022b68e5a72d5a6f44e877ca7a80d56f", "c4a8b21a4575ed7b476e1447f4705893");
        // Copies the Room configuration's context and file name into the SQLite helper config. The
        // RoomOpenHelper is set as its callback so its create, upgrade and open hooks run each
        // time the file is opened.
        final SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // Whichever factory the database builder configured produces the actual helper, so the
        // underlying SQLite implementation can be replaced without changing this class.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty. Only the three tables named
        // below trigger observers, and a table left out here would not notify anyone when it is
        // written.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "album_table", "track_table", "AudioPoint");
    }

    @Override
    public java.util.List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty whatever specs are passed in.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec class.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, java.util.List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation asks for, so Room
        // can check they were supplied when the database was built.
        final HashMap<Class<?>, java.util.List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, java.util.List<Class<?>>>();
        _typeConvertersMap.put(TrackDao.class, TrackDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(AlbumDao.class, AlbumDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(AudioPointDao.class, AudioPointDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public AlbumDao getAlbumDao() {
        // Double-checked locking: once the DAO exists, this fast path skips the lock. The second
        // null check inside the synchronized block stops two threads that both saw null from
        // building two instances. All three getters lock on this same object.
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
     * Cached TrackDao. It is volatile for the same reason as albumDao and is filled only inside
     * getTrackDao's lock.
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
     * Cached AudioPointDao. It is volatile and filled only inside getAudioPointDao's lock, as with
     * the other two DAOs.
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
