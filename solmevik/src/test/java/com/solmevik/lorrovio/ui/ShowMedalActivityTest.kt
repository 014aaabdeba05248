package com.solmevik.lorrovio.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The medal screen: the medal scales in at once, and a tap anywhere closes it. */
@RunWith(RobolectricTestRunner::class)
class ShowMedalActivityTest {
    @Test
    fun theMedalScalesInAndATapCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowMedalActivity::class.java)
            .putExtra("intent_image_url", "")
        // Created, not shown: shown, the light's endless turn (after the scale) keeps the looper busy forever.
        val activity = Robolectric.buildActivity(ShowMedalActivity::class.java, intent).create().get()
        val medal = activity.findViewById<View>(app.res2.ViewIds.ivMedalContent)
        assertEquals(View.VISIBLE, medal.visibility)
        assertNotNull(medal.animation)
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
