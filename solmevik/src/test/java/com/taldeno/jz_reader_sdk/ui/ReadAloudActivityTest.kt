/*
 * Checks ReadAloudActivity, built from the intent extras the reader sends: when the intent says
 * playback was running it starts AudioPlaybackService in read_aloud mode at the given chapter
 * index, and its 原文 button ends the page with that chapter's id as the result. Without those
 * extras no service starts until the other button on the page is tapped.
 */
package com.taldeno.jz_reader_sdk.ui

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reading a book aloud from the reader page, and going back to the text of the chapter. */
@RunWith(RobolectricTestRunner::class)
class ReadAloudActivityTest {
    @Test
    fun readAloudStartsTheBooksSessionAndReturnsItsChapter() {
        val app = RuntimeEnvironment.getApplication()
        // Two chapters; index 1 in the extras below points at the one with id 32.
        val chapters = arrayListOf(JZMediaData(id = 31, title = "One", playUrl = "http://127.0.0.1/1.mp3"), JZMediaData(id = 32, title = "Two", playUrl = "http://127.0.0.1/2.mp3"))
        // The extras ReaderActivity.openReadAloudDetail sends
        val intent = Intent(app, ReadAloudActivity::class.java)
            .putParcelableArrayListExtra("read_aloud_playlist", chapters)
            .putExtra("read_aloud_index", 1).putExtra("read_aloud_progress_fraction", 0.0)
            .putExtra("read_aloud_was_playing", true).putExtra("externalId", "bk-9")
            .putExtra("read_aloud_media_type", "epub").putExtra("read_aloud_book_title", "Book")
        val page = Robolectric.buildActivity(ReadAloudActivity::class.java, intent).setup().get()

        // The page's service start request is read from Robolectric's record of started services.
        val service = shadowOf(app).nextStartedService
        assertEquals(AudioPlaybackService::class.java.name, service.component!!.className)
        assertEquals("read_aloud", service.getStringExtra(AudioPlaybackService.EXTRA_MODE))
        // The chapter index reaches the service unchanged; -1 would mean the extra is missing.
        assertEquals(1, service.getIntExtra(AudioPlaybackService.EXTRA_INDEX, -1))

        // The page's content is a single LinearLayout, and its buttons are direct children of it.
        val root = page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().first { it.text == "原文" }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The result carries the id of the chapter at the index sent, 32, so the reader can return
        // to its text.
        assertEquals(32L, shadowOf(page).resultIntent.getLongExtra("read_aloud_result_chapter_id", 0))
    }

    @Test
    fun playStartsReadingAloudWhenNoSessionOfTheBookRuns() {
        val app = RuntimeEnvironment.getApplication()
        val chapters = arrayListOf(JZMediaData(id = 41, title = "One", playUrl = "http://127.0.0.1/1.mp3"))
        val intent = Intent(app, ReadAloudActivity::class.java)
            .putParcelableArrayListExtra("read_aloud_playlist", chapters)
            .putExtra("externalId", "bk-10").putExtra("read_aloud_book_title", "Book")
        val page = Robolectric.buildActivity(ReadAloudActivity::class.java, intent).setup().get()
        // With no index and no playing flag, opening the page starts no service.
        assertEquals(null, shadowOf(app).nextStartedService)

        val root = page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().first { it.text != "原文" }.performClick()
        val service = shadowOf(app).nextStartedService
        assertEquals(AudioPlaybackService::class.java.name, service.component!!.className)
        assertEquals("read_aloud", service.getStringExtra(AudioPlaybackService.EXTRA_MODE))
        // The service also receives the book id, so the session belongs to bk-10.
        assertEquals("bk-10", service.getStringExtra(AudioPlaybackService.EXTRA_EXTERNAL_ID))
    }
}
