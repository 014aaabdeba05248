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

import r2.m_2;
import r2.y_2;

import t2.c_2;
import t2.f_2;

import v2.g_2;
import v2.h_2;

public final class CourseDatabase_Impl extends CourseDatabase {
  /**
   * volatile so the unsynchronized check in getCourseDao sees the instance fully built once it is
   * set.
   */
  public volatile CourseDao _courseDao;

  @Override
  public List<s2.b_2> j(Map<Class<? extends s2.a_2>, s2.a_2> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends s2.a_2>> n() {
    final Set<Class<? extends s2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends s2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(CourseDao.class, CourseDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public h_2 h(m_2 configuration) {
    final y_2 _openHelper = new y_2(configuration, new y_2.a_2(1) {
      @Override
      public void a(final g_2 _db) {
        // Column names, types and NOT NULL flags must agree with the expected columns built in g,
        // or that check reports a mismatch for every database.
        _db.o("CREATE TABLE IF NOT EXISTS `course_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseId` TEXT NOT NULL, `classRoomID` TEXT NOT NULL, `platform` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `chapters` TEXT NOT NULL, `lastPlayChapterId` TEXT NOT NULL, `haveDownload` INTEGER NOT NULL, `totalNum` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `oldDownloadChapter` TEXT NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string is also passed as the first hash argument to the constructor below;
        // both must change together with the schema.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20eb4d7f7b3a4d0cf71ec743d93c20f8')");
      }

      @Override
      public void b(final g_2 _db) {
        // Only course_table is dropped; room_master_table stays in place.
        _db.o("DROP TABLE IF EXISTS `course_table`");
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(final g_2 _db) {
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(final g_2 _db) {
        // The database is stored on the instance before t runs and before the loop, so both
        // already see it assigned.
        CourseDatabase_Impl.this.a = _db;
        CourseDatabase_Impl.this.t(_db);
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(final g_2 _db) {
      }

      @Override
      public void f(final g_2 _db) {
        c_2.a(_db);
      }

      @Override
      public y_2.b_2 g(final g_2 _db) {
        final HashMap<String, f_2.a_2> _columnsCourseTable = new HashMap<String, f_2.a_2>(12);
        // id is the only column with 1 as the fourth argument, in line with its PRIMARY KEY in the
        // CREATE statement.
        _columnsCourseTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCourseTable.put("courseId", new f_2.a_2("courseId", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("classRoomID", new f_2.a_2("classRoomID", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("platform", new f_2.a_2("platform", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("cover", new f_2.a_2("cover", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("chapters", new f_2.a_2("chapters", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("lastPlayChapterId", new f_2.a_2("lastPlayChapterId", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("haveDownload", new f_2.a_2("haveDownload", "INTEGER", true, 0, null, 1));
        _columnsCourseTable.put("totalNum", new f_2.a_2("totalNum", "INTEGER", true, 0, null, 1));
        _columnsCourseTable.put("totalSize", new f_2.a_2("totalSize", "INTEGER", true, 0, null, 1));
        _columnsCourseTable.put("oldDownloadChapter", new f_2.a_2("oldDownloadChapter", "TEXT", true, 0, null, 1));
        // Both sets are empty because course_table declares no foreign keys or indices.
        final HashSet<f_2.b_2> _foreignKeysCourseTable = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesCourseTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoCourseTable = new f_2("course_table", _columnsCourseTable, _foreignKeysCourseTable, _indicesCourseTable);
        final f_2 _existingCourseTable = f_2.a(_db, "course_table");
        // Any difference gives a false result carrying the expected and found descriptions; the
        // table itself is not altered here.
        if (! _infoCourseTable.equals(_existingCourseTable)) {
          return new y_2.b_2(false, "course_table(com.solmevik.commonbusiness.model.db.CourseDB).\n"
                  + " Expected:\n" + _infoCourseTable + "\n"
                  + " Found:\n" + _existingCourseTable);
        }
        return new y_2.b_2(true, null);
      }
    }, "20eb4d7f7b3a4d0cf71ec743d93c20f8", "cf4d8206577c0b9e7784539f3f2da276");
    final h_2.b_2 _sqliteConfigBuilder = h_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openHelper)
        .a();
    final h_2 _helper = configuration.a.a(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only course_table is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "course_table");
  }

  @Override
  public CourseDao getCourseDao() {
    // The DAO is created at most once per database instance; later calls skip the lock.
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDaoImpl(this);
        }
        return _courseDao;
      }
    }
  }
}
