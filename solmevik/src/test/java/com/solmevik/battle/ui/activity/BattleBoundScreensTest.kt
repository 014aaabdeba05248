/*
 * Drives the battle review and battle main screens under Robolectric, and follows navigation from
 * the main screen and from home. The first two tests build the activity without setup, attach a
 * binding made from an inflated layout, then call the screen's own setup and load steps in order.
 * They poll with waitFor until the server's answers reach the views. The last two run the full
 * lifecycle and build each next screen from the intent the previous one started, so ARouter is
 * pointed at the application first.
 */
package com.solmevik.battle.ui.activity

import android.view.LayoutInflater
import android.view.View
import app.battle.enroll.SeasonEnrollPresenter
import app.databinding2.QuestionBindingImpl
import app.databinding2.UserProfileBindingImpl
import app.res.DrawableIds
import app.res.LayoutIds
import app.user.UserManager
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.discover.adapter.NewLineAdapter
import com.solmevik.discover.fragment.RecommendLikeFragment
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

/**
 * The battle screens that bind their layout through DataBindingUtil (review, main), with their
 * bindings made from the module's binding classes, against the server stand-in (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class BattleBoundScreensTest {
    @get:Rule val server = StandInServerRule()

    @Test
    fun reviewPagesWithinTheQuestionsAndMarksRightAndWrongChoices() {
        // get() without setup() leaves the activity uncreated, so its onCreate never runs; the
        // next lines assign its binding and call its steps by hand.
        val review = Robolectric.buildActivity(SkillReviewActivity::class.java).get()
        // The binding is assigned before bindPageButtons and loadReview are called, so those steps
        // have views to work on; the first constructor argument is passed as null.
        review.binding = QuestionBindingImpl(null, LayoutInflater.from(review).inflate(LayoutIds.activity_skill_review, null))
        review.tournamentId = "41"
        review.bindPageButtons()
        review.loadReview()
        // loadReview answers asynchronously; waitFor holds the test until reviews is non-null,
        // before any view is read.
        waitFor { review.reviews }
        val b = review.binding
        assertEquals("Battle review", b.publicTitleText.text.toString())
        assertEquals("1", b.numText.text.toString())
        // The position is one-based and the total carries a leading slash, so two questions show
        // "1" and "/2".
        assertEquals("/2", b.totalNumText.text.toString())
        assertEquals("单选", b.questionTypeText.text.toString())
        // A is right, B was sent: A gets the right look, B the error look, C the default
        val options = (0 until b.optionContainer.childCount).map { b.optionContainer.getChildAt(it) }
        // The option views are read as the container's children in order, so index 0 is A, 1 is B
        // and 2 is C.
        assertEquals(3, options.size)
        assertEquals(DrawableIds.bg_game_options_right, shadowOf(options[0].background).createdFromResId)
        assertEquals(DrawableIds.bg_game_options_error, shadowOf(options[1].background).createdFromResId)
        assertEquals(DrawableIds.bg_game_options_default, shadowOf(options[2].background).createdFromResId)
        // Paging right moves to question 2, whose type label differs from the first one's.
        b.ivRight.performClick()
        assertEquals("2", b.numText.text.toString())
        assertEquals("判断", b.questionTypeText.text.toString())
        // A second right tap on the last page leaves the number at 2, so paging stops at the end
        // instead of wrapping.
        b.ivRight.performClick()
        assertEquals("2", b.numText.text.toString())
        // Two left taps from page 2 end on page 1, so the first page is a floor in the same way.
        b.ivLeft.performClick()
        b.ivLeft.performClick()
        assertEquals("1", b.numText.text.toString())
    }

    @Test
    fun mainListsTheCompetitionsAndShowsTheNoticeBanner() {
        val main = Robolectric.buildActivity(GameMainActivity::class.java).get()
        main.binding = UserProfileBindingImpl(null, LayoutInflater.from(main).inflate(LayoutIds.activity_game_main, null))
        // Assigned by hand like the binding, before the setup calls run.
        main.matchManager = SeasonEnrollPresenter(main)
        main.setupClicks()
        main.setupAdapter()
        main.loadBattleExp()
        // The list, the level text and the banner arrive separately, so each is waited for on its
        // own before it is checked.
        waitFor { main.adapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Spring knowledge cup", "Reading league"), main.adapter.data.map { it.title })
        waitFor { main.binding.tvLevel.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Lv.3", main.binding.tvLevel.text.toString())
        assertEquals(40, main.binding.pbLevel.progress)
        waitFor { main.bannerAdapter }
        assertEquals(View.VISIBLE, main.binding.conNotify.visibility)
        // Called once the notice banner has been shown, so its scrolling ends before the test
        // returns.
        main.stopBannerScroll()
    }

    @Test
    fun mainOpensTheSkillContestsHomeWhoseOptionsOpenTheListsAndTheNewContest() {
        val app = RuntimeEnvironment.getApplication()
        // ARouter is pointed at the application before any screen is built, so the route-based
        // clicks below can start activities.
        pointARouterAt(app)
        // setup() runs the full lifecycle here, so the binding and its click handlers come from
        // the activity's own creation.
        val main = Robolectric.buildActivity(GameMainActivity::class.java).setup().get()
        main.binding.tvToSkill.performClick()
        // The main screen's started intent becomes the input of a new SkillMainActivity build,
        // extras included.
        val skillMain = Robolectric.buildActivity(SkillMainActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        assertEquals("Lv.3", waitFor { skillMain.binding.levelText.text.toString().takeIf { it.isNotEmpty() } })
        skillMain.binding.newOption.performClick()
        // nextStartedActivity removes each intent as it reads it, so the intent read after the
        // next click belongs to that click.
        assertEquals(SkillCreateActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }.component!!.className)
        skillMain.binding.myOption.performClick()
        val list = Robolectric.buildActivity(SkillListActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        // The "my" option opens the list screen on page index 1.
        assertEquals(1, list.binding.viewPager.currentItem)
        main.stopBannerScroll()
    }

    @Test
    fun homeGuessYouLikeBattleRowOpensTheBattleMain() {
        // A resource opens only for a signed-in user.
        UserManager.setToken("t-1")
        val app = RuntimeEnvironment.getApplication()
        pointARouterAt(app)
        // try/finally clears the token even when an assertion fails, so later tests do not run
        // signed in.
        try {
            val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
            // The recommend page can sit directly in the activity or as a child of one of its
            // fragments, so both places are searched until it appears.
            val page = waitFor { home.supportFragmentManager.fragments.firstNotNullOfOrNull {
                it.childFragmentManager.fragments.filterIsInstance<RecommendLikeFragment>().firstOrNull() ?: it as? RecommendLikeFragment } }
            val list: RecyclerView = page.binding.rlvRecommend
            // Finds the first row whose resource_type is 400; takeIf turns the -1 of "not there
            // yet" into null, so waitFor keeps polling.
            val row = waitFor { (list.adapter as NewLineAdapter).data.indexOfFirst { it.resource_type == 400 }.takeIf { it >= 0 } }
            // Measuring and laying out over 1080 by 4000 creates the view holders; without a
            // layout pass, findViewHolderForAdapterPosition finds none.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            assertEquals(GameMainActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }.component!!.className)
        } finally {
            UserManager.setToken(null)
        }
    }
}
