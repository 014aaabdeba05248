/*
 * Fills the resource intro layout's StudyPlanDetailBinding from a JoinStudyState and checks its
 * texts and status for two plans: one ending an hour ahead and one that ended an hour ago. The
 * bind helper builds a fresh view and binding on each call, so the two cases share no state. End
 * times are Unix seconds, which is why the current time is divided by 1000.
 */
package app.binding4

import android.view.LayoutInflater
import android.view.View
import app.res2.LayoutResources
import com.solmevik.commonbusiness.model.lorrovio.JoinStudyState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resource intro's binding: the plan's texts, and whether its enrollment is still open. */
@RunWith(RobolectricTestRunner::class)
class ResSimpleIntroBindingTest {

    private fun bind(endSeconds: Long): StudyPlanDetailBinding {
        val root: View = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(LayoutResources.lorrovio_activity_res_simple_intro, null)
        val binding = StudyPlanDetailBinding(null, root)
        binding.setJoinState(JoinStudyState().apply {
            study_plan_id = "1"
            study_plan_name = "Reading month"
            study_plan_end_time = endSeconds
            detail_title = "Chapter one"
            about = "<b>Read</b> daily"
        })
        // Bindings apply lazily, so this flush is needed before the views can show the state.
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun anOpenPlanLinksToItAndAnEndedOneSaysEnrollmentClosed() {
        val now = System.currentTimeMillis() / 1000
        val open = bind(now + 3600)
        assertEquals("Chapter one", open.descText.text.toString())
        // The about field holds markup, and the title text is expected to show it rendered,
        // without the tags.
        assertEquals("Read daily", open.titleText.text.toString())
        assertTrue(open.actionText.text.toString(), open.actionText.text.contains("Reading month"))
        assertTrue(open.statusText.isEnabled)
        assertEquals("前往学习该项目", open.statusText.text.toString())
        val ended = bind(now - 3600)
        assertFalse(ended.statusText.isEnabled)
        assertEquals("学习项目报名已结束", ended.statusText.text.toString())
    }
}
