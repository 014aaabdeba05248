/*
 * Room database with one table, course_table, at schema version 1. createOpenHelper wraps a
 * delegate that creates, drops and validates that table, passes each lifecycle event on to any
 * registered callbacks, and tracks the open database. onValidateSchema checks the columns built by
 * createAllTables. createInvalidationTracker watches course_table for changes. getCourseDao lazily
 * builds a single DAO that later calls share.
 */
package com.solmevik.course.manager.db;

import androidx.room.InvalidationTracker;

import courses.db.CourseDao;
import courses.db.CourseDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CourseDatabase_Impl extends CourseDatabase {
  /**
   * Volatile so the unlocked read in getCourseDao sees a DAO only after it is fully built.
   */
  public volatile CourseDao _courseDao;

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so this returns an empty list.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration spec classes are required.
    final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // The DAO's required converter classes are registered under the DAO's class.
    _typeConvertersMap.put(CourseDao.class, CourseDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The identity hash written into room_master_table below is the
    // same string as the first hash passed after this delegate, and the open helper compares the
    // two to detect a schema change.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must agree with the expected columns built in onValidateSchema,
        // or that check reports a mismatch for every database.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseId` TEXT NOT NULL, `classRoomID` TEXT NOT NULL, `platform` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `chapters` TEXT NOT NULL, `lastPlayChapterId` TEXT NOT NULL, `haveDownload` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `oldDownloadChapter` TEXT NOT NULL)");
        // Room's bookkeeping table sits beside the entity table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so creating the tables again
        // overwrites the stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20eb4d7f7b3a4d0cf71ec743d93c20f8')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays. Callbacks hear of the
        // destructive migration after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `course_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database is stored on the instance before the tracker is set up and before the loop, so both
        // already see it assigned.
        CourseDatabase_Impl.this.mDatabase = _db;
        CourseDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers after a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCourseTable = new HashMap<String, TableInfo.Column>(12);
        // The arguments are name, type, NOT NULL, primary-key position, default value and origin;
        // only id has primary-key position 1, and every other column uses 0.
        _columnsCourseTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCourseTable.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("classRoomID", new TableInfo.Column("classRoomID", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("chapters", new TableInfo.Column("chapters", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("lastPlayChapterId", new TableInfo.Column("lastPlayChapterId", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("haveDownload", new TableInfo.Column("haveDownload", "INTEGER", true, 0, null, 1));
        _columnsCourseTable.put("totalNum", new TableInfo.Column("totalNum", "INTEGER", true, 0, null, 1));
        _columnsCourseTable.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, 1));
        _columnsCourseTable.put("oldDownloadChapter", new TableInfo.Column("oldDownloadChapter", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected, so a database that has an index on this table
        // fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseTable = new TableInfo("course_table", _columnsCourseTable, _foreignKeysCourseTable, _indicesCourseTable);
        // Reads the table's real columns, foreign keys and indices from the database, and equals
        // compares all three.
        final TableInfo _existingCourseTable = TableInfo.read(_db, "course_table");
        if (! _infoCourseTable.equals(_existingCourseTable)) {
          // The message names the table and its entity class and prints the expected and found
          // schemas side by side.
          return new RoomOpenHelper.ValidationResult(false, "course_table(com.solmevik.commonbusiness.model.db.CourseDB).\n"
                  + " Expected:\n" + _infoCourseTable + "\n"
                  + " Found:\n" + _existingCourseTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20eb4d7f7b3a4d0cf71ec743d93c20f8", "cf4d8206577c0b9e7784539f3f2da276");
    // The open helper is set as the SQLite callback, so database create, upgrade and open events
    // go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the real helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker observes only course_table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "course_table");
  }

  @Override
  public CourseDao getCourseDao() {
    // Fast path with no lock once the DAO exists.
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock so that two threads racing past the first check still
        // build only one CourseDaoImpl.
        if(_courseDao == null) {
          _courseDao = new CourseDaoImpl(this);
        }
        return _courseDao;
      }
    }
  }
}
