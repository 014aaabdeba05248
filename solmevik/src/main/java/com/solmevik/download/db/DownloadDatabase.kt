/*
 * Keeps one process-wide Room database file, download_database, whose dao serves download records.
 * Queries are allowed on the main thread.
 */
package com.solmevik.download.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.learn.data.RecordDao
import com.solmevik.commonbusiness.base.BaseApplication

/**
 * The download records store (table downloadinfo). Built once; null while no application is attached.
 */
abstract class DownloadDatabase : RoomDatabase() {
    abstract fun getDownloadDao(): RecordDao

    override fun clearAllTables() {
        // Deletes only the downloadinfo rows, with no transaction around them.
        openHelper.writableDatabase.execSQL("DELETE FROM `downloadinfo`")
    }

    companion object {
        @Volatile
        private var instance: DownloadDatabase? = null

        @JvmStatic
        fun getInstance(): DownloadDatabase? = instance ?: synchronized(this) {
            instance ?: BaseApplication.application?.let {
                Room.databaseBuilder(it, DownloadDatabase::class.java, "download_database").allowMainThreadQueries().build()
            }?.also { instance = it }
        }
    }
}
