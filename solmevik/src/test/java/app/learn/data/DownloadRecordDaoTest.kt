/*
 * Exercises the download DAO against an in-memory Room DownloadDatabase that is built for each
 * test instance and closed after each test. Rows come from record, and the counts that update and
 * delete return show how many rows each call touched.
 */
package app.learn.data

import androidx.room.Room
import com.solmevik.download.db.DownloadDatabase
import download.DownloadEntity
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
class DownloadRecordDaoTest {
    /**
     * Room rejects queries on the main thread unless they are allowed, and these tests call the
     * DAO directly.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DownloadDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.getDownloadDao()

    @After
    fun close() = db.close()

    private fun record(id: Long, state: Int) = DownloadEntity().apply {
        this.id = id; this.state = state; size = 100; downloadSize = 40
        downloadUrl = "http://127.0.0.1/a.mp3"; fileName = "a.mp3"
    }

    @Test
    fun recordIsStoredUpdatedAndRemoved() {
        dao.insertRecord(record(7, 1))
        val found = dao.findRecord(7)!!
        assertEquals("a.mp3", found.fileName)
        assertEquals(40L, found.downloadSize)
        found.state = 2
        assertEquals(1, dao.updateRecord(found))
        assertEquals(2, dao.findRecord(7)!!.state)
        assertEquals(1, dao.deleteRecord(found))
        assertNull(dao.findRecord(7))
    }

    @Test
    fun secondInsertOfAnIdKeepsTheStoredRowAndMissingRowsChangeNothing() {
        dao.insertRecord(record(3, 1))
        // A second insert with id 3 and state 5 leaves state 1 stored, so the row already stored
        // wins the conflict.
        dao.insertRecord(record(3, 5))
        assertEquals(1, dao.findRecord(3)!!.state)
        assertNull(dao.findRecord(4))
        assertEquals(0, dao.updateRecord(record(4, 1)))
        assertEquals(0, dao.deleteRecord(record(4, 1)))
    }
}
