/*
 * Opens the listening page of book bk-304 against the test server and checks what the page and its
 * playback service show and report. listen() builds AudioActivity, waits for its request to start
 * AudioPlaybackService, and then builds that service from the captured intent, because Robolectric
 * only records the start request. holdPlaying keeps the service's player playing while the test
 * advances the main looper clock. The tests check listening reports, subtitles, the seek bar, the
 * buttons and chapter title, and two bottom sheets that must survive activity recreation.
 * stopService releases the hold, destroys page and service, and cancels the SDK's shared sleep
 * timer.
 */
package com.taldeno.jz_reader_sdk.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.holdPlaying
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import com.taldeno.jz_reader_sdk.ui.bottomSheet.CatalogBottomSheet
import com.taldeno.jz_reader_sdk.ui.bottomSheet.TimerBottomSheet
import com.taldeno.jz_reader_sdk.view.CustomSeekBar
import com.taldeno.jz_reader_sdk.view.SrtSubtitleView
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import com.solmevik.testing.waitForValue as waitFor

/** A book's audio on the listening page, played from the stand-in: its page and what it reports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AudioListeningTest {
    /**
     * The rule starts the test server that answers the API calls and records what the page and
     * service send.
     */
    @get:Rule
    val server = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by listen() or by a test, and released in stopService after every test.
     */
    private var service: ServiceController<AudioPlaybackService>? = null
    private var hold: CountDownLatch? = null
    private var page: ActivityController<AudioActivity>? = null

    @After
    fun stopService() {
        // Releases the latch from holdPlaying before teardown, so the player is no longer held
        // playing.
        hold?.countDown()
        page?.destroy()
        service?.destroy()
        // The sleep timer lives in ReaderSDK, outside any page, so it is cleared here; the timer
        // test sets one.
        ReaderSDK.cancelSleepTimer()
    }

    /** Opens the listening page of bk-304 as the e-book detail does, and the session it starts. */
    private fun listen(): AudioActivity {
        val api = server.baseUrl() + "/dky-kezhi/api/"
        // Both SDK base URLs point at the test server's API path.
        ReaderSDK.setEnvironmentBaseUrls(api, api)
        val intent = Intent(app, AudioActivity::class.java).putExtra("title", "Tides").putExtra("externalId", "bk-304")
        page = Robolectric.buildActivity(AudioActivity::class.java, intent).setup()
        // waitFor polls until the page has asked to start AudioPlaybackService and returns that
        // intent.
        val started = waitFor { shadowOf(app).nextStartedService?.takeIf { it.component?.className == AudioPlaybackService::class.java.name } }
        service = Robolectric.buildService(AudioPlaybackService::class.java, started).create().startCommand(0, 1)
        // The service makes its player as it starts: held playing from its first moment
        hold = holdPlaying(service!!.get().player!!)
        return page!!.get()
    }

    /**
     * Depth-first search that returns the first view of the given type, or null.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Collects every TextView in the tree; Button is a TextView, so buttons are included.
     */
    private fun texts(v: View): List<TextView> = if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun listeningIsReportedToTheServer() {
        listen()
        // Five seconds heard: one listening report, and the chapter's progress
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        val read = waitFor { JSONArray(server.read("/dky-kezhi/api/ReadBook")).takeIf { it.length() > 0 }?.getJSONObject(0) }
        assertEquals("c-304-1", read.getString("ObjectId"))
        val saved = waitFor { JSONArray(server.read("/dky-kezhi/api/SaveBookProgress")).takeIf { it.length() > 0 }?.getJSONObject(0) }
        assertEquals(listOf("c-304-1", "audio"), listOf(saved.getString("ObjectId"), saved.getString("Format")))
        val chapter = waitFor { JSONArray(server.read("/dky-kezhi/api/CreateChapterHistory")).takeIf { it.length() > 0 }?.getJSONObject(0) }
        // The chapter-history report names its own object and table ids, apart from the ReadBook
        // and SaveBookProgress ids.
        assertEquals(listOf("o-304-1", "3041"), listOf(chapter.getString("ObjectId"), chapter.getString("TableId")))
    }

    @Test
    fun thePageShowsTheSubtitlesAndFollowsThePlayer() {
        val page = listen()
        val root = page.window.decorView
        val subtitles = find(root, SrtSubtitleView::class.java)!!
        // The lines of the part the service plays (it swaps the player's item, so the player's index stays 0), each part its own
        val lines = listOf(listOf("The harbour wakes before the sun.", "Boats leave the quay one by one."),
            listOf("Nets are mended on the sea wall.", "Clouds in the west bring rain by noon."))
        // Passes once the shown subtitle is one of the lines of the part the service is playing at
        // that moment.
        waitFor { subtitles.text.toString().takeIf { it in lines[service!!.get().currentIndex] } }
        val bar = find(root, CustomSeekBar::class.java)!!
        // Waits for the bar to get its maximum, then checks that its position has moved off zero.
        assertEquals(300_000, waitFor { bar.max.takeIf { it > 0 } })
        assertTrue(bar.progress > 0)
    }

    /** On a fresh open the service comes up after the page: its button and chapter still follow the player. */
    @Test
    fun thePlayButtonAndTheChapterFollowThePlayer() {
        val page = listen()
        val root = page.window.decorView
        // The 暂停 label shows once the page follows the player's playing state.
        waitFor { texts(root).find { it is Button && it.text == "暂停" } }
        // 下一章 is the next-chapter button; the title of Part 2 replaces that of Part 1 once the
        // player moves on.
        texts(root).single { it is Button && it.text == "下一章" }.performClick()
        waitFor { texts(root).find { it.text == "Part 2: Nets and weather" } }
        assertTrue(texts(root).none { it.text == "Part 1: The harbour at dawn" })
    }

    /** The catalogue, open as the screen turns, still lists the book's parts and plays the one tapped. */
    @Test
    fun theCatalogueOpenAsTheScreenTurnsStillPlaysThePartTapped() {
        texts(listen().window.decorView).single { it is Button && it.text == "目录" }.performClick()
        // Lets the catalogue sheet be shown before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating the activity stands for a screen rotation; the sheet must come back under its
        // tag.
        page!!.recreate()
        val sheet = waitFor { page!!.get().supportFragmentManager.findFragmentByTag("catalog_sheet") as? CatalogBottomSheet }
        val list = waitFor { sheet.dialog?.findViewById<RecyclerView>(R.id.rv_catalog) }
        // Measuring and laying out the list makes it create view holders, so position 1 has one to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping the second part makes the service play index 1.
        waitFor { service!!.get().currentIndex.takeIf { it == 1 } }
        assertTrue(texts(page!!.get().window.decorView).any { it.text == "Part 2: Nets and weather" })
    }

    /** The sleep timer sheet, open as the screen turns, still shows the timer set and sets the one tapped. */
    @Test
    fun theTimerSheetOpenAsTheScreenTurnsStillSetsTheTimer() {
        ReaderSDK.setSleepTimerMinutes(15)
        // No externalId or title is sent here: the timer sheet needs no book.
        page = Robolectric.buildActivity(AudioActivity::class.java, Intent(app, AudioActivity::class.java)).setup()
        fun buttons(v: View): List<Button> = if (v is Button) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
        // 定时 opens the sleep timer sheet.
        buttons(page!!.get().window.decorView).single { it.text == "定时" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page!!.recreate()
        val sheet = waitFor { page!!.get().supportFragmentManager.findFragmentByTag("timer_sheet") as? TimerBottomSheet }
        val view = waitFor { sheet.view }
        // The 15 minutes set before the page opened remain selected after recreation.
        assertTrue(view.findViewById<View>(R.id.opt_15).isSelected)
        view.findViewById<View>(R.id.opt_30).performClick()
        // Tapping the 30-minute option updates the SDK's set minutes at once.
        assertEquals(30, ReaderSDK.sleepTimerSetMinutes)
    }
}
