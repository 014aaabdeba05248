/*
 * Shows ShareMenuPopup over an activity's content view and works it through Robolectric. The test
 * finds the popup as the latest PopupWindow recorded by the application shadow, then lays out its
 * RecyclerView by hand. It checks each row's text and left icon, which entry reaches the listener,
 * and that a click on the content view outside the rows dismisses the window.
 */
package app.sharemenu

import android.app.Activity
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources5.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareMenuPopupTest {
    @Test
    fun menuShowsItsEntriesWithTheirIconsAndReportsThePickedOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = FrameLayout(activity).also { activity.setContentView(it) }
        val popup = ShareMenuPopup(activity, arrayListOf("分享", "下载", "其他"), anchor)
        var picked: String? = null
        popup.setOnItemSelectedListener { picked = it }

        popup.show()
        // latestPopupWindow can only be this popup, because nothing else in the test opens one.
        val window: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(window.isShowing)
        val list = window.contentView.findViewById<RecyclerView>(ViewIds.recycler_view)
        // The popup's list is measured with unspecified specs and laid out at 1080 by 1920. After
        // that its three rows are children that can be read and clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }

        assertEquals(listOf("分享", "下载", "其他"), rows.map { it.text.toString() })
        // compoundDrawables[0] is the left drawable, and the first entry has an icon there.
        assertNotNull(rows[0].compoundDrawables[0])
        // an entry with no icon in the map shows none
        assertNull(rows[2].compoundDrawables[0])

        // Clicking the second row must pass its text, "下载", to the listener, not its position.
        rows[1].performClick()
        assertEquals("下载", picked)

        // a tap outside the rows closes it
        window.contentView.performClick()
        assertTrue(!window.isShowing)
    }
}
