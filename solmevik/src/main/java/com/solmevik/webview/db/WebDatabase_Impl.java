/*
 * Implements a Room database with one table, `web_table`, plus the open helper, change tracking
 * and DAO access around it. `createOpenHelper` wraps a delegate in a `RoomOpenHelper`, and the
 * SQLite factory from the configuration drives its callbacks to create, validate, migrate and open
 * the schema. `onOpen` stores the open database in `mDatabase`, starts invalidation tracking, then
 * notifies the registered `mCallbacks`. `getWebDao` builds one `WebDaoImpl` on first use and
 * shares it.
 */
package com.solmevik.webview.db;

import androidx.room.InvalidationTracker;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.web.db.WebDao;
import app.web.db.WebDaoImpl;

@SuppressWarnings({"unchecked","deprecation"})
public final class WebDatabase_Impl extends com.solmevik.webview.db.WebDatabase {
  // Stays null until the first `getWebDao` call; being volatile lets the unlocked read there see
  // an instance fully built by another thread.
  public volatile WebDao _webDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate reports schema version 1, and the two strings after it are compared by
    // `RoomOpenHelper` against the hash row stored in the database.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Because `key` is the primary key, the table holds at most one row per key, and neither
        // column accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `web_table` (`key` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row holding the identity hash.
        // This literal must stay equal to the first hash string passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d30f6947ee53d2f6d1112e3d0bb5e5a')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // The callbacks are notified only after the table is dropped. A null list is skipped.
        db.execSQL("DROP TABLE IF EXISTS `web_table`");
        if (WebDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = WebDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            WebDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Tables are already created when this runs, so callbacks can read or seed `web_table`.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (WebDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = WebDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            WebDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The field is set before the invalidation tracker starts and the callbacks run, so they all see the open database.
        WebDatabase_Impl.this.mDatabase = db;
        WebDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (WebDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = WebDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            WebDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Runs after any migration, before the database is handed out.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // This expected table must mirror the CREATE TABLE above. Any difference in columns,
        // nullability or key makes the check fail with the expected and found tables in the
        // message.
        final HashMap<String, TableInfo.Column> _columnsWebTable = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, type, not-null flag, primary key position, default and origin; `key`
        // sits at position 1 of the key, while `position` below has 0 and is not part of it.
        _columnsWebTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsWebTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebTable = new TableInfo("web_table", _columnsWebTable, _foreignKeysWebTable, _indicesWebTable);
        // Reads the table as it actually exists on disk; a missing table yields an info that
        // differs from the expected one, so validation fails.
        final TableInfo _existingWebTable = TableInfo.read(db, "web_table");
        if (! _infoWebTable.equals(_existingWebTable)) {
          // The message names the entity class so a mismatch can be traced to its model.
          return new RoomOpenHelper.ValidationResult(false, "web_table(com.solmevik.commonbusiness.model.db.WebDB).\n"
                  + " Expected:\n" + _infoWebTable + "\n"
                  + " Found:\n" + _existingWebTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2d30f6947ee53d2f6d1112e3d0bb5e5a", "018863a763140bae1b1f74736416e0b9");
    // The open helper is registered as the callback, so every create, open or migrate event of the
    // factory's helper reaches the delegate above.
    final SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(builder);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so only changes to `web_table` notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "web_table");
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list means no automatic migrations; any schema change past version 1 needs manual
    // migrations.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converters it declares, so they must be supplied when the database
    // is built.
    _typeConvertersMap.put(WebDao.class, WebDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WebDao getWebDao() {
    // Fast path without locking once the DAO exists.
    if (_webDao != null) {
      return _webDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still create
        // only one instance.
        if(_webDao == null) {
          _webDao = new WebDaoImpl(this);
        }
        return _webDao;
      }
    }
  }
}
