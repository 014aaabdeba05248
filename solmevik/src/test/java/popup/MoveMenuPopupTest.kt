/*
 * Opens the move menu anchored to a plain view and reads the names its list shows. It then taps
 * the second entry and closes the menu. It checks that the listener got that entry with the flag
 * set, and that the close callback ran.
 */
package popup

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.discover.model.MenuBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import android.os.Looper

/** The move menu: a drop-down list of the given entries; a tap hands the entry and the flag on, closing calls back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MoveMenuPopupTest {
    @Test
    fun theMenuListsItsEntriesATapHandsOneOnAndClosingCallsBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val anchor = View(activity).also { activity.setContentView(it) }
        var closed = false
        val picked = ArrayList<Pair<String?, Boolean>>()
        // The trailing lambda is the close callback. It sets closed, which is checked after
        // dismiss.
        val menu = MoveMenuPopup(activity, anchor) { closed = true }
        menu.setMenuData(arrayListOf(MenuBean().apply { name = "Move up" }, MenuBean().apply { name = "Move down" }))
        menu.setMenuClickListener { bean, flag -> picked.add(bean?.name to flag) }
        menu.setFlag(true)
        menu.show()
        // Idling the main looper runs the posted work, so the popup and its list rows exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(menu.isMenuShowing())
        // The list is found through Robolectric's record of the latest popup window, not through
        // the menu object.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(app.resources4.ViewIds.rcy_move)
        assertEquals(listOf("Move up", "Move down"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(com.solmevik.R.id.tv_name).text.toString() })
        list.getChildAt(1).performClick()
        assertEquals(listOf("Move down" to true), picked)
        menu.dismiss()
        assertTrue(closed)
    }
}
