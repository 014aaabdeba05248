/*
 * Checks how attachDownloadModel picks a download task for a catalogue row. A task in
 * DownloadCache under the row's generated id is used as is; failing that, a record stored in
 * DownloadDatabase is taken with its state changed; failing that, a new task is built. The cache
 * is a shared static map, so it is emptied after each test.
 */
package com.solmevik.course.viewmodel

import app.version.AppConfig
import com.solmevik.course.model.ChaptersBean
import com.solmevik.download.db.DownloadDatabase
import download.DownloadCache
import download.DownloadTaskBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which download task a row of the course download list shows. */
@RunWith(RobolectricTestRunner::class)
class XtCourseDownloadViewModelTest {
    @After
    fun clear() = DownloadCache.DOWNLOAD_INFO_HASHMAP.clear()

    private fun row(id: String) = ChaptersBean().apply { this.id = id; name = "Lesson $id"; courseId = "101"; classRoomId = "9" }

    @Test
    fun aRowTakesTheRunningTaskThenItsStoredRecordShownPausedElseANewTaskInTheCoursesFolder() {
        val model = XtCourseDownloadViewModel()
        val running = row("1")
        val task = DownloadTaskBuilder().id(running.generateDownloadId("101", "9")).build().apply { state = 5 }
        DownloadCache.DOWNLOAD_INFO_HASHMAP[task.id] = task
        model.attachDownloadModel(running)
        assertSame(task, running.downloadModel)

        val stored = row("2")
        DownloadDatabase.getInstance()!!.getDownloadDao().insertRecord(
            DownloadTaskBuilder().id(stored.generateDownloadId("101", "9")).build().apply { state = 2 })
        model.attachDownloadModel(stored)
        // The record was stored with state 2 and reads back as 4, the paused state named by the
        // test.
        assertEquals(4, stored.downloadModel!!.state)

        val fresh = row("3")
        model.attachDownloadModel(fresh)
        assertEquals(0, fresh.downloadModel!!.state)
        // The new task's path is the app download dir, then a fixed segment, then the row's course
        // id 101 and classroom id 9.
        assertEquals(AppConfig.getDownloadDir() + "/45/101/9", fresh.downloadModel!!.downloadPath)
        assertEquals("Lesson 3", fresh.downloadModel!!.fileName)
    }
}
