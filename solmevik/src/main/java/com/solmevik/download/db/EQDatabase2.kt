package com.solmevik.download.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.learn.data.LibraryDao
import com.solmevik.commonbusiness.base.BaseApplication

/**
 * The offline store of downloads and of article and e-book reading progress kept while a report
 * can't reach the server (tables eq_downloadInfo and epub_qikan_wenzhang_outline_learn). Built
 * once; null while no application is attached.
 */
abstract class EQDatabase2 : RoomDatabase() {
    abstract fun libraryDao(): LibraryDao

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM `eq_downloadInfo`")
            db.execSQL("DELETE FROM `epub_qikan_wenzhang_outline_learn`")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        @Volatile
        private var instance: EQDatabase2? = null

        @JvmStatic
        fun getInstance(): EQDatabase2? = instance ?: synchronized(this) {
            instance ?: BaseApplication.application?.let {
                // The web pages read and write offline study records on the main thread.
                Room.databaseBuilder(it, EQDatabase2::class.java, "eq_database2").allowMainThreadQueries().build()
            }?.also { instance = it }
        }
    }
}
