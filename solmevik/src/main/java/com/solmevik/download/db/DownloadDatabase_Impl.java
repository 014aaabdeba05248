/*
 * Room database implementation for a single `downloadinfo` table at schema version 1.
 * createOpenHelper builds a RoomOpenHelper delegate that creates or drops the table, runs the
 * registered callbacks, and checks on open that the stored table layout matches the expected one.
 * The invalidation tracker watches only that table. getDownloadDao creates the one DAO instance
 * lazily and shares it across threads.
 */
package com.solmevik.download.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.learn.data.DownloadInfoDao_Impl;
import app.learn.data.RecordDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DownloadDatabase_Impl extends DownloadDatabase {
   /**
    * Volatile, so a thread reading it outside the lock in getDownloadDao sees the instance another
    * thread assigned.
    */
   public volatile RecordDao downloadDao;

   @Override
   public InvalidationTracker createInvalidationTracker() {
     // No shadow tables or views exist, so both maps stay empty and only `downloadinfo` is
     // tracked.
     HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
     HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
     return new InvalidationTracker(this, shadowTablesMap, viewTables, "downloadinfo");
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
     // Delegate(1) sets schema version 1. The two hashes passed at the end of this constructor
     // call are the identity hash and the legacy hash that RoomOpenHelper checks against
     // room_master_table on open.
     final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
       @Override
       public void createAllTables(SupportSQLiteDatabase _db) {
         // Here id lacks NOT NULL, unlike every other column in this table. The layout check in
         // onValidateSchema() repeats this.
         _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadinfo` (`id` INTEGER, `state` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL, `size` INTEGER NOT NULL, `downloadUrl` TEXT, `downloadPath` TEXT, `fileName` TEXT, PRIMARY KEY(`id`))");
         // Row id 42 stores the identity hash, the same string passed to RoomOpenHelper below. A
         // later open compares this row to detect a changed schema.
         _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef3799ac26e6977fadbd5a17ad322820')");
       }

       @Override
       public void dropAllTables(SupportSQLiteDatabase _db) {
         // The table is dropped before callbacks are told of the destructive migration, so they
         // see the empty database.
         _db.execSQL("DROP TABLE IF EXISTS `downloadinfo`");
         if (mCallbacks != null) {
           for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
             mCallbacks.get(_i).onDestructiveMigration(_db);
           }
         }
       }

       @Override
       public void onCreate(SupportSQLiteDatabase _db) {
         if (mCallbacks != null) {
           for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
             mCallbacks.get(_i).onCreate(_db);
           }
         }
       }

       @Override
       public void onOpen(SupportSQLiteDatabase _db) {
         // mDatabase is assigned before the tracker is set up and before the callbacks run, so
         // both work against the opened database.
         DownloadDatabase_Impl.this.mDatabase = _db;
         internalInitInvalidationTracker(_db);
         if (mCallbacks != null) {
           for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
             mCallbacks.get(_i).onOpen(_db);
           }
         }
       }

       @Override
       public void onPreMigrate(SupportSQLiteDatabase _db) {
       }

       @Override
       public void onPostMigrate(SupportSQLiteDatabase _db) {
         // Runs after any migration. It clears leftover full-text-search sync triggers, which Room
         // rebuilds itself.
         androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
       }

       @Override
       public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
         final HashMap<String, TableInfo.Column> _columnsDownloadinfo = new HashMap<String, TableInfo.Column>(7);
         // Keep these entries in step with the CREATE statement in createAllTables(). Here id is the only column
         // given false and the only one given 1 in the fourth argument, matching PRIMARY
         // KEY(`id`).
         _columnsDownloadinfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
         _columnsDownloadinfo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
         _columnsDownloadinfo.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", true, 0, null, 1));
         _columnsDownloadinfo.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
         _columnsDownloadinfo.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
         _columnsDownloadinfo.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", false, 0, null, 1));
         _columnsDownloadinfo.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
         final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadinfo = new HashSet<TableInfo.ForeignKey>(0);
         final HashSet<TableInfo.Index> _indicesDownloadinfo = new HashSet<TableInfo.Index>(0);
         final TableInfo _infoDownloadinfo = new TableInfo("downloadinfo", _columnsDownloadinfo, _foreignKeysDownloadinfo, _indicesDownloadinfo);
         // The actual layout is read from the database. Any difference in columns, foreign keys or
         // indices gives a failed result naming both layouts, and RoomOpenHelper then refuses the
         // open.
         final TableInfo _existingDownloadinfo = TableInfo.read(_db, "downloadinfo");
         if (! _infoDownloadinfo.equals(_existingDownloadinfo)) {
           return new RoomOpenHelper.ValidationResult(false, "downloadinfo(com.solmevik.newdowload.DownloadInfo).\n"
               + " Expected:\n" + _infoDownloadinfo + "\n"
               + " Found:\n" + _existingDownloadinfo);
         }
         return new RoomOpenHelper.ValidationResult(true, null);
       }
     }, "ef3799ac26e6977fadbd5a17ad322820", "bc153154c4f2871dfdfef219d4ff8f36");
     // Only the name and callback come from here; the factory in the configuration decides how the
     // SQLite helper is built.
     final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
         .name(configuration.name)
         .callback(_openCallback)
         .build();
     final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
     return _helper;
   }

   @Override
   public List<androidx.room.migration.Migration> getAutoMigrations(
       Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
     // No automatic migrations are declared, so the list is empty.
     return Arrays.asList();
   }

   @Override
   public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
     // Returns an empty set because no automatic migration needs a spec class.
     final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
     return _autoMigrationSpecsSet;
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
     final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
     // Ties the DAO interface to the converter classes its implementation reports, so Room can
     // check they were supplied.
     _typeConvertersMap.put(RecordDao.class, DownloadInfoDao_Impl.getRequiredConverters());
     return _typeConvertersMap;
   }

   @Override
   public RecordDao getDownloadDao() {
     // Double-checked locking. If two threads both see null, the first to enter the lock creates
     // the DAO, and the second finds it set and returns the same instance.
     if (downloadDao != null) {
       return downloadDao;
     } else {
       synchronized(this) {
         if(downloadDao == null) {
           downloadDao = new DownloadInfoDao_Impl(this);
         }
         return downloadDao;
       }
     }
   }
 }
