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

import r2.m_2;
import r2.y_2;

import t2.f_2;

import v2.g_2;
import v2.h_2;

public final class DownloadDatabase_Impl extends DownloadDatabase {
   public volatile RecordDao downloadDao;

   @Override
   public InvalidationTracker g() {
     // There are no shadow tables or views, and only downloadinfo is observed for changes.
     HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
     HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
     return new InvalidationTracker(this, shadowTablesMap, viewTables, "downloadinfo");
   }

   @Override
   public h_2 h(m_2 configuration) {
     final y_2 _openCallback = new y_2(configuration, new y_2.a_2(1) {
       @Override
       public void a(g_2 _db) {
         // Here id lacks NOT NULL, unlike every other column in this table. The layout check in
         // g() repeats this.
         _db.o("CREATE TABLE IF NOT EXISTS `downloadinfo` (`id` INTEGER, `state` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL, `size` INTEGER NOT NULL, `downloadUrl` TEXT, `downloadPath` TEXT, `fileName` TEXT, PRIMARY KEY(`id`))");
         _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
         // This identity hash must equal the first string passed after the callback below, so
         // change both together.
         _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef3799ac26e6977fadbd5a17ad322820')");
       }

       @Override
       public void b(g_2 _db) {
         // Drops downloadinfo, so every stored download row is lost.
         _db.o("DROP TABLE IF EXISTS `downloadinfo`");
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
         DownloadDatabase_Impl.this.a = _db;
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
         final HashMap<String, f_2.a_2> _columnsDownloadinfo = new HashMap<String, f_2.a_2>(7);
         // Keep these entries in step with the CREATE statement in a(). Here id is the only column
         // given false and the only one given 1 in the fourth argument, matching PRIMARY
         // KEY(`id`).
         _columnsDownloadinfo.put("id", new f_2.a_2("id", "INTEGER", false, 1, null, 1));
         _columnsDownloadinfo.put("state", new f_2.a_2("state", "INTEGER", true, 0, null, 1));
         _columnsDownloadinfo.put("downloadSize", new f_2.a_2("downloadSize", "INTEGER", true, 0, null, 1));
         _columnsDownloadinfo.put("size", new f_2.a_2("size", "INTEGER", true, 0, null, 1));
         _columnsDownloadinfo.put("downloadUrl", new f_2.a_2("downloadUrl", "TEXT", false, 0, null, 1));
         _columnsDownloadinfo.put("downloadPath", new f_2.a_2("downloadPath", "TEXT", false, 0, null, 1));
         _columnsDownloadinfo.put("fileName", new f_2.a_2("fileName", "TEXT", false, 0, null, 1));
         final HashSet<f_2.b_2> _foreignKeysDownloadinfo = new HashSet<f_2.b_2>(0);
         final HashSet<f_2.d_2> _indicesDownloadinfo = new HashSet<f_2.d_2>(0);
         final f_2 _infoDownloadinfo = new f_2("downloadinfo", _columnsDownloadinfo, _foreignKeysDownloadinfo, _indicesDownloadinfo);
         final f_2 _existingDownloadinfo = f_2.a(_db, "downloadinfo");
         // On any difference, the result carries both the expected and the found layout for the
         // error text.
         if (! _infoDownloadinfo.equals(_existingDownloadinfo)) {
           return new y_2.b_2(false, "downloadinfo(com.solmevik.newdowload.DownloadInfo).\n"
               + " Expected:\n" + _infoDownloadinfo + "\n"
               + " Found:\n" + _existingDownloadinfo);
         }
         return new y_2.b_2(true, null);
       }
     }, "ef3799ac26e6977fadbd5a17ad322820", "bc153154c4f2871dfdfef219d4ff8f36");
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
     // Converters needed by DownloadInfoDao_Impl, listed under RecordDao.
     _typeConvertersMap.put(RecordDao.class, DownloadInfoDao_Impl.getRequiredConverters());
     return _typeConvertersMap;
   }

   @Override
   public RecordDao getDownloadDao() {
     // This is the lock-free fast path. The field is volatile, so a reader sees a fully built DAO.
     if (downloadDao != null) {
       return downloadDao;
     } else {
       synchronized(this) {
         // Checked again under the lock so two racing threads never build two DAOs.
         if(downloadDao == null) {
           downloadDao = new DownloadInfoDao_Impl(this);
         }
         return downloadDao;
       }
     }
   }
 }
