/*
 * Builds single study room screens with the extras their callers pass, or with none, and checks
 * what each shows first and how its controls respond. Most tests read the title bar, the current
 * pager page and whether the apply row is visible, then press back to check that the screen
 * finishes. One test hosts the honour fragment in a plain activity, and one runs at a phone screen
 * size so its labels get a real layout. The admin-flag test reads a global that each new
 * collected-list screen overwrites, so its checks depend on the order the screens are built.
 */
package com.solmevik.studyroom

import android.content.Intent
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.ui.activity.CollectStudyListActivity
import com.solmevik.studyroom.ui.activity.count
import com.solmevik.studyroom.ui.activity.ScoreDetailActivity
import com.solmevik.studyroom.ui.activity.StudyGainActivity
import androidx.viewpager2.widget.ViewPager2
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.solmevik.studyroom.ui.activity.ScoreRuleActivity
import com.solmevik.studyroom.ui.fragment.myhonor.MyHonorFragment
import androidx.fragment.app.FragmentActivity
import com.solmevik.studyroom.ui.activity.revamp.LearnArchiveRevampActivity
import com.solmevik.studyroom.ui.activity.revamp.StudyArchiveRevampActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.widget.TextView
import com.solmevik.my.ui.ApplyCerActivity
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent

@RunWith(RobolectricTestRunner::class)
class StudyRoomScreensTest {

    @Test
    fun scoreDetailOpensAsItsCallersOpenItAndItsBackButtonCloses() {
        // Its callers route to /studyroom/scoreDetailActivity with no extras.
        val activity = Robolectric.buildActivity(ScoreDetailActivity::class.java).setup().get()
        val title = activity.findViewById<CommonTitleLayout>(R.id.commonTitle)
        assertEquals("积分明细", title.middle_text)
        assertEquals("积分规则", title.tv_right.text.toString())

        title.inflater.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun collectedListsOpenWithTheAdminFlagTheyAreGiven() {
        val app = RuntimeEnvironment.getApplication()
        val given = Intent(app, CollectStudyListActivity::class.java).putExtra("isadmin", 2)
        val activity = Robolectric.buildActivity(CollectStudyListActivity::class.java, given).setup().get()
        // The list page reads the flag from here to pick the kind of lists it asks for.
        assertEquals(2, count)

        // Built without the extra, the second screen sets count to 1, the value used when no flag
        // is given.
        Robolectric.buildActivity(CollectStudyListActivity::class.java).setup()
        assertEquals(1, count)
        activity.findViewById<CommonTitleLayout>(R.id.commonTitle).inflater.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun studyGainOpensOnThePageItsCallerNames() {
        val app = RuntimeEnvironment.getApplication()
        // The "my" tab opens it with tab "2" from the medal count, "1" from the certificates.
        val medals = Robolectric.buildActivity(StudyGainActivity::class.java,
            Intent(app, StudyGainActivity::class.java).putExtra("tab", "2")).setup().get()
        // Tab "2" opens page 1, the medals, where the apply row is hidden.
        assertEquals(1, medals.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(View.GONE, medals.findViewById<View>(R.id.llApply).visibility)

        val certificates = Robolectric.buildActivity(StudyGainActivity::class.java,
            Intent(app, StudyGainActivity::class.java).putExtra("tab", "1")).setup().get()
        // Tab "1" opens page 0, the certificates, the only one of the two pages with the apply row
        // shown.
        assertEquals(0, certificates.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(View.VISIBLE, certificates.findViewById<View>(R.id.llApply).visibility)
    }

    /** At a phone's size the two tabs and the apply link show their labels; a tab turns the page, the link opens the application. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun studyGainLabelsItsTabsAndItsApplyLinkOpensTheApplication() {
        pointARouterAt()
        val gains = Robolectric.buildActivity(StudyGainActivity::class.java).setup().get()
        val labels = listOf(R.id.tvCertificate, R.id.tvMedal, R.id.tvApply).map { gains.findViewById<TextView>(it) }
        assertEquals(listOf("证书", "勋章", "申请证书"), labels.map { it.text.toString() })
        // isShown and a positive height hold only after a real layout, checked here at the
        // configured phone size.
        assertTrue(labels.all { it.isShown && it.height > 0 })
        labels[1].performClick()
        assertEquals(View.GONE, gains.findViewById<View>(R.id.llApply).visibility)
        // Back on the certificates page, the apply row is visible again before its link is
        // clicked.
        labels[0].performClick()
        labels[2].performClick()
        // startedIntent is given ApplyCerActivity as the screen the apply link must start.
        startedIntent(ApplyCerActivity::class.java)
    }

    @Test
    fun studyArchiveOpensOnFinishedCoursesAndItsCertificateTabShowsTheApplyRow() {
        // Home's study tab routes to it with no extras.
        val activity = Robolectric.buildActivity(StudyArchiveRevampActivity2::class.java).setup().get()
        assertEquals("学习档案", activity.findViewById<CommonTitleLayout>(R.id.commonTitle).middle_text)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // Opened with no extras, it starts on page 0, the finished courses.
        assertEquals(0, pager.currentItem)

        activity.findViewById<View>(R.id.tvStudyCertificate).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llApply).visibility)
    }

    @Test
    fun learnArchiveOpensWithItsThreeTabsOnTheFirst() {
        val activity = Robolectric.buildActivity(LearnArchiveRevampActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)

        // This screen's title bar has its own id, commonTitleArchive, unlike the other screens
        // here.
        activity.findViewById<CommonTitleLayout>(R.id.commonTitleArchive).inflater.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scoreRuleOpensWithItsPageUnderTheProgressBar() {
        // The score detail's right title text routes to it with no extras.
        val activity = Robolectric.buildActivity(ScoreRuleActivity::class.java).setup().get()
        // A FrameLayout draws later children over earlier ones, so the WebView at index 0 lies
        // under the progress bar.
        assertTrue(activity.findViewById<FrameLayout>(R.id.flRoot).getChildAt(0) is WebView)

        activity.findViewById<CommonTitleLayout>(R.id.commonTitleLayout).inflater.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun honourPagesShowTheApplyRowOnlyOnCertificates() {
        // Nothing in the app hosts it yet: a plain activity holds it as a pager page would.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // android.R.id.content is the activity's content frame. commitNow attaches the fragment
        // and creates its views at once, so the findViewById calls below find the pager and the
        // apply row.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MyHonorFragment()).commitNow()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // Page 0 shows the apply row and page 1 hides it.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llApply).visibility)

        activity.findViewById<View>(R.id.tvMedal).performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llApply).visibility)
    }
}
