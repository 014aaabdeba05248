package courses.db

import com.solmevik.commonbusiness.model.db.CourseDB

/** The downloaded courses (table course_table). The finders give null when no row matches. */
interface CourseDao {
    fun insert(course: CourseDB)

    fun delete(course: CourseDB)

    fun findByCourseAndClassRoom(mCourseId: String?, mClassId: String?): CourseDB?

    fun update(course: CourseDB)

    fun findDownloaded(): List<CourseDB>

    fun findByCourseId(mCourseId: String?): CourseDB?
}
