/*
 * Builds EQDatabase2's schema at version 1 and wires it into Room. createOpenHelper hands a
 * RoomOpenHelper delegate to the configured SQLite factory, and that delegate's callbacks create
 * or drop the two tables. On open, the delegate stores the database handle and starts the
 * invalidation tracker. The tracker watches the same two tables, so observers hear of writes to
 * either. libraryDao lazily builds one EqDownloadDao_Impl, which every caller then shares.
 */
package com.solmevik.download.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.learn.data.EqDownloadDao_Impl;
import app.learn.data.LibraryDao;

/** Room's implementation of EQDatabase2: the two tables that EqDownloadDao_Impl reads and writes. */
public final class EQDatabase2_Impl extends EQDatabase2 {
    /**
     * Volatile so that the double-checked creation in libraryDao hands other threads a fully built
     * dao.
     */
    private volatile LibraryDao libraryDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so only the two named tables are tracked.
        // Those names must match the tables created below.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "eq_downloadInfo", "epub_qikan_wenzhang_outline_learn");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version. The identity hash passed after the delegate is
        // the same string that createAllTables writes into room_master_table.
        final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run safely on a file that already holds the table. Every
                // insert must supply the NOT NULL columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `eq_downloadInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` INTEGER NOT NULL, `resouceType` INTEGER NOT NULL, `resouceId` INTEGER NOT NULL, `resouceTitle` TEXT, `resoucePic` TEXT, `downloadSize` INTEGER NOT NULL, `size` INTEGER NOT NULL, `downloadUrl` TEXT, `downloadPath` TEXT, `info1` TEXT, `info2` TEXT, `info3` TEXT, `info4` TEXT, `info5` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `epub_qikan_wenzhang_outline_learn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resourceType` INTEGER NOT NULL, `resourceId` TEXT, `resourceTitle` TEXT, `learnlen` INTEGER NOT NULL, `learnprogress` INTEGER NOT NULL, `date` TEXT, `descTime` TEXT, `info1` TEXT, `info2` TEXT, `info3` TEXT, `info4` TEXT, `info5` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0b2bf1f0a44e1a9d4a1c2e3f405162')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the two data tables and leaves room_master_table in place.
                db.execSQL("DROP TABLE IF EXISTS `eq_downloadInfo`");
                db.execSQL("DROP TABLE IF EXISTS `epub_qikan_wenzhang_outline_learn`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open handle on the database before the invalidation tracker is
                // initialised on it.
                EQDatabase2_Impl.this.mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5b0b2bf1f0a44e1a9d4a1c2e3f405162", "5b0b2bf1f0a44e1a9d4a1c2e3f405162");
        // The file name comes from the configuration, which EQDatabase2.getInstance sets to
        // eq_database2.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    /**
     * At version 1 there are no auto-migrations, required specs or type converters, so these three
     * return empty collections.
     */
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(
            Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> specs) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }

    @Override
    public LibraryDao libraryDao() {
        // Double-checked: the lock is taken only while the dao is unbuilt, so only one
        // EqDownloadDao_Impl is ever created.
        if (libraryDao == null) {
            synchronized (this) {
                if (libraryDao == null) libraryDao = new EqDownloadDao_Impl(this);
            }
        }
        return libraryDao;
    }
}
