/*
 * Drives the contribution-task screens: the task list filled from the server rule, the explanation
 * page, and the C1 and C2 tasks that route onward. The routed tests call jumpToTask on a fragment
 * that is never attached, after pointARouterAt has set up routing on the application. Robolectric
 * does not launch the started Intent, so each test takes it from the application's shadow and
 * builds that activity itself. Every wait runs main-looper tasks and sleeps 10 ms until its
 * condition holds or ten seconds pass.
 */
package com.solmevik.studyroom

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.studyroom.ui.activity.InviteFriendReadBookActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.model.ContributionTaskBean
import com.solmevik.studyroom.ui.activity.ContributeTaskActivity
import com.solmevik.studyroom.ui.activity.StudyArchiveActivity
import com.solmevik.studyroom.ui.fragment.record.StudyRecordFragment
import app.user.UserManager
import com.solmevik.studyroom.ui.activity.UnderstandContributionActivity
import com.solmevik.studyroom.ui.fragment.contribute.ContributeTaskFragment
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

@RunWith(RobolectricTestRunner::class)
class ContributeTaskTest {
    /**
     * The rule is built with no property names, unlike the settings and certificate tests.
     */
    @get:Rule val server = StandInServerRule()

    @Test
    fun contributionTasksListTheServersTasksAndTheTitleCloses() {
        // The login interceptor's list names /studyroom/contributeTaskActivity with no extras.
        val activity = Robolectric.buildActivity(ContributeTaskActivity::class.java).setup().get()
        // single() fails unless the screen holds exactly one task fragment.
        val tasks = activity.supportFragmentManager.fragments.filterIsInstance<ContributeTaskFragment>().single()
        val end = System.currentTimeMillis() + 10_000
        while (tasks.adapter?.data.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Adapter items are cast to ContributionTaskBean; the short names must match the server's
        // tasks in order.
        assertEquals(listOf("C1", "C2", "C3", "J1", "J2"), tasks.adapter!!.data.map { (it as ContributionTaskBean).short_name })

        activity.findViewById<CommonTitleLayout>(ResourceIds.commonTitle).inflater.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun understandingContributionShowsTheServersWords() {
        // The task list's C3 task opens it with understand_type "1".
        val intent = Intent(RuntimeEnvironment.getApplication(), UnderstandContributionActivity::class.java)
            .putExtra("understand_type", "1")
        val activity = Robolectric.buildActivity(UnderstandContributionActivity::class.java, intent).setup().get()
        // The page's WebView is the first child of flRoot.
        val page = activity.findViewById<FrameLayout>(ResourceIds.flRoot).getChildAt(0) as WebView
        val end = System.currentTimeMillis() + 10_000
        // Waits until the page has been given HTML through loadDataWithBaseURL.
        while (shadowOf(page).lastLoadDataWithBaseURL == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNotNull(shadowOf(page).lastLoadDataWithBaseURL)
        assertEquals("<p>Contribution grows with every task you finish.</p>", shadowOf(page).lastLoadDataWithBaseURL.data)
    }

    /** The C1 task opens the study archive on the records' joined projects. */
    @Test
    fun projectTaskOpensTheArchiveOnTheJoinedProjects() {
        val app = RuntimeEnvironment.getApplication()
        pointARouterAt(app)
        // The token is set for the jump and cleared in finally, even if an assertion fails, so
        // later tests do not see it.
        UserManager.setToken("token-1")
        try {
            ContributeTaskFragment().jumpToTask(ContributionTaskBean().apply { short_name = "C1" })
            val end = System.currentTimeMillis() + 10_000
            var started = shadowOf(app).nextStartedActivity
            while (started == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
                started = shadowOf(app).nextStartedActivity
            }
            // Building from the started Intent hands its extras to the archive screen.
            val archive = Robolectric.buildActivity(StudyArchiveActivity::class.java, started).setup().get()
            // One more looper run lets the archive's fragments and pager settle before they are
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val records = archive.supportFragmentManager.fragments.filterIsInstance<StudyRecordFragment>().single()
            // Page index 2 is the one showing the joined projects.
            assertEquals(2, records.pager.currentItem)
        } finally {
            UserManager.setToken(null)
        }
    }

    /** The C2 task opens the reading invitation: five books picked in the search can be shared (the
     *  server's link as a QR code on a picture, then the share sheet); with fewer the add row is back
     *  and sharing is refused. */
    @Test
    fun inviteToReadSharesFiveBooks() {
        val app = RuntimeEnvironment.getApplication()
        pointARouterAt(app)
        ContributeTaskFragment().jumpToTask(ContributionTaskBean().apply { short_name = "C2" })
        val end = System.currentTimeMillis() + 10_000
        var started = shadowOf(app).nextStartedActivity
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            started = shadowOf(app).nextStartedActivity
        }
        val invite = Robolectric.buildActivity(InviteFriendReadBookActivity::class.java, started).setup().get()
        // Before any book is picked, the adapter shows one header, the add row.
        assertEquals(1, invite.adapter.headerLayoutCount)
        val books = ArrayList((1..5).map { n -> EBookBean().apply { id = "$n"; title = "Book $n"; writer = "Writer $n" } })
        // Sends the activity a result as if the search returned five books in intent_books.
        shadowOf(invite).callOnActivityResult(0, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("intent_books", books))
        assertEquals(5, invite.adapter.data.size)
        // With five books the header is removed.
        assertEquals(0, invite.adapter.headerLayoutCount)

        val share = invite.findViewById<TextView>(ResourceIds.btn_to_share)
        share.performClick()
        // This wait reuses the deadline set when the test began, so both waits share the ten
        // seconds.
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The share sheet is the first child of the dialog's content view.
        val sheet = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(sheet is CommonBottomSharePop)

        val list = invite.findViewById<RecyclerView>(ResourceIds.rcy_book_share)
        // Measures and lays the list out by hand at 1000 by 2000 pixels so that it creates child
        // views to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Clicking ivAdd in the first row removes Book 1, leaving four.
        list.getChildAt(0).findViewById<android.view.View>(ResourceIds.ivAdd).performClick()
        assertEquals(listOf("Book 2", "Book 3", "Book 4", "Book 5"), invite.books.map { it.title })
        assertEquals(1, invite.adapter.headerLayoutCount)
        share.performClick()
        // With four books, sharing is refused with this toast instead of opening the sheet.
        assertEquals("您需要分享5本最喜欢的书给您的朋友", ShadowToast.getTextOfLatestToast())
    }
}
