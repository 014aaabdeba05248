/*
 * Checks HomeActivity2's tab bar by calling selectTab with an index and then reading
 * home.fragments at that same index. The tests therefore rely on the two indexes lining up: 1 is
 * DiscoverFragment2, 3 is HomeAiFragment and 4 is MyFragment. Each selection is followed by a
 * main-looper idle so the fragment transaction commits before visibility is read. One test
 * detaches and reattaches the AI page to rebuild its view. The last test uses the older
 * HomeActivity, whose HomeBottomTabLayout is driven through onTabClicked.
 */
package com.solmevik.home.ui.home

import android.os.Looper
import app.binding.AiLearnFragmentBinding
import com.solmevik.discover.view.HomeDiscoverStudyPlanView
import com.solmevik.home.ui.ai.HomeAiFragment
import app.square.SquareFragment
import com.solmevik.home.ui.discover.DiscoverFragment
import com.solmevik.home.ui.discover.DiscoverFragment2
import com.solmevik.home.widget.HomeBottomTabLayout
import com.solmevik.home.ui.discover.MyCenterFragment
import com.solmevik.home.ui.my.MyFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** HomeActivity2's tab bar: selecting a tab shows that tab's page and hides the one before. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    @Test
    fun selectingTheDiscoverTabShowsItsPage() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        // The first idle lets page 0 attach and show. Its later isVisible of false then shows that
        // selectTab hid it, not that it never appeared.
        shadowOf(Looper.getMainLooper()).idle()
        home.selectTab(1)
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.fragments[1]
        assertTrue(page is DiscoverFragment2)
        assertTrue(page!!.isVisible)
        assertFalse(home.fragments[0]!!.isVisible)
        // The bar's selected position follows selectTab, so the page and the bar agree.
        assertTrue(home.inflater.tabHome.getSelectedTabPosition() == 1)
    }

    @Test
    fun selectingTheMyTabShowsItsPage() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.selectTab(4)
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.fragments[4]
        assertTrue(page is MyFragment)
        assertTrue(page!!.isVisible)
        assertFalse(home.fragments[0]!!.isVisible)
    }

    @Test
    fun selectingTheAiTabShowsItsCards() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.selectTab(3)
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.fragments[3]
        assertTrue(page is HomeAiFragment)
        assertTrue(page!!.isVisible)
        assertFalse(home.fragments[0]!!.isVisible)
        // The study plan card heads the five cards, and the page's title sits in its child container.
        val cards = AiLearnFragmentBinding.bind(page.requireView()).topContainer
        // Checks for exactly five children, with the study plan view first; a sixth card or a
        // missing one fails.
        assertTrue(cards.childCount == 5 && cards.getChildAt(0) is HomeDiscoverStudyPlanView)
        // single() fails if the page holds no child fragment or more than one.
        assertTrue(page.childFragmentManager.fragments.single() is MyCenterFragment)
    }

    /** The AI tab's view made again for the same page holds its five cards. */
    @Test
    fun aiTabsViewMadeAgainHoldsItsCards() {
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(3)
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.fragments[3]!!
        // commitNow applies each transaction at once, so the view is destroyed and made again
        // before the count. Any count other than five means cards were lost or added twice in the
        // remake.
        home.supportFragmentManager.beginTransaction().detach(page).commitNow()
        home.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertTrue(AiLearnFragmentBinding.bind(page.requireView()).topContainer.childCount == 5)
    }

    @Test
    fun olderHomeOpensOnTheOldDiscoverPageAndItsTabBarSwitchesPages() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single { it.isVisible } fails unless exactly one fragment is visible, so a page left
        // showing next to another fails too.
        assertTrue(home.supportFragmentManager.fragments.single { it.isVisible } is DiscoverFragment)
        val bar = home.findViewById<HomeBottomTabLayout>(com.solmevik.R.id.tab_home)
        // Calls onTabClicked directly, with the bar itself as the view argument, so no touch event
        // is needed.
        bar.onTabClicked(3, bar)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.single { it.isVisible } is SquareFragment)
        assertTrue(bar.getSelectedTabPosition() == 3)
    }
}
