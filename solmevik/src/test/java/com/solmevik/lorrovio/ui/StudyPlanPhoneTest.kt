/*
 * Tests the study plan pages at a 360dp by 760dp screen, signed in through the login screen,
 * reaching each plan the way a user does: home screen, discover tab, its second tab, then the
 * study project row whose _resourceId matches. Each test posts forms to the StandInServerRule
 * server first to set up state (leaving a plan, spending points), acts on the page, answers
 * dialogs through answer, and then reads the server's stored JSON to confirm the change. span,
 * onScreen and showsRows measure where views lie in their window, so tests can check that buttons,
 * lists and rows fit fully on the phone's screen. stop() clears the user info after each test.
 */
package com.solmevik.lorrovio.ui

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.solmevik.lorrovio.window.OptionPickDialog
import com.solmevik.lorrovio.window.TextInputDialog
import com.solmevik.lorrovio.window.ScoreDialog
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.activity.ScoreDetailActivity
import com.solmevik.studyroom.ui.fragment.score.ScoreDetailFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.solmevik.commonbusiness.R as CommonR
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentActivityListBinding
import app.binding4.BetPointBinding
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.home.ui.home.DiscoverTabFragment
import com.solmevik.home.ui.home.HomeActivity2
import com.solmevik.home.ui.huodong.revamp.ActivityRevampFragment
import com.solmevik.home.ui.huodong.revamp.ActivityTabLorroVioFragment
import com.solmevik.lorrovio.fragment.MustLearnFragment
import com.solmevik.lorrovio.fragment.StudyDynamicFragment
import com.solmevik.lorrovio.fragment.StudyInfoFragment
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The study plan pages at a phone's size, reached from the activity page's study project rows, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class StudyPlanPhoneTest {
    /**
     * Tests post to the server and read its state through baseUrl() and read(...).
     */
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        // Routing is set up before signing in, which goes through the app's own login screen.
        pointARouterAt()
        signInThroughLoginScreen()
    }

    @After
    fun stop() {
        // Clears the signed-in user after every test so the next one signs in afresh.
        UserManager.clearUserInfo()
    }

    /** The discover tab's activity page with its study project row of plan [id] tapped: that plan's page. */
    private fun openPlan(id: String): LorroVioActivity {
        // The home screen holds the discover tab as its first fragment.
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val discover = home.fragments[0] as DiscoverTabFragment
        // Tab 1 of the discover tab shows the activity page.
        discover.requireView().findViewById<TabLayout>(com.solmevik.R.id.tabLayout).getTabAt(1)!!.select()
        // Waits until the activity page fragment is resumed, so its child fragments are being
        // created.
        val page = waitFor { discover.childFragmentManager.fragments.filterIsInstance<ActivityRevampFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // The study project list inside the activity page.
        val list = waitFor { page.childFragmentManager.fragments.filterIsInstance<ActivityTabLorroVioFragment>().firstOrNull()?.view }
            .let { FragmentActivityListBinding.bind(it).rvListView }
        // Waits until the list has rows from the server.
        val adapter = waitFor { (list.adapter as BaseQuickAdapter<*, *>).takeIf { it.data.isNotEmpty() } }
        list.measure(0, 0)
        // Laid out by hand so rows have view holders to click.
        list.layout(0, 0, 360, 2000)
        // If no row has the id, indexOfFirst gives -1, no holder is found, and the !! fails the
        // test.
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { (it as LorroVio)._resourceId == id })!!.itemView.performClick()
        // The row's click records a start of LorroVioActivity; it is built here from that intent.
        val plan = Robolectric.buildActivity(LorroVioActivity::class.java, startedIntent(LorroVioActivity::class.java)).setup().get()
        waitFor { plan.studyPlan }
        return plan
    }

    /** The first row of plan [id]'s posts, on its posts tab. */
    private fun firstPost(id: String): View = openPlan(id).let { plan ->
        plan.binding.rbDynamicLayout.performClick()
        // Waits until the posts list has laid out its first row.
        waitFor {
            plan.supportFragmentManager.fragments.filterIsInstance<StudyDynamicFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(app.res2.ViewIds.mRecyclerView)?.findViewHolderForAdapterPosition(0)?.itemView
        }
    }

    /** Confirms the question dialog that says [message] by its [button]. */
    private fun answer(message: String, button: Int) {
        // Matches on both showing and the exact message, so an older dialog still in Robolectric's
        // record is not taken by mistake.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(CommonR.id.tvPublicDialogMsg)?.text?.toString() == message } }
        dialog.findViewById<View>(button).performClick()
    }

    /** A form posted to the stand-in directly: the server's state the test starts from. */
    private fun post(path: String, form: String) = (java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write(form.toByteArray()) }
        // Reading the response waits for the request to complete.
        inputStream.use { it.readBytes() }
    }

    /** Post 803's publish state as the server keeps it. */
    private fun kept803() = org.json.JSONObject(server.read("/api/mobile/studyplan/comment/activity/detail/803/")).getInt("publish_state")

    /** Where [view] lies in its window: top and bottom. */
    private fun span(view: View): List<Int> = IntArray(2).also { view.getLocationInWindow(it) }.let { listOf(it[1], it[1] + view.height) }

    /** Whether [view] shows with a height, all of it within its window. */
    private fun onScreen(view: View) = view.isShown && view.height > 0 && span(view)[1] <= view.rootView.height

    /** Whether the list's first [rows] rows are laid out with a height, all within the list on screen. */
    private fun showsRows(list: RecyclerView, rows: Int) = onScreen(list) && (0 until rows).all { row ->
        list.findViewHolderForAdapterPosition(row)?.itemView?.let { it.height > 0 && span(it)[1] <= span(list)[1] } == true
    }

    @Test
    fun aPlanWithStakesIsStakedAndJoinedOnTheBetPage() {
        // The user has left plan 702, which they started.
        post("/api/mobile/studyplan/userexit/", "study_plan=702")
        // After leaving it, plan 702 offers its join control.
        val plan = openPlan("702")
        // Opens BetPointActivity for a result.
        plan.binding.viewStatus.performClick()
        // Takes starts for a result until one for BetPointActivity is found, dropping any others
        // before it.
        val intent = waitFor { generateSequence { shadowOf(plan).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == BetPointActivity::class.java.name } }
        val bet = Robolectric.buildActivity(BetPointActivity::class.java, intent).setup().get()
        val binding = BetPointBinding.bind(bet.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Waits until the stake list has a second row.
        waitFor { binding.rcyBetPoint.getChildAt(1) }
        // The divider is drawn one pixel high.
        assertEquals(1, binding.diver.height)
        // The stake list, the invitation field and the join button all fit fully within the
        // window.
        assertTrue(listOf(binding.rcyBetPoint, binding.invitationEdt, binding.joinBtn).all { onScreen(it) })
        assertEquals("确认加入", binding.joinBtn.text.toString())
        // Row 1 selects the stake that the checks below show as 50 points.
        binding.rcyBetPoint.getChildAt(1).performClick()
        binding.joinBtn.performClick()
        // The score dialog tells the points staked; a plan that gives none back or extra shows no such rows.
        val score = waitFor { ShadowDialog.getLatestDialog() as? ScoreDialog }
        // The row giving the points staked must fit on screen.
        val staked = score.findViewById<TextView>(app.res2.ViewIds.invitationTv)
        assertTrue(onScreen(staked))
        // The dialog's message, the stake shown as -50, and its one button.
        assertEquals(listOf("已加入学习项目", "-50", "确定"), listOf(app.res2.ViewIds.tvMsg, app.res2.ViewIds.invitationTv, app.res2.ViewIds.tvButtonOne).map { score.findViewById<TextView>(it).text.toString() })
        // Both rows are hidden for this plan.
        assertEquals(listOf(View.GONE, View.GONE), listOf(app.res2.ViewIds.rlCheng, app.res2.ViewIds.rlGet).map { score.findViewById<View>(it).visibility })
        // The bet page stays open until the dialog is confirmed.
        assertTrue(!bet.isFinishing)
        score.findViewById<View>(app.res2.ViewIds.tvButtonOne).performClick()
        waitFor { bet.isFinishing.takeIf { it } }
        // The bet page returns RESULT_OK once confirmed.
        assertEquals(Activity.RESULT_OK, shadowOf(bet).resultCode)
        val kept = org.json.JSONObject(server.read("/api/mobile/studyplan/detail/new/702/")).getJSONObject("study_plan")
        // The server keeps the plan as joined, with start_score stored as the string "50".
        assertEquals(listOf(1, "50"), listOf(kept.getInt("is_join"), kept.getString("start_score")))
        // The stake is taken from the points: 积分明细's newest row, under the plan's name.
        val details = Robolectric.buildActivity(ScoreDetailActivity::class.java).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<ScoreDetailFragment>().single()
        // Waits until the first row of the score details shows its amount.
        val row = waitFor { details.recycler_view.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(ResourceIds.tvScoreDetail)?.text?.isNotEmpty() == true } }
        // 120 points less the 50 staked leaves a total of 70, shown under the plan's title.
        assertEquals(listOf("-50", "总积分: 70", "Listen Together: Science Talks"),
            listOf(ResourceIds.tvScoreDetail, ResourceIds.tvAllScore, ResourceIds.tvSubtitle).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aStakeAboveThePointsIsRefusedWithItsMessage() {
        // a notebook takes 100 of the 120 points: 20 are left
        post("/api/mobile/score/prize/exchange/", "score_prize=1502")
        // Left after the exchange, so the plan offers joining again.
        post("/api/mobile/studyplan/userexit/", "study_plan=702")
        val plan = openPlan("702")
        plan.binding.viewStatus.performClick()
        val intent = waitFor { generateSequence { shadowOf(plan).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == BetPointActivity::class.java.name } }
        val bet = Robolectric.buildActivity(BetPointActivity::class.java, intent).setup().get()
        val binding = BetPointBinding.bind(bet.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Row 1, the 50-point stake, more than the 20 points left.
        waitFor { binding.rcyBetPoint.getChildAt(1) }.performClick()
        binding.joinBtn.performClick()
        // the refusal's message shows, and the plan is not joined
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "积分不足" } }
        val kept = org.json.JSONObject(server.read("/api/mobile/studyplan/detail/new/702/")).getJSONObject("study_plan")
        // Nothing changes: the plan is not joined and the total stays at 120 - 100 = 20.
        assertEquals(listOf(0, 20), listOf(kept.getInt("is_join"), org.json.JSONObject(server.read("/api/mobile/user/score/")).getInt("total_score")))
    }

    @Test
    fun aPlansQuestionnaireShowsAndItsIntroRowOpensItsRulesAndInitiators() {
        val plan = openPlan("701")
        // Plan 701 shows its questionnaire area, with one child view.
        assertTrue(onScreen(plan.binding.mWenjuan))
        assertEquals(1, plan.binding.mWenjuan.childCount)
        // The intro pager is hidden until the intro row is tapped.
        assertEquals(View.GONE, plan.binding.dashiViewPager.visibility)
        plan.binding.toDaShiIntro.performClick()
        // Waits until the info fragment's view has been laid out with a height.
        val info = waitFor { plan.supportFragmentManager.fragments.filterIsInstance<StudyInfoFragment>().firstOrNull()?.view?.takeIf { it.height > 0 } }
        val tabs = plan.binding.dashiTabLayout
        // The intro pager has two tabs.
        assertEquals(listOf("项目规则", "发起人介绍"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Both the pager and the info fragment's view fit on screen.
        assertTrue(onScreen(plan.binding.dashiViewPager) && onScreen(info))
    }

    @Test
    fun aPlanThatTakesAnExchangeCodeIsJoinedByTheCodeTyped() {
        // The user has left plan 701, which takes an exchange code.
        (java.net.URL(server.baseUrl() + "/api/mobile/studyplan/userexit/").openConnection() as java.net.HttpURLConnection).run {
            // Unlike the post helper, this request sends a JSON body with its content type set.
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{\"study_plan\": \"701\"}".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
        val plan = openPlan("701")
        // Not joined, so the join control shows.
        assertTrue(onScreen(plan.binding.viewStatus))
        // Each call runs the whole flow again: tap the join control, check the exchange code
        // option, confirm, type the code, and confirm again.
        fun exchange(code: String) {
            plan.binding.viewStatus.performClick()
            val pick = waitFor { (ShadowDialog.getLatestDialog() as? OptionPickDialog)?.takeIf { it.isShowing } }
            // Picks the exchange code way of joining.
            pick.findViewById<CheckBox>(app.res2.ViewIds.cbExchangeCode).isChecked = true
            pick.findViewById<View>(app.res2.ViewIds.btnConfirm).performClick()
            val input = waitFor { (ShadowDialog.getLatestDialog() as? TextInputDialog)?.takeIf { it.isShowing } }
            // The input dialog titled for an exchange code.
            assertEquals("输入兑换码", input.binding.tvTitle.text.toString())
            input.binding.edtInputText.setText(code)
            input.binding.btnConfirm.performClick()
        }
        // A wrong code is refused, and the page says why.
        exchange("READ-1999")
        // The refused code leaves a toast with the reason.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == "兑换码无效" } }
        exchange("READ-2026")
        // The accepted code joins the plan, which hides the join control.
        waitFor { plan.binding.viewStatus.takeIf { it.visibility == View.GONE } }
        // The server keeps the plan as joined.
        assertEquals(1, org.json.JSONObject(server.read("/api/mobile/studyplan/detail/new/701/")).getInt("is_join"))
    }

    @Test
    fun aListeningPlansMustLearnPageListsItsOwnTalks() {
        val plan = openPlan("702")
        // Plan 702's must-learn page holds its own resources, not plan 701's.
        val learn = waitFor { plan.supportFragmentManager.fragments.filterIsInstance<MustLearnFragment>().singleOrNull()?.adapter?.takeIf { it.data.isNotEmpty() } }
        assertEquals(listOf("Short Talks on Science", "How a magnet works"), learn.data.map { it.source_title })
        // Waits until the second row has a view holder.
        waitFor { learn.recyclerView.findViewHolderForAdapterPosition(1) }
        // Both rows must be laid out within the visible list.
        assertTrue(showsRows(learn.recyclerView, 2))
    }

    @Test
    fun aPlansPageGivesItsListsAndPostsTheHeightLeft() {
        val plan = openPlan("701")
        // Plan 701 is joined, so the publish bar shows.
        assertTrue(onScreen(plan.binding.tvSendPlan))
        val pager = plan.binding.viewPager
        // The pager ends exactly where the publish bar begins, taking the height left above it.
        assertEquals(span(plan.binding.tvSendPlan)[0], span(pager)[1])
        // Plan 701 has three resources; all three rows must fit.
        val learn = waitFor { plan.supportFragmentManager.fragments.filterIsInstance<MustLearnFragment>().singleOrNull()?.adapter?.takeIf { it.data.size == 3 } }
        waitFor { learn.recyclerView.findViewHolderForAdapterPosition(2) }
        assertTrue(showsRows(learn.recyclerView, 3))
        // Switches to the posts tab.
        plan.binding.rbDynamicLayout.performClick()
        val posts = waitFor {
            plan.supportFragmentManager.fragments.filterIsInstance<StudyDynamicFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(app.res2.ViewIds.mRecyclerView)?.takeIf { it.findViewHolderForAdapterPosition(0) != null }
        }
        // The first post must be laid out fully within the list.
        assertTrue(showsRows(posts, 1))
    }

    @Test
    fun aTextPostsCommentsShowUnderTheTitleAboveTheLabelledPublishBar() {
        // The first row is post 801.
        val posts = openPlan("701").let { plan ->
            plan.binding.rbDynamicLayout.performClick()
            waitFor {
                plan.supportFragmentManager.fragments.filterIsInstance<StudyDynamicFragment>().singleOrNull()?.view
                    ?.findViewById<RecyclerView>(app.res2.ViewIds.mRecyclerView)?.findViewHolderForAdapterPosition(0)
            }
        }
        posts.itemView.findViewById<View>(app.res2.ViewIds.llComment).performClick()
        // The comment control's click records a start of CommentListActivity, built here.
        val comments = Robolectric.buildActivity(CommentListActivity::class.java, startedIntent(CommentListActivity::class.java)).setup().get()
        val fragment = comments.commendListFragment!!
        waitFor { fragment.adapter?.data?.takeIf { it.isNotEmpty() } }
        val page = comments.inflater
        // The comments area starts where the title bar ends.
        assertEquals(span(page.commonTitle)[1], span(page.commendFragment)[0])
        // The publish button must fit on screen.
        assertTrue(onScreen(page.publishComment))
        assertEquals("发表评论", page.publishComment.text.toString())
        // The comments area ends where the send bar starts, so the comments get the height between
        // title and bar.
        assertEquals(span(page.commendFragment)[1], span(page.sendView)[0])
        // Post 801 is a text post: its header shows its words, no voice player.
        // The header is bound from the post's own answer, which may come after the comments.
        val header = fragment.binding!!
        // Waits for the header's text, which may arrive after the comments.
        waitFor { header.tvDetail.text.takeIf { it.isNotEmpty() } }
        assertEquals("Finished chapter one today.", header.tvDetail.text.toString())
        // A text post shows its text and hides the voice player.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(header.tvDetail.visibility, header.viewVoice.visibility))
    }

    /** The user started plan 702: another's post there offers 停止, which stops it and then shows it again. */
    @Test
    fun aPlansStarterStopsAnothersPostAndShowsItAgain() {
        // The first post in plan 702 is post 803, whose publish state kept803 reads.
        val post = firstPost("702")
        val stop = post.findViewById<View>(app.res2.ViewIds.llStop)
        assertTrue(onScreen(stop))
        stop.performClick()
        // The right button confirms hiding the post.
        answer("屏蔽后，这条动态只有发布者自己能看到，确定屏蔽吗？", CommonR.id.tvPublicDialogRight)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "hidden" } }
        // Hidden: the server stores publish state 0.
        assertEquals(0, kept803())
        stop.performClick()
        // A second tap asks to make the post public again.
        answer("确定重新公开这条动态吗？", CommonR.id.tvPublicDialogRight)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "shown again" } }
        // Public again: publish state 1.
        assertEquals(1, kept803())
    }

    /** The starter may delete another's post in the plan. */
    @Test
    fun aPlansStarterDeletesAnothersPost() {
        // The delete control on post 803.
        val delete = firstPost("702").findViewById<View>(app.res2.ViewIds.llDel)
        assertTrue(onScreen(delete))
        delete.performClick()
        // This dialog is confirmed with its left button.
        answer("确定删除这条消息吗？", CommonR.id.tvPublicDialogLeft)
        // Waits until the server counts no posts in plan 702.
        waitFor { org.json.JSONObject(server.read("/api/mobile/studyplan/detail/activity/702/")).getInt("count").takeIf { it == 0 } }
    }

    /** A member of plan 702 as its starter, the user may stop a post from the post's comments page too. */
    @Test
    fun aPlansStarterStopsAPostFromItsComments() {
        // Opens post 803's comments page.
        firstPost("702").findViewById<View>(app.res2.ViewIds.llComment).performClick()
        val comments = Robolectric.buildActivity(CommentListActivity::class.java, startedIntent(CommentListActivity::class.java)).setup().get()
        // The header above the comments holds the post and its stop control.
        val header = comments.commendListFragment!!.binding!!
        waitFor { header.tvDetail.text.takeIf { it.isNotEmpty() } }
        // For the plan's starter, the stop control shows, with its label.
        assertEquals(View.VISIBLE, header.llStop.visibility)
        assertEquals("停止", header.tvStopDynamic.text.toString())
        header.llStop.performClick()
        answer("屏蔽后，这条动态只有发布者自己能看到，确定屏蔽吗？", CommonR.id.tvPublicDialogRight)
        // After stopping, the label changes to the undo label.
        waitFor { header.tvStopDynamic.text.toString().takeIf { it == "取消停止" } }
        // The server keeps the post as hidden.
        assertEquals(0, kept803())
    }
}
