/*
 * Room database of one table, ebook_table, whose rows are a text id primary key and a text data
 * column. createOpenHelper builds a RoomOpenHelper at schema version 1 whose delegate creates or
 * drops that table and records the schema hash. onOpen keeps the opened connection and starts the
 * invalidation tracker, which watches ebook_table for writes. getEbookDao lazily builds one
 * EbookDao_Impl bound to this database and shares it across callers. No auto-migrations, migration
 * specs or type converters are declared.
 */
package com.solmevik.commonbusiness.manager.ebook;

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

import dao.EbookDao;
import dao.EbookDao_Impl;

/** Room's implementation of EbookDatabase: the one table that EbookDao_Impl writes. */
public final class EbookDatabase_Impl extends EbookDatabase {
    /**
     * volatile so the double-checked lock in getEbookDao shows other threads a fully built DAO.
     */
    private volatile EbookDao ebookDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables or views, so ebook_table is the only tracked
        // table and only writes to it notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "ebook_table");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is schema version 1; the hash passed after the delegate must match the one
        // createAllTables stores, or Room treats the stored schema as a different one.
        final RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the primary key, so a second row with an existing id conflicts instead of
                // being added; neither column takes null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_table` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row in room_master_table even if
                // this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e1f0c6a9b2d4e5f8a7c6b5d4e3f2a10')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only ebook_table is dropped; room_master_table stays, and createAllTables
                // rewrites its hash row.
                db.execSQL("DROP TABLE IF EXISTS `ebook_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the connection Room opened so this database's own calls use it.
                EbookDatabase_Impl.this.mDatabase = db;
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
        }, "3e1f0c6a9b2d4e5f8a7c6b5d4e3f2a10", "3e1f0c6a9b2d4e5f8a7c6b5d4e3f2a10");
        // The configured factory builds the helper under configuration.name; the RoomOpenHelper
        // callback runs the create, migrate and open steps on first open.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    public void clearAllTables() {
        // Empties the rows but keeps the table and the stored hash.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `ebook_table`");
    }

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
    public EbookDao getEbookDao() {
        if (ebookDao == null) {
            synchronized (this) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating an EbookDao_Impl.
                if (ebookDao == null) ebookDao = new EbookDao_Impl(this);
            }
        }
        return ebookDao;
    }
}
