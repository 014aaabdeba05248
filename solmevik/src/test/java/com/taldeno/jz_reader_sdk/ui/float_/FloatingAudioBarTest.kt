package com.taldeno.jz_reader_sdk.ui.float_

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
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

    @Test
    fun barFollowsPlaybackOutsideTheAudioPage() {
        // Robolectric makes a new Application for each test in one process: let the SDK register
        // its callbacks on this one, as it does once per process on a device
        ReaderSDK::class.java.getDeclaredField("lifecycleCallbacksRegistered").apply { isAccessible = true }.setBoolean(null, false)
        ReaderSDK.registerActivityLifecycleCallbacks(RuntimeEnvironment.getApplication())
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
    }
}
