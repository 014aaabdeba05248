/*
 * Checks that FragmentComposable removes only its own fragment when it leaves composition. An
 * earlier fragment is committed with a back-stack entry, the hosted one is added by composing, and
 * a third is added afterwards. Flipping the shown state drops the composable. The manager must
 * then still hold earlier and meanwhile, in that order, along with its single back-stack entry.
 */
package com.solmevik.home.ui.studyroom

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.solmevik.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A fragment hosted in Compose right in an activity, and what its leaving takes with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class FragmentComposableTest {
    @Test
    fun leavingTakesOnlyItsFragmentAndKeepsTheActivitysOthersAndBackStack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val earlier = Fragment()
        manager.beginTransaction().add(earlier, "earlier").addToBackStack(null).commit()
        // Runs the plain commit now, so the back stack already holds one entry before the
        // composable runs.
        manager.executePendingTransactions()
        val shown = mutableStateOf(true)
        val hosted = Fragment()
        activity.setContentView(ComposeView(activity).apply { setContent { if (shown.value) FragmentComposable(fragment = hosted) } })
        // Polls until composition has added the hosted fragment to the manager.
        waitFor { hosted.isAdded }
        val meanwhile = Fragment()
        // Added after the hosted fragment, so the removal must leave fragments added later in
        // place.
        manager.beginTransaction().add(meanwhile, "meanwhile").commitNow()

        // Setting the state to false recomposes without FragmentComposable, which starts the
        // hosted fragment's removal.
        shown.value = false
        waitFor { !hosted.isAdded }
        assertTrue(!hosted.isAdded)
        assertEquals(1, manager.backStackEntryCount)
        assertEquals(listOf(earlier, meanwhile), manager.fragments)
    }
}
