/*
 * Shows MemberListPopup on a plain Activity's decor view and reads its layout back from the last
 * PopupWindow recorded by Robolectric's application shadow. It then checks slot placement, the
 * hidden fifth slot and the window alpha while the popup is open and after it closes. A name
 * captured by the click callback shows which tap, if any, reached it.
 */
package com.solmevik.lorrovio.window

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.model.MemberListBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plan members popup: its slot order, empty slots, taps on members not yet liked, the dimmed window. */
@RunWith(RobolectricTestRunner::class)
class MemberListPopupTest {

    @Test
    fun membersTakeTheirSlotsAndOnlyAnUnlikedMemberTakesATap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Index 4 is the only member built with isLike true, so its slot must swallow a tap; the
        // other four start unliked.
        val members = arrayListOf("Ann", "Bob", "Cy", "Dee", "Liked").mapIndexed { i, n ->
            MemberListBean().apply { name = n; isLike = i == 4 }
        }
        val popup = MemberListPopup(activity, activity.window.decorView, ArrayList(members))
        var tapped: String? = null
        popup.setMemberClickCallback { _, _, member -> tapped = member.name }
        popup.show()
        // latestPopupWindow is the window that show() just opened, and its contentView holds the
        // ids the asserts look up.
        val content = shadowOf(activity.application).latestPopupWindow.contentView
        val names = listOf(R.id.user_name1, R.id.user_name2, R.id.user_name3, R.id.user_name4, R.id.user_name6)
            .map { content.findViewById<TextView>(it).text.toString() }
        // Positions 0..4 go to slots 2, 4, 3, 1 and 6.
        assertEquals(listOf("Dee", "Ann", "Cy", "Bob", "Liked"), names)
        // Five members fill slots 1, 2, 3, 4 and 6, so slot 5's container stays GONE.
        assertEquals(View.GONE, content.findViewById<View>(R.id.rl_user_avatar5).visibility)
        // Alpha 0.5 on the activity's window means the popup dimmed what lies behind it.
        assertEquals(0.5f, activity.window.attributes.alpha)

        // Slot 6 holds index 4, the liked member, so tapped stays null.
        content.findViewById<View>(R.id.user_avatar6).performClick()
        assertEquals(null, tapped)
        // Slot 4 holds Bob, index 1 and unliked, so this tap reaches the callback.
        content.findViewById<View>(R.id.user_avatar4).performClick()
        assertEquals("Bob", tapped)

        // Closing through the close icon must undo the dim and bring alpha back to 1.
        content.findViewById<View>(R.id.iv_member_close).performClick()
        assertEquals(1f, activity.window.attributes.alpha)
    }
}
