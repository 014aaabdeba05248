package com.taldeno.jz_reader_sdk.ui.float_

import android.app.Activity
import android.os.Looper
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.solmevik.testing.StandInServerRule
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.model.JZMediaData
import org.junit.Rule
import org.robolectric.annotation.Config
import com.solmevik.testing.waitForValue as waitFor
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import com.taldeno.jz_reader_sdk.ui.AudioActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The floating audio button that the SDK's lifecycle callbacks put over the app's pages. */
@RunWith(RobolectricTestRunner::class)
class FloatingAudioBarTest {
    private fun togglesIn(activity: Activity): Int {
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).count { content.getChildAt(it) is ReaderToggleView }
    }

    @get:Rule
    val server = StandInServerRule()

    /** Robolectric makes a new Application for each test in one process: the SDK registers its callbacks on this one, as it does once per process on a device. */
    private fun registerCallbacks() {
        ReaderSDK::class.java.getDeclaredField("lifecycleCallbacksRegistered").apply { isAccessible = true }.setBoolean(null, false)
        ReaderSDK.registerActivityLifecycleCallbacks(RuntimeEnvironment.getApplication())
    }

    @Test
    fun barFollowsPlaybackOutsideTheAudioPage() {
        registerCallbacks()
        assertEquals(0, togglesIn(Robolectric.buildActivity(Activity::class.java).setup().get()))

        val service = Robolectric.buildService(AudioPlaybackService::class.java).create()
        // The audio page itself shows no bar, the next page of the app does
        val audioPage = Robolectric.buildActivity(AudioActivity::class.java).setup()
        assertEquals(0, togglesIn(audioPage.get()))
        audioPage.pause().stop()
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(1, togglesIn(page))

        service.destroy()
        assertEquals(0, togglesIn(Robolectric.buildActivity(Activity::class.java).setup().get()))
        // A listening page left alive would take over the callbacks of the next tests' sessions
        audioPage.destroy()
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun barShowsTheBooksCoverAndItsPlayState() {
        registerCallbacks()
        val cover = server.baseUrl() + "/dky-kezhi/static/bk-304-cover.png"
        val chapters = arrayListOf(JZMediaData(id = 1, title = "One", playUrl = "http://127.0.0.1:9/1.mp3", coverImage = cover))
        val service = Robolectric.buildService(AudioPlaybackService::class.java,
            Intent().putParcelableArrayListExtra(AudioPlaybackService.EXTRA_PLAYLIST, chapters)).create().startCommand(0, 1)
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        togglesIn(page)
        val bar = page.findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) }.first { it is ReaderToggleView } }
        val coverView = bar.findViewById<ImageView>(R.id.id_view_toggle_image_left)
        waitFor { coverView.drawable.takeIf { it is BitmapDrawable && shadowOf(it).createdFromResId == -1 } }
        val play = bar.findViewById<ImageView>(R.id.id_view_toggle_image_center)
        assertEquals(R.drawable.ic_audio_floating_play, shadowOf(play.drawable).createdFromResId)
        // Paused, then played again from the bar
        service.get().pause()
        play.performClick()
        assertEquals(R.drawable.ic_audio_floating_pause, shadowOf(play.drawable).createdFromResId)
        service.destroy()
    }
}
