package com.solmevik.webview.db;

import androidx.room.InvalidationTracker;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r2.m_2;
import r2.y_2;

import t2.f_2;

import v2.g_2;
import v2.h_2;

import app.web.db.WebDao;
import app.web.db.WebDaoImpl;

@SuppressWarnings({"unchecked","deprecation"})
public final class WebDatabase_Impl extends com.solmevik.webview.db.WebDatabase {
  // Volatile is what makes the double-checked locking in getWebDao correct; without it another
  // thread could see a partly built WebDaoImpl.
  public volatile WebDao _webDao;

  @Override
  public h_2 h(final m_2 configuration) {
    final y_2 _openHelper = new y_2(configuration, new y_2.a_2(1) {
      @Override
      public void a(final g_2 db) {
        db.o("CREATE TABLE IF NOT EXISTS `web_table` (`key` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row holding the identity hash.
        // This literal must stay equal to the first hash string passed to y_2 below.
        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d30f6947ee53d2f6d1112e3d0bb5e5a')");
      }

      @Override
      public void b(final g_2 db) {
        // The callbacks in h are notified only after the table is dropped. A null list is skipped.
        db.o("DROP TABLE IF EXISTS `web_table`");
        if (WebDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = WebDatabase_Impl.this.h.size(); _i < _size; _i++) {
            WebDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final g_2 db) {
        if (WebDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = WebDatabase_Impl.this.h.size(); _i < _size; _i++) {
            WebDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final g_2 db) {
        // The field is set before t(db) and the callbacks run, so they all see the open database.
        WebDatabase_Impl.this.a = db;
        WebDatabase_Impl.this.t(db);
        if (WebDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = WebDatabase_Impl.this.h.size(); _i < _size; _i++) {
            WebDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        t2.c_2.a(db);
      }

      @Override
      public y_2.b_2 g(final g_2 db) {
        // This expected table must mirror the CREATE TABLE above. Any difference in columns,
        // nullability or key makes g return false with the expected and found tables in the
        // message.
        final HashMap<String, f_2.a_2> _columnsWebTable = new HashMap<String, f_2.a_2>(2);
        _columnsWebTable.put("key", new f_2.a_2("key", "TEXT", true, 1, null, 1));
        _columnsWebTable.put("position", new f_2.a_2("position", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysWebTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesWebTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoWebTable = new f_2("web_table", _columnsWebTable, _foreignKeysWebTable, _indicesWebTable);
        final f_2 _existingWebTable = f_2.a(db, "web_table");
        if (! _infoWebTable.equals(_existingWebTable)) {
          return new y_2.b_2(false, "web_table(com.solmevik.commonbusiness.model.db.WebDB).\n"
                  + " Expected:\n" + _infoWebTable + "\n"
                  + " Found:\n" + _existingWebTable);
        }
        return new y_2.b_2(true, null);
      }
    }, "2d30f6947ee53d2f6d1112e3d0bb5e5a", "018863a763140bae1b1f74736416e0b9");
    final h_2.b_2 builder = h_2.b_2.a(configuration.b).c(configuration.c).b(_openHelper).a();
    final h_2 _helper = configuration.a.a(builder);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only web_table is tracked. No shadow tables or views map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "web_table");
  }

  @Override
  public List<s2.b_2> j(final Map<Class<? extends s2.a_2>, s2.a_2> autoMigrationSpecsMap) {
    return Arrays.asList(new s2.b_2[0]);
  }

  @Override
  public Set<Class<? extends s2.a_2>> n() {
    return new HashSet<Class<? extends s2.a_2>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WebDao.class, WebDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WebDao getWebDao() {
    if (_webDao != null) {
      return _webDao;
    } else {
      // The second null check under the lock ensures only one WebDaoImpl is ever created per
      // database.
      synchronized(this) {
        if(_webDao == null) {
          _webDao = new WebDaoImpl(this);
        }
        return _webDao;
      }
    }
  }
}
