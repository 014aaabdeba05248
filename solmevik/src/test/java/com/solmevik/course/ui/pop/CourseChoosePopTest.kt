/*
 * Shows the course choose pop twice on one activity. Confirm passes the switch state to onConfirm
 * and closes the pop; cancel closes it without calling onConfirm, so the recorded answers stay at
 * one true.
 */
package com.solmevik.course.ui.pop

import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.solmevik.course.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CourseChoosePopTest {
    @Test
    fun confirmHandsOnTheSwitchStateAndCancelHandsOnNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val pop = CourseChoosePop(activity).apply { onConfirm = { answers.add(it) } }
        pop.show()
        // Runs pending main-looper work so that the pop's views exist before the switch is looked
        // up.
        ShadowLooper.idleMainLooper()
        pop.findViewById<SwitchCompat>(R.id.switchButton).isChecked = true
        pop.findViewById<Button>(R.id.btConfirm).performClick()
        assertEquals(listOf(true), answers)
        assertFalse(pop.isShow)

        // The same instance is shown again and answers is not cleared, so an unchanged list proves
        // that cancel added nothing.
        pop.show()
        pop.findViewById<SwitchCompat>(R.id.switchButton).isChecked = false
        pop.findViewById<Button>(R.id.btCancle).performClick()
        assertEquals(listOf(true), answers)
        assertFalse(pop.isShow)
    }
}
