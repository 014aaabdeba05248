/*
 * Binds two settings list adapters to a real RecyclerView under Robolectric and checks the rows
 * that result. The message-settings test passes in four SettingMsgBean rows and compares which
 * drawable resource each row's switch background came from. The test-account test swipes away the
 * first account, then reads back the JSON saved in PreferenceStore under SP_TEST_ACCOUNT_ARRAY.
 * Both tests depend on show, because a RecyclerView creates no row views until it has been
 * measured and laid out.
 */
package app.setting.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solmevik.setting.ResourceDrawableIds
import com.solmevik.setting.ResourceIds
import com.solmevik.setting.model.SettingMsgBean
import com.solmevik.setting.model.TestAccountBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preference.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class SettingAdaptersTest {
    /**
     * Without measure and layout the list has no children, so getChildAt would return null. An
     * exact 800 by 2000 pixel size is tall enough to bind all four message rows, or both accounts,
     * in one pass.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        return list
    }

    /**
     * Robolectric's shadow gives the resource id the switch background was inflated from. This
     * lets the tests compare it with ResourceDrawableIds constants instead of Drawable objects.
     */
    private fun switchOf(row: View): Int =
        shadowOf(row.findViewById<View>(ResourceIds.sw_setting_msg).background).createdFromResId

    @Test
    fun messageSettingsShowEachSwitchByItsOwnRule() {
        val adapter = SettingMsgAdapter(null)
        // The second bean has only nulls and row type 2. It still gets a row, as the child count
        // of four shows, but its switch is never read.
        adapter.setList(listOf(
            SettingMsgBean("Interaction", null, true, "1", null, 1),
            SettingMsgBean(null, null, null, null, null, 2),
            SettingMsgBean("Course A", "7", null, "2", "0", 1),
            SettingMsgBean("Course B", "8", null, "2", "1", 1)))
        val list = show(adapter)
        assertEquals(4, list.childCount)
        assertEquals("Interaction", list.getChildAt(0).findViewById<TextView>(ResourceIds.tv_interaction_setting_msg).text)
        // The first row's boolean flag is true, and its switch shows open.
        assertEquals(ResourceDrawableIds.setting_iv_switch_open, switchOf(list.getChildAt(0)))
        // A course's notice is on when its status is "0".
        assertEquals(ResourceDrawableIds.setting_iv_switch_open, switchOf(list.getChildAt(2)))
        // Course B has status "1" and its switch shows closed, the opposite of Course A with "0".
        assertEquals(ResourceDrawableIds.setting_iv_switch_close, switchOf(list.getChildAt(3)))
    }

    @Test
    fun swipedTestAccountIsRemovedAndTheRestKept() {
        val accounts = arrayListOf(TestAccountBean("a", "o1", "u1"), TestAccountBean("b", "o2", "u2"))
        val adapter = TestAccountAdapter(accounts)
        val list = show(adapter)
        assertEquals("o1", list.getChildAt(0).findViewById<TextView>(ResourceIds.tvOpenid).text)

        // A swipe must both save the remaining accounts and shrink the adapter. The saved JSON is
        // parsed back with Gson, so the list comparison relies on TestAccountBean's equals.
        adapter.onItemSwiped(0)
        val saved: List<TestAccountBean> = Gson().fromJson(
            PreferenceStore.getInstance().getString("SP_TEST_ACCOUNT_ARRAY", null),
            object : TypeToken<List<TestAccountBean>>() {}.type)
        assertEquals(listOf(TestAccountBean("b", "o2", "u2")), saved)
        assertEquals(1, adapter.itemCount)
    }
}
