/*
 * Tests the floating audio bar that AudioFloatManager adds to resumed activities.
 * FloatingBarManager holds each bar under the activity's simple class name. A bar appears only
 * when AudioPlayerManager has a current track and readyLiveData is true, and never on the
 * own-build play page. Destroying home must drop the bar, detach it from its parent and clear the
 * current track. The play/pause test puts a controller on a new MediaSessionCompat, so the shadow
 * transport controls record which action the button sent.
 */
package com.solmevik.audio

import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.TextView
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.audio.ui.AudioFloatManager
import com.solmevik.audio.ui.OwnBuildUseAudioActivity
import com.solmevik.audio.ui.eqaudio.AudioPlayerLiveData
import com.solmevik.commonbusiness.model.lorrovio.MusicBean
import com.solmevik.home.ui.home.HomeActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTransportControls
import org.robolectric.Shadows.shadowOf
import ui.styles.FloatingBarManager

/** The float audio bar over the home screen, released through the router when home goes. */
@RunWith(RobolectricTestRunner::class)
class AudioFloatImplTest {

    /**
     * Every test starts with offlineLive false, so the bar is judged for the online player
     * whatever an earlier test set.
     */
    @Before
    fun onlinePlayer() {
        AudioPlayerLiveData.offlineLive.value = false
    }

    /**
     * Sets up the two things the bar needs: a current track, whose audio_name becomes the bar's
     * title, and readyLiveData set to true.
     */
    private fun playing() {
        AudioPlayerManager.currentTrack = MusicBean().apply { id = "31"; audio_name = "Morning talk" }
        AudioPlayerManager.readyLiveData.value = true
    }

    @Test
    fun homeShowsTheBarAndDestroyingHomeReleasesIt() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup()
        // Runs home's posted startup work before the test reports a resume by hand.
        shadowOf(Looper.getMainLooper()).idle()
        playing()
        // onActivityResumed is called directly after playing(), because home's own resume in setup
        // came before any track existed.
        AudioFloatManager.onActivityResumed(home.get())
        val bar = FloatingBarManager.getFloatView("HomeActivity2")!!
        assertEquals("Morning talk", bar.findViewById<TextView>(R.id.tvAudioTitle).text.toString())
        assertTrue(AudioFloatManager.hasFloatView())

        // The assertion shows that passing true hides the bar as INVISIBLE, so it keeps its place
        // in the layout.
        AudioFloatManager.setFloatVisible(home.get(), true)
        assertEquals(View.INVISIBLE, bar.visibility)

        // The full pause, stop and destroy sequence is what releases the bar. Afterwards no bar is
        // held, the view has no parent and currentTrack is null.
        home.pause().stop().destroy()
        assertFalse(AudioFloatManager.hasFloatView())
        assertNull(bar.parent)
        assertNull(AudioPlayerManager.currentTrack)
    }

    @Test
    fun noBarWhileThePlayerIsNotReadyNorOnAPlayPage() {
        // A current track alone is not enough: with readyLiveData false, no bar is made.
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        AudioPlayerManager.currentTrack = MusicBean().apply { id = "31" }
        AudioPlayerManager.readyLiveData.value = false
        AudioFloatManager.onActivityResumed(home)
        assertFalse(AudioFloatManager.hasFloatView())

        playing()
        // Even with the player ready, the own-build play page gets no bar, so the page rule is
        // checked apart from the ready rule.
        val player = Robolectric.buildActivity(OwnBuildUseAudioActivity::class.java).setup().get()
        AudioFloatManager.onActivityResumed(player)
        assertNull(FloatingBarManager.getFloatView("OwnBuildUseAudioActivity"))
        assertFalse(AudioFloatManager.hasFloatView())
    }

    @Test
    fun theBarsButtonPausesAPlayingTrackAndResumesAPausedOne() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup()
        playing()
        AudioFloatManager.onActivityResumed(home.get())
        val start = FloatingBarManager.getFloatView("HomeActivity2")!!.findViewById<View>(R.id.ivStart)
        // The original controller is kept so the finally block can put it back, since the
        // manager's state is static and outlives this test.
        val helper = AudioPlayerManager.controller.helper
        val before = helper.controller
        val session = MediaSessionCompat(home.get(), "float")
        helper.controller = MediaControllerCompat(home.get(), session)
        // The compat controller wraps a framework MediaController. Its shadowed TransportControls
        // record the last action sent in lastPerformedAction.
        val controls = Shadow.extract<ShadowTransportControls>((helper.controller.mediaController as MediaController).transportControls)
        try {
            // The button reads isPlayingLiveData to choose an action: true sends pause, false
            // sends play.
            AudioPlayerManager.isPlayingLiveData.value = true
            start.performClick()
            assertEquals(PlaybackState.ACTION_PAUSE, controls.lastPerformedAction)
            AudioPlayerManager.isPlayingLiveData.value = false
            start.performClick()
            assertEquals(PlaybackState.ACTION_PLAY, controls.lastPerformedAction)
        } finally {
            helper.controller = before
            session.release()
            home.pause().stop().destroy()
        }
    }
}
