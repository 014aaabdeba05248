/*
 * Builds the AI tab's cards on a bare activity and fills them from RecommendViewModel the way the
 * tab does: call the loader, wait for its LiveData, and hand the value to the card. The knowledge
 * card's more link posts on the event_discover_tab_change channel of LiveDataBus, which the tests
 * observe. The training card is reached inside HomeActivity2's fourth tab and tapped with a real
 * touch.
 */
package com.solmevik.discover

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.appcompat.app.AppCompatActivity
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.discover.model.RecommendColumn
import app.binding.AiLearnFragmentBinding
import com.solmevik.discover.view.HomeDiscoverKnowledgeView
import com.solmevik.discover.view.HomeDiscoverStudyTestView
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent
import com.solmevik.testing.touch
import com.solmevik.youxihua.YouXiHuaActivity
import org.robolectric.annotation.Config
import com.solmevik.discover.view.HomeSubjectAIView
import com.solmevik.discover.viewmodel.RecommendViewModel
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The AI tab's knowledge and subject cards, filled from the view model as the tab observes it, and its training card. */
@RunWith(RobolectricTestRunner::class)
class AiTabCardsTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")
    /**
     * Lazy, so tests that never use it, such as the training test, do not build this activity.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Test
    fun knowledgeCardShowsTwoMapsAndItsMoreLinkSwitchesTheDiscoverTab() {
        val viewModel = RecommendViewModel()
        val card = HomeDiscoverKnowledgeView(activity)
        viewModel.getMap()
        val page = waitFor { viewModel.pageMapLiveData.value }
        card.bindData(page.list, page.total)

        assertEquals("Reading map", card.binding.firstKnowledge.binding.tvTitle.text.toString())
        assertEquals("Writing map", card.binding.secondKnowledge.binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, card.binding.moreLink.visibility)

        var event: Pair<Int, String>? = null
        LiveDataBus.getInstance().getChannel<Pair<Int, String>>("event_discover_tab_change")
            .observe(activity) { event = it }
        card.binding.moreLink.performClick()
        // The event is polled, since the observer may be called after the click returns.
        assertEquals(10 to "", waitFor { event })
    }

    /** A second screen on the tab channel is closed: the more link still reaches the screen that stays. */
    @Test
    fun theMoreLinkStillReachesAScreenAfterAnotherOnTheChannelCloses() {
        val card = HomeDiscoverKnowledgeView(activity)
        var event: Pair<Int, String>? = null
        LiveDataBus.getInstance().getChannel<Pair<Int, String>>("event_discover_tab_change")
            .observe(activity) { event = it }
        val other = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        LiveDataBus.getInstance().getChannel<Pair<Int, String>>("event_discover_tab_change")
            .observe(other.get()) {}
        // Destroying the other activity removes its observer, and the first observer must still
        // get the click's event.
        other.destroy()
        card.binding.moreLink.performClick()
        assertEquals(10 to "", waitFor { event })
    }

    /** 练兵 on the AI tab asks whether today's training is done; not yet, so it opens the training. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun trainingCardsDrillOpensTodaysTraining() {
        pointARouterAt()
        // The full home screen is built so that the card is found as the tab shows it, inside its
        // real scroll view.
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        home.selectTab(3)
        // The fragment's view is created after selectTab, so it is polled; its topContainer holds
        // the cards in order.
        val cards = AiLearnFragmentBinding.bind(waitFor { home.fragments[3]?.view }).topContainer
        // single() fails if the container holds no training card or more than one.
        val training = (0 until cards.childCount).map { cards.getChildAt(it) }.filterIsInstance<HomeDiscoverStudyTestView>().single()
        // A finger's down and up at 练兵's centre, once the page is scrolled to the card and it is laid out inside the window
        val drill = training.binding.tvLianbin
        val at = IntArray(2)
        // Each pass scrolls to the card's top and reads its window position. The drill view is
        // returned once it has height and lies between the window's top and bottom, so the touch
        // lands on it.
        waitFor {
            (cards.parent as NestedScrollView).scrollTo(0, training.top)
            drill.getLocationInWindow(at)
            drill.takeIf { it.height > 0 && at[1] > 0 && at[1] + it.height <= it.rootView.height }
        }
        touch(drill)
        // The intent started for YouXiHuaActivity carries the training path, which shows the
        // not-yet-done branch was taken.
        assertEquals("/youxihua/lianbing", startedIntent(YouXiHuaActivity::class.java).getStringExtra("path"))
    }

    @Test
    fun knowledgeCardWithOneMapHidesTheSecondAndTheLink() {
        val card = HomeDiscoverKnowledgeView(activity)
        // A hand-made page of one map with total 1, parsed by Gson into the same type the server's
        // answer uses.
        val page = com.google.gson.Gson().fromJson("""{"list":[{"id":1,"name":"Only map"}],"total":1}""",
            com.solmevik.commonbusiness.model.pelrerel.PageResultMapInformationListVO::class.java)
        card.bindData(page.list, page.total)
        assertEquals(View.VISIBLE, card.binding.firstKnowledge.visibility)
        assertEquals(View.GONE, card.binding.secondKnowledge.visibility)
        assertEquals(View.GONE, card.binding.moreLink.visibility)
    }

    @Test
    fun subjectCardListsTheServersAiColumnsAtMostFour() {
        val viewModel = RecommendViewModel()
        val card = HomeSubjectAIView(activity)
        viewModel.getSubjectAiData()
        card.setData(waitFor { viewModel.subjectColumnLiveData.value })
        assertEquals(listOf("Courses for you", "Books to read", "Listen", "Articles"), card.subjeytAilist.map { it.title })

        // Six columns passed straight to setData keep only the first four, in order.
        card.setData((1..6).map { n -> RecommendColumn().apply { title = "c$n" } })
        assertEquals(listOf("c1", "c2", "c3", "c4"), card.subjeytAilist.map { it.title })
    }
}
