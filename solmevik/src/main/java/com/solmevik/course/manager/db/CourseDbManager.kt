package com.solmevik.course.manager.db

import androidx.room.Room
import com.solmevik.commonbusiness.base.BaseApplication
import com.solmevik.commonbusiness.model.db.CourseDB
import courses.db.CourseDao

/**
 * The downloaded courses: one row a course (and class room), its chapters kept as JSON.
 * Does nothing while no application is attached.
 */
object CourseDbManager {
    @Volatile
    private var database: CourseDatabase? = null

    private val dao: CourseDao?
        get() = (database ?: synchronized(this) {
            database ?: BaseApplication.application?.let {
                Room.databaseBuilder(it, CourseDatabase::class.java, "course_database").allowMainThreadQueries().build()
            }?.also { database = it }
        })?.getCourseDao()

    /** Stores the course unless a row for it is stored already (that row, with its play positions, stays). */
    fun insertCourse(course: CourseDB) {
        val dao = dao ?: return
        if (findIn(dao, course.courseId, course.classRoomID) == null) dao.insert(course)
    }

    /** The downloaded courses (none while no application is attached). */
    fun queryDownloaded(): List<CourseDB> = dao?.findDownloaded() ?: emptyList()

    /** An empty class room finds the course by its id alone. */
    fun queryCourse(courseId: String?, classRoomId: String?): CourseDB? = dao?.let { findIn(it, courseId, classRoomId) }

    fun updateCourse(course: CourseDB) {
        dao?.update(course)
    }

    fun deleteCourse(course: CourseDB) {
        dao?.delete(course)
    }

    private fun findIn(dao: CourseDao, courseId: String?, classRoomId: String?): CourseDB? =
        if (classRoomId.isNullOrEmpty()) dao.findByCourseId(courseId) else dao.findByCourseAndClassRoom(courseId, classRoomId)
}
