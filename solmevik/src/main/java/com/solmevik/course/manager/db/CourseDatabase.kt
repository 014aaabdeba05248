/*
 * Room database of downloaded courses; clearing all tables empties course_table with one SQL
 * delete.
 */
package com.solmevik.course.manager.db

import androidx.room.RoomDatabase
import courses.db.CourseDao

/** The downloaded courses store (table course_table). */
abstract class CourseDatabase : RoomDatabase() {
    abstract fun getCourseDao(): CourseDao

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `course_table`")
    }
}
