/*
 * Inflates the school circle head layout, asks the my module's DataBinderMapperImpl for its
 * binding, and drives that binding through two variables. The share bean feeds the name text, and
 * the user name variable decides whether the back button shows. executePendingBindings follows
 * each change because views are only read after the pending bindings are applied.
 */
package app.binding3

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.resource.BindingConstants
import app.resource.LayoutRes
import com.solmevik.my.DataBinderMapperImpl
import com.solmevik.my.model.SchoolSourceBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The my module's mapper binds a school circle row's head; its delete button is the sharer's own. */
@RunWith(RobolectricTestRunner::class)
class MyMapperTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theCircleHeadShowsTheSharerAndOnlyTheSharerGetsTheButton() {
        val root = LayoutInflater.from(activity).inflate(LayoutRes.my_include_school_circle_head_new, null)
        val binding = DataBinderMapperImpl().getDataBinder(null, root, LayoutRes.my_include_school_circle_head_new)
        assertTrue(binding is SchoolCircleHeadBinding)
        val head = binding as SchoolCircleHeadBinding
        // The name carries surrounding spaces, which the shown text is expected to lose.
        val share = SchoolSourceBean().apply { user = "Ana Reader"; name = " Ana Reader "; created_time = 1765530000 }
        assertTrue(head.setVariable(BindingConstants.schoolSource, share))
        head.setVariable(BindingConstants.userName, "Ana Reader")
        head.executePendingBindings()
        assertEquals("Ana Reader", head.nameText.text.toString())
        assertEquals(View.VISIBLE, head.backButton.visibility)
        // A user name other than the share's user hides the button as INVISIBLE, so it keeps its
        // space rather than becoming GONE.
        head.setVariable(BindingConstants.userName, "Learner One")
        head.executePendingBindings()
        assertEquals(View.INVISIBLE, head.backButton.visibility)
    }
}
