/*
 * Opens periodical 6 the way ResourceNavigator opens a type-51 resource and builds the started
 * PublicationDetailactivity from its intent. The test follows the page through its latest issue's
 * articles, the pick of another issue from the term selector, and the opening of an article.
 * StandInServerRule runs the server around each test. setUp points ARouter and signs in user "1"
 * with token "t-1", and tearDown clears that user again. titles() reads the article titles from
 * the page's one PeriodicalListFragment and gives null while that fragment or its adapter is
 * missing, which lets waitFor keep polling.
 */
package com.solmevik.periodical

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import app.user.UserManager
import com.solmevik.R
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.search.PeriodicalBean
import com.solmevik.periodical.ui.PeriodicalListFragment
import com.solmevik.periodical.ui.PublicationDetailactivity
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import resource.model.SimpleResourceInfo
import com.solmevik.testing.pointARouterAt

/** A periodical (type 51) opened as ResourceNavigator opens it: its detail, its latest issue's articles, another issue picked, an article opened. */
@RunWith(RobolectricTestRunner::class)
class PeriodicalTest {
    @get:Rule val server = StandInServerRule()

    @Before
    fun setUp() {
        pointARouterAt()
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
    }

    @After
    fun tearDown() {
        UserManager.clearUserInfo()
    }

    /**
     * singleOrNull gives null both when no list fragment exists yet and when there are several.
     */
    private fun titles(page: PublicationDetailactivity) =
        page.supportFragmentManager.fragments.filterIsInstance<PeriodicalListFragment>().singleOrNull()
            ?.adapter?.data?.map { (it as PeriodicalBean).basic_title }

    @Test
    fun aPeriodicalShowsItsLatestIssueAndAnotherPickedIssue() {
        ResourceNavigator.openResource(SimpleResourceInfo().apply { _resourceId = "6"; _resourceType = 51 })
        var intent: Intent? = null
        // This waitFor takes a Boolean condition, so the intent is captured in a var as a side
        // effect.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        val page = Robolectric.buildActivity(PublicationDetailactivity::class.java, intent).setup().get()
        assertEquals("6", page.publicationId)
        waitFor { titles(page)?.size == 2 }
        // Kept so the issue list can still be found in the page's own view tree if the selector
        // opens no dialog.
        val detail = page.findViewById<android.view.View>(R.id.detailLayout).rootView
        assertEquals("Reading Today", page.findViewById<android.widget.TextView>(R.id.tvName).text.toString())
        assertEquals("更新至2026年 第12期", page.findViewById<android.widget.TextView>(R.id.tvUpdate).text.toString())
        assertEquals(listOf("Reading maps", "Notes in the margin"), titles(page))

        page.findViewById<android.view.View>(R.id.termSelector).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The issue list is looked up in the newest dialog first, then in the page's root view.
        val issues = (ShadowDialog.getLatestDialog()?.findViewById(R.id.lvTerms) ?: detail.findViewById<ListView>(R.id.lvTerms))
        // Position 1 is the second issue in the list, the one whose articles are checked below.
        issues.performItemClick(null, 1, 1)
        waitFor { titles(page) == listOf("Slow reading") }
        assertEquals("2026年  第 11 期", page.findViewById<android.widget.TextView>(R.id.tvTerm).text.toString())
        assertEquals(listOf("Slow reading"), titles(page))

        // an article of the issue opens on the periodical web page
        val list = page.supportFragmentManager.fragments.filterIsInstance<PeriodicalListFragment>().single().adapter!!
        // The adapter's listener is called directly with a bare view, as a tap on the first
        // article would call it.
        list.getOnItemClickListener()!!.onItemClick(list, android.view.View(page), 0)
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals("com.solmevik.webview.business.PeriodicalWebActivity", intent!!.component!!.className)
    }
}
