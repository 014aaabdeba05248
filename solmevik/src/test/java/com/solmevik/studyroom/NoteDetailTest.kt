/*
 * Opens the note page with a note id, waits for the note text the server returns, and checks its
 * content and the resource it belongs to. It then taps delete and waits for the page to finish.
 * waitFor idles the main looper and sleeps in turns, so work on other threads can post its results
 * back.
 */
package com.solmevik.studyroom

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.solmevik.studyroom.ui.activity.NodeActivity
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoteDetailTest {
    @get:Rule val server = StandInServerRule()

    /**
     * waitFor returns quietly at its 10-second deadline; the assertions after it report any
     * failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aNoteShowsTheServersNoteAndDeletingItClosesThePage() {
        // The resource navigation opens a note (type 26) with its id as intent_node_id.
        val intent = Intent(RuntimeEnvironment.getApplication(), NodeActivity::class.java)
            .putExtra("intent_node_id", "2101")
        val activity = Robolectric.buildActivity(NodeActivity::class.java, intent).setup().get()
        val content = activity.findViewById<TextView>(ResourceIds.noteContent)
        waitFor { content.text.isNotEmpty() }
        assertEquals("Say one thing per sentence.", content.text.toString())
        assertEquals("A Short Guide to Clear Writing", activity.findViewById<TextView>(ResourceIds.noteBelong).text.toString())

        activity.findViewById<TextView>(ResourceIds.note_del).performClick()
        // The delete must end with the page finishing.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
