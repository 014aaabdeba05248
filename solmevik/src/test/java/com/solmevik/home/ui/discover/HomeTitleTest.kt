/*
 * Tests the home title under Robolectric against the server rule. One test hosts MyCenterFragment
 * alone in a bare FragmentActivity and follows its message badge through UserManager's
 * message-count LiveData. The other test signs in through the login screen, starts HomeActivity2,
 * checks the title strip, and then checks the AI digest section on tab 1. Server answers arrive
 * asynchronously, so both tests poll while they pump the main looper. UserManager is shared
 * between tests, so signOut clears its user info after each one. The shown and find helpers check
 * real on-screen layout and search the view tree by type.
 */
package com.solmevik.home.ui.discover

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding.HomePageBinding
import app.user.UserManager
import com.solmevik.R
import com.solmevik.discover.view.HomeAIDigestView
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.waitForValue
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home title (MyCenterFragment): its message badge shows the unread count the server gives. */
@RunWith(RobolectricTestRunner::class)
class HomeTitleTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")

    /**
     * Runs after every test, including the one that signs in through the login screen.
     */
    @After
    fun signOut() = UserManager.clearUserInfo()

    @Test
    fun unreadMessageCountShowsOnTheBadgeAndNoneHidesIt() {
        // The count is set to 0 before the fragment exists, so the badge starts from no unread
        // messages whatever the shared LiveData held before.
        UserManager.getMessageCountLiveData().value = 0
        // A plain FragmentActivity hosts the fragment, so only MyCenterFragment's own views are
        // involved and HomeActivity2's tabs are not.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val title = MyCenterFragment()
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has the layout.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, title).commitNow()
        val badge = title.requireView().findViewById<TextView>(R.id.tvMessageNum)

        // The call returns nothing here, so the loop below waits for the answer to reach the
        // badge.
        CommonViewModel().getXiaoxi()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds. Each turn runs main-looper tasks due within 50 ms, then
        // sleeps 20 ms so background threads can post their result. The loop stops as soon as the
        // badge has any text; a badge still empty at the deadline fails on the assertion below.
        while (badge.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The stand-in holds one unread message.
        assertEquals("1", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)

        // The count is set back to 0 directly, with no server call, so this checks that the badge
        // reacts to the LiveData itself: zero hides it.
        UserManager.getMessageCountLiveData().value = 0
        assertEquals(View.GONE, badge.visibility)
    }

    /** Signed in, home's title shows the study score under its label, the search hint and the check-in icon; the resources tab's AI digest section its labels. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun titleStripLabelsItsScoreSearchAndIconsAndTheAiDigestItsHead() {
        signInThroughLoginScreen()
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val title = HomePageBinding.bind(home.fragments[0]!!.requireView())
        // takeIf returns null until studylea reads exactly "120.0", and that keeps waitForValue
        // waiting.
        waitForValue { title.studylea.text.takeIf { it == "120.0" } }
        // The label is read from tvLea's first child, so a change in the order of tvLea's children
        // changes what this compares.
        assertEquals(home.getString(R.string.i43_study_score), (title.tvLea.getChildAt(0) as TextView).text.toString())
        assertEquals(home.getString(R.string.i43_search_hint), title.tvSearch.hint.toString())
        // Each view must be laid out with a positive size and start inside the window; the
        // w360dp-h760dp qualifier fixes that window's size.
        for (view in listOf(title.studylea, title.tvSearch, title.ibdaka)) assertTrue(shown(view))
        // A non-null drawable means ibdaka has an icon set, not just an empty image view.
        assertTrue(title.ibdaka.drawable != null)

        home.selectTab(1)
        // HomeAIDigestView is found by type anywhere under the decor view; the null from ?. keeps
        // the wait going until the view exists.
        val digest = waitForValue { find(home.window.decorView, HomeAIDigestView::class.java)?.binding }
        // The labels are compared only after tvMoreAiDigest is laid out and shown.
        waitForValue { digest.tvMoreAiDigest.takeIf { shown(it) } }
        assertEquals(home.getString(R.string.i43_ai_digest), digest.tvAiDigest.text.toString())
        assertEquals(home.getString(R.string.i43_more), digest.tvMoreAiDigest.text.toString())
    }

    /** Laid out with a height, inside the window. */
    private fun shown(view: View): Boolean {
        // getLocationInWindow fills at with the view's x in index 0 and its y in index 1.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // A view counts only if it and its ancestors are visible, it has positive width and
        // height, and its top-left corner lies before the root's right and bottom edges. For
        // example, in a root 760 pixels high, a view at y 800 fails even when isShown is true.
        return view.isShown && view.height > 0 && view.width > 0 && at[1] < view.rootView.height && at[0] < view.rootView.width
    }

    /**
     * Depth-first search: the view itself is checked before its children, and the children are
     * checked in index order. The first instance of type is returned, or null if none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
