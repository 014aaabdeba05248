/*
 * Declares a Room database with the EbookDB table, exposing one shared instance and its DAO.
 */
package com.solmevik.commonbusiness.manager.ebook

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.context.AppUtils
import com.solmevik.commonbusiness.model.db.EbookDB
import dao.EbookDao

@Database(entities = [EbookDB::class], version = 1, exportSchema = false)
abstract class EbookDatabase : RoomDatabase() {
    companion object {
        // Built once; null when no application context is available
        val database: EbookDatabase? = AppUtils.instance.findApplication()?.let {
            // Stored in a file named ebookdb; allowMainThreadQueries lifts Room's check so DAO
            // calls may run on the UI thread.
            Room.databaseBuilder(
                it,
                EbookDatabase::class.java,
                "ebookdb"
            ).allowMainThreadQueries().build()
        }
    }
    abstract fun getEbookDao(): EbookDao
}
