/*
 * Checks the local reader database directly, with no bridge involved: bookmarks and notes are
 * filtered by book id and user, paged with limit and offset, updated in place and deleted by id. A
 * third test builds a version 5 database file by hand and then opens it through
 * LocalReaderDbHelper, so the helper's upgrade runs before reading time is recorded.
 */
package com.taldeno.jz_reader_sdk.localReader.database

import android.database.sqlite.SQLiteDatabase
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineBookmark
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineNote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local books database: bookmarks and notes of one reader, per book and per user. */
@RunWith(RobolectricTestRunner::class)
class LocalReaderDatabaseTest {
    /**
     * The shared database instance, which every test in this class uses.
     */
    private val db = LocalReaderDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Test
    fun bookmarksAreKeptPerBookAndUserAndPaged() {
        // Three bookmarks of book-1 for u1, with positions 1 to 3, progress 0.1 to 0.3 and create
        // times 1 to 3.
        for (i in 1..3) db.insertBookmark(OfflineBookmark(externalId = "book-1", title = "b$i", position = i.toLong(), progress = i / 10.0, userUnique = "u1", createTime = i.toLong()))
        db.insertBookmark(OfflineBookmark(externalId = "book-2", title = "other", userUnique = "u1"))
        // A bookmark of another book and one of another user; the count of 3 below shows that
        // neither is included.
        db.insertBookmark(OfflineBookmark(externalId = "book-1", title = "other user", userUnique = "u2"))

        assertEquals(3, db.getBookmarkCountByExternalId("book-1", "u1"))
        // Offset 2 skips b1 and b2, so a page with limit 2 holds only b3.
        val page2 = db.getBookmarksByExternalId("book-1", "u1", limit = 2, offset = 2)
        assertEquals(listOf("b3"), page2.map { it.title })
        assertEquals(0.3, page2[0].progress, 1e-9)

        val first = db.getBookmarksByExternalId("book-1", "u1").first()
        // Deleting by id reports one affected row, and the same id then finds nothing.
        assertEquals(1, db.deleteBookmarkById(first.id))
        assertNull(db.getBookmarkById(first.id))
        assertEquals(2, db.getBookmarkCountByExternalId("book-1", "u1"))
    }

    @Test
    fun noteIsUpdatedInPlace() {
        val id = db.insertNote(OfflineNote(externalId = "book-3", content = "note", startPosition = "1", endPosition = "5", userUnique = "u1"))
        val note = db.getNoteById(id)!!
        // copy keeps the note's id, so the update replaces the stored row and does not add a
        // second one.
        db.updateNote(note.copy(content = "edited"))
        assertEquals(listOf("edited"), db.getNotesByExternalId("book-3", "u1").map { it.content })
        assertEquals(1, db.deleteNoteById(id))
        assertEquals(0, db.getNoteCountByExternalId("book-3", "u1"))
    }

    /** An install whose reader database is at version 5 upgrades, and its reading time is then recorded. */
    @Test
    fun version5DatabaseUpgradesAndRecordsReadingTime() {
        val app = RuntimeEnvironment.getApplication()
        // Deleting the file makes the test start from the hand-built version 5 schema and not from
        // a database left by earlier tests.
        val file = app.getDatabasePath("local_reader_database").apply { parentFile?.mkdirs(); delete() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE offline_progress (externalId TEXT PRIMARY KEY, progress REAL NOT NULL DEFAULT 0.0, page TEXT, lastReadTime INTEGER NOT NULL)")
            old.version = 5
        }
        // Opening the version 5 file through the helper runs its upgrade; the upsert and count
        // below then work on the upgraded schema.
        val helper = LocalReaderDbHelper(app)
        helper.upsertReadDuration("book-4", "u1", 0.5)
        assertEquals(1, helper.getReadDurationCountByExternalId("book-4", "u1"))
        helper.close()
    }
}
