/*
 * Opens the update-log screen and checks that the back button in its title bar finishes it.
 */
package com.solmevik.setting.ui

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateLogActivityTest {
    @Test
    fun updateLogOpensAndBackCloses() {
        val activity = Robolectric.buildActivity(UpdateLogActivity::class.java).setup().get()
        activity.mbindingLayout.commonTitle.inflater.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
