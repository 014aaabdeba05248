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

import r2.m_2;
import r2.y_2;

import t2.f_2;

import v2.g_2;
import v2.h_2;

public final class EQDatabase1_Impl extends EQDatabase1 {
   public volatile SettingDao articleTrackDao;

   @Override
   public InvalidationTracker g() {
     HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
     HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
     // Both tables are observed for changes, and there are no shadow tables or views.
     return new InvalidationTracker(this, shadowTablesMap, viewTables, "article_download", "track_outline_learn");
   }

   @Override
   public h_2 h(m_2 configuration) {
     final y_2 _openCallback = new y_2(configuration, new y_2.a_2(1) {
       @Override
       public void a(g_2 _db) {
         // Unlike downloadinfo, id is NOT NULL here, and so is every column in both tables.
         _db.o("CREATE TABLE IF NOT EXISTS `article_download` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
         _db.o("CREATE TABLE IF NOT EXISTS `track_outline_learn` (`id` INTEGER NOT NULL, `alubmid` TEXT NOT NULL, `trackid` TEXT NOT NULL, `date` TEXT NOT NULL, `learnlen` INTEGER NOT NULL, `learnposition` INTEGER NOT NULL, `descTime` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
         _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         // This identity hash must equal the first string passed after the callback below, so
         // change both together.
         _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1e53bcef3876f0475622151c5a71ded')");
       }

       @Override
       public void b(g_2 _db) {
         // Drops both tables, discarding all their rows.
         _db.o("DROP TABLE IF EXISTS `article_download`");
         _db.o("DROP TABLE IF EXISTS `track_outline_learn`");
         if (h != null) {
           for (int _i = 0, _size = h.size(); _i < _size; _i++) {
             h.get(_i).b(_db);
           }
         }
       }

       @Override
       public void c(g_2 _db) {
         if (h != null) {
           for (int _i = 0, _size = h.size(); _i < _size; _i++) {
             h.get(_i).a(_db);
           }
         }
       }

       @Override
       public void d(g_2 _db) {
         EQDatabase1_Impl.this.a = _db;
         t(_db);
         if (h != null) {
           for (int _i = 0, _size = h.size(); _i < _size; _i++) {
             h.get(_i).c(_db);
           }
         }
       }

       @Override
       public void e(g_2 _db) {
       }

       @Override
       public void f(g_2 _db) {
         t2.c_2.a(_db);
       }

       @Override
       public y_2.b_2 g(g_2 _db) {
         final HashMap<String, f_2.a_2> _columnsArticleDownload = new HashMap<String, f_2.a_2>(4);
         // Keep these entries in step with the CREATE statement in a(). Every column is given
         // true, matching NOT NULL, and only id gets 1, matching PRIMARY KEY(`id`).
         _columnsArticleDownload.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
         _columnsArticleDownload.put("title", new f_2.a_2("title", "TEXT", true, 0, null, 1));
         _columnsArticleDownload.put("thumbnail", new f_2.a_2("thumbnail", "TEXT", true, 0, null, 1));
         _columnsArticleDownload.put("content", new f_2.a_2("content", "TEXT", true, 0, null, 1));
         final HashSet<f_2.b_2> _foreignKeysArticleDownload = new HashSet<f_2.b_2>(0);
         final HashSet<f_2.d_2> _indicesArticleDownload = new HashSet<f_2.d_2>(0);
         final f_2 _infoArticleDownload = new f_2("article_download", _columnsArticleDownload, _foreignKeysArticleDownload, _indicesArticleDownload);
         final f_2 _existingArticleDownload = f_2.a(_db, "article_download");
         // Returns on the first mismatch, so track_outline_learn is not checked at all when
         // article_download differs.
         if (! _infoArticleDownload.equals(_existingArticleDownload)) {
           return new y_2.b_2(false, "article_download(com.solmevik.download.db.ArticleDownload).\n"
               + " Expected:\n" + _infoArticleDownload + "\n"
               + " Found:\n" + _existingArticleDownload);
         }
         final HashMap<String, f_2.a_2> _columnsTrackOutlineLearn = new HashMap<String, f_2.a_2>(9);
         // There are nine entries, one per column of the CREATE statement, each spelled exactly as
         // there, including alubmid.
         _columnsTrackOutlineLearn.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
         _columnsTrackOutlineLearn.put("alubmid", new f_2.a_2("alubmid", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("trackid", new f_2.a_2("trackid", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("date", new f_2.a_2("date", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("learnlen", new f_2.a_2("learnlen", "INTEGER", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("learnposition", new f_2.a_2("learnposition", "INTEGER", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("descTime", new f_2.a_2("descTime", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("title", new f_2.a_2("title", "TEXT", true, 0, null, 1));
         _columnsTrackOutlineLearn.put("url", new f_2.a_2("url", "TEXT", true, 0, null, 1));
         final HashSet<f_2.b_2> _foreignKeysTrackOutlineLearn = new HashSet<f_2.b_2>(0);
         final HashSet<f_2.d_2> _indicesTrackOutlineLearn = new HashSet<f_2.d_2>(0);
         final f_2 _infoTrackOutlineLearn = new f_2("track_outline_learn", _columnsTrackOutlineLearn, _foreignKeysTrackOutlineLearn, _indicesTrackOutlineLearn);
         final f_2 _existingTrackOutlineLearn = f_2.a(_db, "track_outline_learn");
         if (! _infoTrackOutlineLearn.equals(_existingTrackOutlineLearn)) {
           return new y_2.b_2(false, "track_outline_learn(com.solmevik.download.db.TrackOutlineLearn).\n"
               + " Expected:\n" + _infoTrackOutlineLearn + "\n"
               + " Found:\n" + _existingTrackOutlineLearn);
         }
         // Reached only when both tables match their expected layout.
         return new y_2.b_2(true, null);
       }
     }, "a1e53bcef3876f0475622151c5a71ded", "8c8818f632b0a14f5393f1777851ebe4");
     final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b)
         .c(configuration.c)
         .b(_openCallback)
         .a();
     final h_2 _helper = configuration.a.a(_sqliteConfig);
     return _helper;
   }

   @Override
   public List<s2.b_2> j(
       Map<Class<? extends s2.a_2>, s2.a_2> autoMigrationSpecs) {
     return Arrays.asList();
   }

   @Override
   public Set<Class<? extends s2.a_2>> n() {
     final HashSet<Class<? extends s2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends s2.a_2>>();
     return _autoMigrationSpecsSet;
   }

   @Override
   public Map<Class<?>, List<Class<?>>> o() {
     final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
     // Converters needed by OutlineLearnDaoImpl, listed under SettingDao.
     _typeConvertersMap.put(SettingDao.class, OutlineLearnDaoImpl.getRequiredConverters());
     return _typeConvertersMap;
   }

   @Override
   public SettingDao getArticleTrackDao() {
     // This is the lock-free fast path. The field is volatile, so a reader sees a fully built DAO.
     if (articleTrackDao != null) {
       return articleTrackDao;
     } else {
       synchronized(this) {
         // Checked again under the lock so two racing threads never build two DAOs.
         if(articleTrackDao == null) {
           articleTrackDao = new OutlineLearnDaoImpl(this);
         }
         return articleTrackDao;
       }
     }
   }
 }
