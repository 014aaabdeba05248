/*
 * Checks the Room data access object for courses against an in-memory database. Two rows are
 * inserted, then looked up by course and classroom, by course alone and by the download flag,
 * updated and deleted, with each result read back through the same object.
 */
package courses.db

import androidx.room.Room
import com.solmevik.commonbusiness.model.db.CourseDB
import com.solmevik.course.manager.db.CourseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CourseDaoTest {
    /**
     * The database is kept in memory and allowed on the main thread, so the blocking calls run
     * inline. JUnit makes a new instance for each test, so each test starts with an empty
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CourseDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.getCourseDao()

    @After
    fun close() = db.close()

    private fun course(id: String, room: String) = CourseDB().apply {
        courseId = id; classRoomID = room; name = "Course $id"; chapters = "[]"
    }

    @Test
    fun courseIsStoredFoundUpdatedAndRemoved() {
        dao.insert(course("c1", "r1"))
        dao.insert(course("c2", "r2").apply { haveDownload = true; totalNum = 3 })
        val found = dao.findByCourseAndClassRoom("c1", "r1")!!
        assertEquals("Course c1", found.name)
        // The course id alone does not match: the classroom has to match too.
        assertNull(dao.findByCourseAndClassRoom("c1", "r2"))
        assertEquals(listOf("c2"), dao.findDownloaded().map { it.courseId })
        found.lastPlayChapterId = "ch9"
        dao.update(found)
        assertEquals("ch9", dao.findByCourseId("c1")!!.lastPlayChapterId)
        dao.delete(found)
        assertNull(dao.findByCourseId("c1"))
        assertEquals(3, dao.findByCourseId("c2")!!.totalNum)
    }
}
