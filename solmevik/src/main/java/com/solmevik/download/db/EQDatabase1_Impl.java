/*
 * Room database implementation for two tables, article_download and track_outline_learn.
 * createOpenHelper wraps a schema delegate in a RoomOpenHelper, which creates the tables on a new
 * database, drops them on a destructive migration and checks the on-disk layout against the
 * expected one. When the database opens, the delegate stores it on this instance, starts change
 * tracking and then notifies the registered callbacks, in that order. settingDao lazily builds a
 * single OutlineLearnDaoImpl on this database and hands the same instance to every caller.
 */
package com.solmevik.download.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.learn.data.OutlineLearnDaoImpl;
import app.learn.data.SettingDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class EQDatabase1_Impl extends EQDatabase1 {
   /**
    * Cached DAO, null until the first settingDao() call; it is only written inside the
    * synchronized block there.
    */
   public volatile SettingDao articleTrackDao;

   @Override
   public InvalidationTracker createInvalidationTracker() {
     HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
     HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
     // Both tables are observed for changes, and there are no shadow tables or views.
     return new InvalidationTracker(this, shadowTablesMap, viewTables, "article_download", "track_outline_learn");
   }

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
     // The 1 given to Delegate is the schema version this table layout belongs to; the two strings
     // after the delegate are checked against room_master_table.
     final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
       @Override
       public void createAllTables(SupportSQLiteDatabase _db) {
         // Unlike downloadinfo, id is NOT NULL here, and so is every column in both tables.
         _db.execSQL("CREATE TABLE IF NOT EXISTS `article_download` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
         // Column names, types and NOT NULL flags here must match the TableInfo entries in
         // onValidateSchema() exactly, or validation reports a mismatch.
         _db.execSQL("CREATE TABLE IF NOT EXISTS `track_outline_learn` (`id` INTEGER NOT NULL, `alubmid` TEXT NOT NULL, `trackid` TEXT NOT NULL, `date` TEXT NOT NULL, `learnlen` INTEGER NOT NULL, `learnposition` INTEGER NOT NULL, `descTime` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
         // room_master_table holds one row at id 42; INSERT OR REPLACE overwrites that row rather
         // than adding a second.
         _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         // This identity hash must equal the first string passed after the callback below, so
         // change both together.
         _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1e53bcef3876f0475622151c5a71ded')");
       }

       @Override
       public void dropAllTables(SupportSQLiteDatabase _db) {
         // Drops both tables, discarding all their rows.
         _db.execSQL("DROP TABLE IF EXISTS `article_download`");
         _db.execSQL("DROP TABLE IF EXISTS `track_outline_learn`");
         // mCallbacks is null when no callbacks were registered. Otherwise each callback hears of
         // the destructive migration after both tables are gone.
         if (mCallbacks != null) {
           for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
             mCallbacks.get(_i).onDestructiveMigration(_db);
           }
         }
       }

       @Override
       public void onCreate(SupportSQLiteDatabase _db) {
         // Forwards the creation event to each registered callback in list order.
         if (mCallbacks != null) {
           for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
             mCallbacks.get(_i).onCreate(_db);
           }
         }
       }

       @Override
       public void onOpen(SupportSQLiteDatabase _db) {
         // The open database is stored on the outer instance first, then change tracking is set
         // up, then callbacks run, so callbacks see tracking already in place.
         EQDatabase1_Impl.this.mDatabase = _db;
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
         // Runs after any migration and removes Room's FTS sync triggers. This schema defines no
         // FTS tables.
         androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
       }

       @Override
       public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
         // Sized for the four columns of article_download.
         final HashMap<String, TableInfo.Column> _columnsArticleDownload = new HashMap<String, TableInfo.Column>(4);
         // Keep these entries in step with the CREATE statement in createAllTables(). Every column is given
         // true, matching NOT NULL, and only id gets 1, matching PRIMARY KEY(`id`).
         _columnsArticleDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
         _columnsArticleDownload.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
         _columnsArticleDownload.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
         _columnsArticleDownload.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
         final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDownload = new HashSet<TableInfo.ForeignKey>(0);
         final HashSet<TableInfo.Index> _indicesArticleDownload = new HashSet<TableInfo.Index>(0);
         final TableInfo _infoArticleDownload = new TableInfo("article_download", _columnsArticleDownload, _foreignKeysArticleDownload, _indicesArticleDownload);
         // Reads the layout SQLite reports for the table currently on disk, for comparison with
         // the expected layout above.
         final TableInfo _existingArticleDownload = TableInfo.read(_db, "article_download");
         // Returns on the first mismatch, so track_outline_learn is not checked at all when
         // article_download differs.
         if (! _infoArticleDownload.equals(_existingArticleDownload)) {
           // The message names the table and its entity class, then prints the expected and found
           // layouts so the differing column can be spotted.
           return new RoomOpenHelper.ValidationResult(false, "article_download(com.solmevik.download.db.ArticleDownload).\n"
               + " Expected:\n" + _infoArticleDownload + "\n"
               + " Found:\n" + _existingArticleDownload);
         }
         // Sized for the nine columns of track_outline_learn.
         final HashMap<String, TableInfo.Column> _columnsTrackOutlineLearn = new HashMap<String, TableInfo.Column>(9);
         // There are nine entries, one per column of the CREATE statement, each spelled exactly as
         // there, including alubmid.
         _columnsTrackOutlineLearn.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
         _columnsTrackOutlineLearn.put("alubmid", new TableInfo.Column("alubmid", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("trackid", new TableInfo.Column("trackid", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("learnlen", new TableInfo.Column("learnlen", "INTEGER", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("learnposition", new TableInfo.Column("learnposition", "INTEGER", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("descTime", new TableInfo.Column("descTime", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
         final HashSet<TableInfo.ForeignKey> _foreignKeysTrackOutlineLearn = new HashSet<TableInfo.ForeignKey>(0);
         final HashSet<TableInfo.Index> _indicesTrackOutlineLearn = new HashSet<TableInfo.Index>(0);
         final TableInfo _infoTrackOutlineLearn = new TableInfo("track_outline_learn", _columnsTrackOutlineLearn, _foreignKeysTrackOutlineLearn, _indicesTrackOutlineLearn);
         final TableInfo _existingTrackOutlineLearn = TableInfo.read(_db, "track_outline_learn");
         if (! _infoTrackOutlineLearn.equals(_existingTrackOutlineLearn)) {
           // Same message shape as for article_download, for the second table.
           return new RoomOpenHelper.ValidationResult(false, "track_outline_learn(com.solmevik.download.db.TrackOutlineLearn).\n"
               + " Expected:\n" + _infoTrackOutlineLearn + "\n"
               + " Found:\n" + _existingTrackOutlineLearn);
         }
         // Reached only when both tables match their expected layout.
         return new RoomOpenHelper.ValidationResult(true, null);
       }
     }, "a1e53bcef3876f0475622151c5a71ded", "8c8818f632b0a14f5393f1777851ebe4");
     // configuration.name is passed through unchanged, and a null name gives an in-memory
     // database.
     final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
         .name(configuration.name)
         .callback(_openCallback)
         .build();
     // The helper comes from the factory in the configuration, and _openCallback receives its
     // open, create and migrate events.
     final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
     return _helper;
   }

   @Override
   public List<androidx.room.migration.Migration> getAutoMigrations(
       Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
     // No automatic migrations are defined, so this is an empty list.
     return Arrays.asList();
   }

   @Override
   public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
     // Empty because no automatic migration needs a spec class.
     final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
     return _autoMigrationSpecsSet;
   }

   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
     // Keyed by DAO interface, with the converter classes its implementation requires as the
     // value.
     final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
     // Converters needed by OutlineLearnDaoImpl, listed under SettingDao.
     _typeConvertersMap.put(SettingDao.class, OutlineLearnDaoImpl.getRequiredConverters());
     return _typeConvertersMap;
   }

   @Override
   public SettingDao settingDao() {
     // This is the lock-free fast path. The field is volatile, so a reader sees a fully built DAO.
     if (articleTrackDao != null) {
       return articleTrackDao;
     } else {
       synchronized(this) {
         // Checked again under the lock so two racing threads never build two DAOs.
         if(articleTrackDao == null) {
           // The DAO is given this database to run its queries on, and it is built at most once
           // per database instance.
           articleTrackDao = new OutlineLearnDaoImpl(this);
         }
         return articleTrackDao;
       }
     }
   }
 }
