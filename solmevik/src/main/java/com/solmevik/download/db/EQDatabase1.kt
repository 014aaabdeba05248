package com.solmevik.download.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.learn.data.SettingDao
import com.solmevik.commonbusiness.base.BaseApplication

/**
 * The offline learning store: article downloads and the audio learning rows kept while a report
 * can't reach the server. Built once; null while no application is attached.
 */
abstract class EQDatabase1 : RoomDatabase() {
    abstract fun settingDao(): SettingDao

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM `article_download`")
            db.execSQL("DELETE FROM `track_outline_learn`")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        @Volatile
        private var instance: EQDatabase1? = null

        @JvmStatic
        fun getInstance(): EQDatabase1? = instance ?: synchronized(this) {
            instance ?: BaseApplication.application?.let {
                Room.databaseBuilder(it, EQDatabase1::class.java, "eq_database1").build()
            }?.also { instance = it }
        }
    }
}
