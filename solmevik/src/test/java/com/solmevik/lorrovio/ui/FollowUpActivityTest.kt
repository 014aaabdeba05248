/*
 * Follows a type 28 follow-up reading from a study plan to its end, and checks an unknown
 * resource. Setup points ARouter, sets a token and gives ShadowAudioRecord a source that returns
 * up to 320 bytes every 5 ms, so recording gathers buffers. Teardown clears both. The main test
 * launches plan 701 and taps its third must-learn row. It opens FollowUpActivity from the
 * resulting intent and records the first of two passages once permission is granted. It then
 * checks the second passage, the score text and the WAV file, and finishes both passages.
 */
package com.solmevik.lorrovio.ui

import android.Manifest
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.user.UserManager
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.fragment.MustLearnFragment
import com.solmevik.lorrovio.utils.PcmRecorderUtils
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import navigation.StudyPlanNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import com.solmevik.testing.pointARouterAt

/** Follow-up reading (a type 28 resource), opened from a study plan's resource row. */
@RunWith(RobolectricTestRunner::class)
class FollowUpActivityTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        pointARouterAt()
        UserManager.setToken("token-1")
        // The microphone gives a short chunk every few milliseconds.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Sleeps 5 ms per read and never returns more bytes than the caller asked for.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                return minOf(320, sizeInBytes)
            }
        })
    }

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        UserManager.setToken(null)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aPlansReadAloudRowRecordsAndHandsInEachPassage() {
        // launch only starts an intent, so the test builds LorroVioActivity from that intent
        // itself.
        StudyPlanNavigator.launch("701")
        val plan = Robolectric.buildActivity(LorroVioActivity::class.java,
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        // Waits for the must-learn page's adapter to hold three rows. Row 2 is the read-aloud one
        // that the test name refers to.
        val rows = waitFor {
            plan.supportFragmentManager.fragments.filterIsInstance<MustLearnFragment>().singleOrNull()?.adapter?.takeIf { it.data.size == 3 }
        }
        // The list is laid out by hand so that the view holder at position 2 exists before the
        // tap.
        rows.recyclerView.measure(0, 0)
        rows.recyclerView.layout(0, 0, 1080, 3000)
        rows.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started: Intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(FollowUpActivity::class.java.name, started.component!!.className)
        assertEquals("801", started.getStringExtra("params_resource_id"))
        // Handed in under its plan: the plan's id and type (20).
        assertEquals(listOf("701", "20"), listOf(started.getStringExtra("params_parent_id"), started.getStringExtra("params_parent_type")))

        // The first passage shows once loading ends, with the counter reading 1/2.
        val activity = Robolectric.buildActivity(FollowUpActivity::class.java, started).setup().get()
        val content = activity.findViewById<TextView>(R.id.tvContent)
        val place = activity.findViewById<TextView>(R.id.tvTitleFollowUp)
        val button = activity.findViewById<Button>(R.id.btStartFollowup)
        waitFor { place.text.toString().takeIf { it == "1/2" } }
        assertEquals("A hungry fox saw some fine bunches of grapes hanging from a vine.", content.text.toString())

        // Without the microphone permission a tap asks for it and records nothing.
        button.performClick()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertEquals(activity.getString(R.string.followup_start), button.text.toString())

        // After the grant, the next tap starts recording and the button switches to the stop
        // label.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        button.performClick()
        assertEquals(activity.getString(R.string.followup_stop), button.text.toString())
        // Reads the private recorder field by reflection and waits until it has gathered buffers
        // from the audio source.
        waitFor { (FollowUpActivity::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(activity) as PcmRecorderUtils).getBuffers().takeIf { it.isNotEmpty() } }
        // Stopping hands in the first passage and moves the counter to 2/2.
        button.performClick()
        waitFor { place.text.toString().takeIf { it == "2/2" } }
        assertEquals("He could not reach them, so he walked away and said they were sour.", content.text.toString())
        // The recording was scored against its passage: the scoring stand-in's answer shows on the page.
        assertEquals(activity.getString(R.string.followup_score_failed, "NoService"), activity.findViewById<TextView>(R.id.tvScore).text.toString())
        // A WAV header takes 44 bytes, so a longer file holds recorded samples.
        assertEquals(true, java.io.File(activity.cacheDir, "followup.wav").length() > 44)

        // Starting and stopping on the last passage ends the reading: the content shows the done
        // text and the button is disabled.
        button.performClick()
        button.performClick()
        waitFor { content.text.toString().takeIf { it == activity.getString(R.string.followup_done) } }
        assertFalse(button.isEnabled)
    }

    @Test
    fun anUnknownRepeatBookSaysSoAndOffersNoRecording() {
        // The server answers resource 999 with 400. Its error text is toasted, and the record
        // button stays disabled.
        val intent = Intent(RuntimeEnvironment.getApplication(), FollowUpActivity::class.java)
            .putExtra("params_resource_id", "999")
        val activity = Robolectric.buildActivity(FollowUpActivity::class.java, intent).setup().get()
        assertEquals("HTTP 400 Bad Request", waitFor { ShadowToast.getTextOfLatestToast() })
        assertFalse(activity.findViewById<Button>(R.id.btStartFollowup).isEnabled)
    }
}
