/*
 * Drives LorroVioActivity under Robolectric against the server kept by StandInServerRule, opening
 * plans the way the app does (StudyPlanNavigator.launch, then building the intent the application
 * recorded as started) or by a direct intent carrying "params_lorrovio_id". Every test runs
 * between start(), which routes ARouter through pointARouterAt and sets a user token, and stop(),
 * which clears that token. Loads are asynchronous, so each step polls with waitFor until a
 * fragment, adapter, dialog or server reply holds the expected value. Helpers build on one
 * another: openPlansPosts lays out plan 701's posts list, openFirstPostsComments opens the
 * comments of its first post, and startedForResult picks a screen out of the queue of starts made
 * for a result. Assertions check the views and also, by reading server paths directly, what the
 * server stored.
 */
package com.solmevik.lorrovio.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.binding4.PublishDynamicsBinding
import app.binding4.PublishVoiceBinding
import app.binding4.PublishingDynamicsCommentBinding
import android.widget.TextView
import app.user.UserManager
import com.solmevik.lorrovio.fragment.MustLearnFragment
import com.solmevik.lorrovio.fragment.StudyDynamicFragment
import com.solmevik.lorrovio.model.StudyPlanSource
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitForValue as waitFor
import navigation.StudyPlanNavigator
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.solmevik.testing.pointARouterAt

/** A study plan opened the way the app opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LorroVioActivityTest {
    /**
     * A JUnit rule applied around every test; baseUrl() and read(...) reach the server it keeps,
     * so tests can change or inspect its state without going through the app.
     */
    @get:Rule val server = StandInServerRule()

    @Before
    fun start() {
        // Runs first in every test, before any navigation by route is attempted.
        pointARouterAt()
        // Every test starts with this token set; stop() sets it back to null so no test inherits
        // it.
        UserManager.setToken("token-1")
    }

    @After
    fun stop() {
        UserManager.setToken(null)
    }

    @Test
    fun aPlanOpensWithItsTitleAndItsResourcePages() {
        // Navigation only records the start; Robolectric does not build the activity, so the test
        // takes the recorded Intent and builds the activity from it.
        StudyPlanNavigator.launch("701")
        // nextStartedActivity removes the intent from the application's queue and returns null
        // while it is empty, so waitFor keeps polling until the launch has happened.
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(LorroVioActivity::class.java.name, started.component!!.className)
        // setup() takes the activity through create, start, resume and becoming visible.
        val activity = Robolectric.buildActivity(LorroVioActivity::class.java, started).setup().get()
        // studyPlan stays null until the plan's detail has loaded; waiting here keeps the title
        // check from running against an empty layout.
        waitFor { activity.studyPlan }
        assertEquals("Read Together: Clear Writing", activity.binding.commonTitleLayout.middle_text)
        // singleOrNull yields null while there are zero or several MustLearnFragment instances,
        // and takeIf yields null while the list is empty, so the poll ends only once one fragment
        // holds rows.
        val rows = waitFor {
            // The plan's pages are the activity's fragments (the page adapter is built on the activity).
            activity.supportFragmentManager.fragments.filterIsInstance<MustLearnFragment>().singleOrNull()?.adapter?.data?.takeIf { it.isNotEmpty() }
        }
        // Three resources, in the order the server lists them.
        assertEquals(listOf("Reading Skills for Beginners", "Clear Writing Handbook",
            "Reading Aloud: The Fox and the Grapes"), rows.map { (it as StudyPlanSource).source_title })
    }

    @Test
    fun thePlansNoticesHeaderOpensAllItsNotices() {
        StudyPlanNavigator.launch("701")
        val activity = Robolectric.buildActivity(LorroVioActivity::class.java,
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        // The as-cast to NoticeAdapter? yields null while no adapter is attached, and takeIf while
        // it is empty, so waitFor only returns a filled NoticeAdapter.
        val notices = waitFor { activity.binding.mRcyNotcie.adapter?.takeIf { it.itemCount > 0 } as lorrovio.ui.NoticeAdapter? }
        // Position 0, of item type 1, is the row clicked below; position 1, of type 2, carries the
        // notice whose title is checked.
        assertEquals(listOf(1, 2), notices.data.map { it.itemType })
        assertEquals("Posts open on Monday", notices.data[1].title)
        // Measured and laid out by hand, so the list creates view holders; without a layout pass
        // findViewHolderForAdapterPosition returns null and the !! throws.
        activity.binding.mRcyNotcie.measure(0, 0)
        activity.binding.mRcyNotcie.layout(0, 0, 1080, 1000)
        activity.binding.mRcyNotcie.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(NoticeMoreListActivity::class.java.name, started.component!!.className)
        // The notices screen receives the plan id under "id".
        assertEquals("701", started.getStringExtra("id"))
    }

    @Test
    fun shareIconSharesThePlansCardToWeChat() {
        // Opened directly by intent, skipping the navigator; the plan id travels under
        // "params_lorrovio_id".
        val intent = Intent(RuntimeEnvironment.getApplication(), LorroVioActivity::class.java).putExtra("params_lorrovio_id", "701")
        val activity = Robolectric.buildActivity(LorroVioActivity::class.java, intent).setup().get()
        waitFor { activity.studyPlan }
        // Glide's application-wide loader, made first on the card's background thread, would start its
        // failed loads (no avatar) again once on the main thread, and the card would be shared twice.
        com.bumptech.glide.Glide.with(RuntimeEnvironment.getApplication())
        // The right title icon opens the share dialog, which is the latest dialog by the next
        // line.
        activity.binding.commonTitleLayout.ib_right.performClick()
        // The outcome is checked on the server, not in the UI: the poll below reads the student
        // info until its JSON holds "score":121.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.solmevik.R.id.tvShareWX).performClick()
        // The card (the server's share address, the plan, the user) goes to WeChat, whose stand-in
        // reports it shared: the server adds the share's point.
        waitFor { java.net.URL(server.baseUrl() + "/api/mobile/student/info/").readText().takeIf { "\"score\":121" in it } }
    }

    @Test
    fun clockIconTurnsThePlansCheckInReminderOnAndOff() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LorroVioActivity::class.java).putExtra("params_lorrovio_id", "701")
        val activity = Robolectric.buildActivity(LorroVioActivity::class.java, intent).setup().get()
        // The second right-hand title icon is the check-in reminder toggle.
        val icon = activity.binding.commonTitleLayout.ib_right_second
        // Two rounds on one activity: the first turns the reminder on from off, the second turns
        // it off again, each expecting the state the previous round left.
        for (on in listOf(true, false)) {
            val before = waitFor { activity.studyPlan }
            // A null reminder flag counts as off.
            assertEquals(!on, before.user_subscribe_checkin_remind ?: false)
            icon.performClick()
            // The confirmation is a dialog whose content view has a TextView as its first child;
            // as? yields null until such a dialog shows, so waitFor retries.
            val pop = waitFor { ShadowDialog.getLatestDialog()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? TextView }
            // The label depends on the direction: clock_remind_reminding when turning on,
            // clock_reminder_already when turning off.
            assertEquals(activity.getString(if (on) com.solmevik.R.string.clock_remind_reminding else com.solmevik.R.string.clock_reminder_already), pop.text)
            pop.performClick()
            // Tapping the text both confirms and closes the dialog.
            assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
            // The reminder is sent, then the plan read again shows it.
            val after = waitFor { activity.studyPlan?.takeIf { it !== before } }
            // Checked on a newly loaded plan object (identity differs from before), so the flag
            // comes from the server, not from the old object.
            assertEquals(on, after.user_subscribe_checkin_remind)
            val iconRes = if (on) com.solmevik.R.mipmap.lorrovio_clock_already else com.solmevik.R.mipmap.lorrovio_clock_reminder
            // The icon's drawable must have been made from the resource matching the new state.
            assertEquals(iconRes, shadowOf(icon.drawable).createdFromResId)
        }
    }

    /** Plan 701 opened as the app opens it, its dynamics button tapped: the laid-out list of its posts. */
    private fun openPlansPosts(): androidx.recyclerview.widget.RecyclerView {
        StudyPlanNavigator.launch("701")
        val activity = Robolectric.buildActivity(LorroVioActivity::class.java,
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        waitFor { activity.studyPlan }
        // This tap switches the plan page to its posts tab, which holds a StudyDynamicFragment.
        activity.binding.rbDynamicLayout.performClick()
        // Waits for more than one item, since later tests use both position 0 (post 801) and
        // position 1 (post 802).
        val list = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<StudyDynamicFragment>().singleOrNull()?.view
                ?.findViewById<androidx.recyclerview.widget.RecyclerView>(app.res2.ViewIds.mRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 }
        }
        list.measure(0, 0)
        // 4000 pixels tall so that several rows get laid out and have view holders.
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun dynamicsButtonListsThePlansPostsAndANominatedPostOpensItsNomination() {
        val list = openPlansPosts()
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Finished chapter one today.", first.findViewById<TextView>(app.res2.ViewIds.tvContent).text.toString())
        // Post 801's self-recommend control starts NominationActivity with the post id as
        // "activity_id".
        first.findViewById<android.view.View>(app.res2.ViewIds.tvSelfRecommend).performClick()
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(NominationActivity::class.java.name, started.component!!.className)
        assertEquals("801", started.getStringExtra("activity_id"))
    }

    /** The next screen started for a result that is of cls (Robolectric keeps one such queue for all screens). */
    private fun startedForResult(from: Activity, cls: Class<*>): Intent = waitFor {
        // generateSequence pulls starts one by one until the queue is empty; firstOrNull stops at
        // the first intent for cls, and any earlier ones are removed from the queue along the way;
        // if none match, the result is null and waitFor polls again.
        generateSequence { shadowOf(from).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == cls.name }
    }

    /** Post 801's comment button tapped: its comments screen, opened, with its comments loaded. */
    private fun openFirstPostsComments(): CommentListActivity {
        val list = openPlansPosts()
        // The comment control of post 801, the first row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(app.res2.ViewIds.llComment).performClick()
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(CommentListActivity::class.java.name, started.component!!.className)
        // Built by hand from the recorded intent, as with every activity started here.
        val comments = Robolectric.buildActivity(CommentListActivity::class.java, started).setup().get()
        // commendListFragment must exist (the !! fails otherwise); the poll waits until its
        // adapter holds comments.
        waitFor { comments.commendListFragment!!.adapter?.data?.takeIf { it.isNotEmpty() } }
        return comments
    }

    @Test
    fun aPostsCommentButtonOpensItsCommentsUnderThePost() {
        val fragment = openFirstPostsComments().commendListFragment!!
        val rows = fragment.adapter!!.data
        // Post 801 has exactly one comment on the server.
        assertEquals(listOf("Well done, keep going!"), rows.map { it.comment_content })
        // The post above its comments: its author's masked name.
        val author = waitFor { fragment.binding?.tvName?.text?.toString()?.takeIf { it.isNotEmpty() } }
        // Compared with maskName applied to the author's name, so the test depends on the app's
        // masking rule rather than restating it.
        assertEquals(app.util.TextFormatter.maskName("Ana Reader"), author)
    }

    @Test
    fun aFollowUpPostsCommentsShowFourOfItsRecordingsUntilExpanded() {
        val list = openPlansPosts()
        // Position 1 is post 802.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(app.res2.ViewIds.llComment).performClick()
        val started = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val fragment = Robolectric.buildActivity(CommentListActivity::class.java, started).setup().get().commendListFragment!!
        // Post 802 reads a follow-up resource (type 28) and holds five recordings.
        val records = waitFor { fragment.binding?.imgRcy?.adapter?.takeIf { it.itemCount > 0 } }
        val expand = fragment.binding!!.tvFollowUpAudioExpand
        // Collapsed, the list shows four of the post's five recordings.
        assertEquals(4, records.itemCount)
        // The collapsed label; the tap below switches it and shows the fifth recording.
        assertEquals("展开", expand.text.toString())
        expand.performClick()
        assertEquals(5, records.itemCount)
        assertEquals("收起", expand.text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCommentWrittenOnThePublishPageIsSentAndShowsInTheReloadedList() {
        val comments = openFirstPostsComments()
        // The publish button opens the publish page for a result, which startedForResult picks out
        // below.
        comments.inflater.publishComment.performClick()
        val started = startedForResult(comments, PublishingDynamicsCommentActivity::class.java)
        val publish = Robolectric.buildActivity(PublishingDynamicsCommentActivity::class.java, started).setup().get()
        // The page's root is the content view's first child; binding it gives access to its pager.
        val pager = PublishingDynamicsCommentBinding.bind(publish.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).pager
        // Pager page 0 is the text page.
        val page = PublishDynamicsBinding.bind(pager.getChildAt(0))
        // Text of only spaces is refused: a toast shows and the page stays open.
        page.edtContent.setText("  ")
        page.submitBtn.performClick()
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast())
        assertEquals(false, publish.isFinishing)
        page.edtContent.setText("Thanks for the tip")
        page.submitBtn.performClick()
        // The page finishes only after the comment has been sent successfully.
        waitFor { publish.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(publish).resultCode)
        // Robolectric does not deliver the result on its own; feeding it back here lets the
        // comments screen reload its list.
        shadowOf(comments).receiveResult(started, Activity.RESULT_OK, null)
        // Waits until the reload brings the second comment.
        val rows = waitFor { comments.commendListFragment!!.adapter?.data?.takeIf { it.size == 2 } }
        // The new comment comes first, above the older one.
        assertEquals(listOf("Thanks for the tip", "Well done, keep going!"), rows.map { it.comment_content })
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aRecordedVoiceCommentIsUploadedAndSentAsAVoice() {
        // Every read from the recorder sleeps 5 ms and fills at most 320 bytes, so a recording
        // grows over time instead of returning nothing.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                return minOf(320, sizeInBytes)
            }
        })
        // The finally block clears the audio source so later tests start without it.
        try {
            // Granted up front so recording proceeds without a permission prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
            // Opened directly as a comment page for post 801.
            val intent = Intent(RuntimeEnvironment.getApplication(), PublishingDynamicsCommentActivity::class.java)
                .putExtra(PublishingDynamicsCommentActivity.keyIsPublishComment, true)
                .putExtra(PublishingDynamicsCommentActivity.keyCommentId, "801")
            val publish = Robolectric.buildActivity(PublishingDynamicsCommentActivity::class.java, intent).setup().get()
            val pager = PublishingDynamicsCommentBinding.bind(publish.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).pager
            // Page 1 is the voice tab; idling the main looper lets the pager create and attach
            // that page before it is bound.
            pager.currentItem = 1
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val voice = PublishVoiceBinding.bind(pager.getChildAt(1))
            // The first tap starts recording and the second, about 50 ms later, stops it.
            voice.recordImg.performClick()
            Thread.sleep(50)
            voice.recordImg.performClick()
            voice.btnVoiceSubmit.performClick()
            waitFor { publish.isFinishing.takeIf { it } }
            // The newest comment stored for post 801 on the server, first in "results".
            val sent = org.json.JSONObject(server.read("/api/mobile/studyplan/comment/801/")).getJSONArray("results").getJSONObject(0)
            assertEquals(1, sent.getInt("comment_type"))
            // The content sent is the uploaded file's name, ending in ".wav", and its comment_type
            // is 1.
            assertEquals(true, sent.getString("comment_content").endsWith(".wav"))
        } finally {
            ShadowAudioRecord.clearSource()
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aPlanWithStakesJoinsThroughTheBetPageAndAJoinedPlansPublishButtonOpensThePublishPage() {
        // Opens a plan by direct intent and waits for its detail to load.
        val open = { id: String ->
            val plan = Robolectric.buildActivity(LorroVioActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), LorroVioActivity::class.java).putExtra("params_lorrovio_id", id)).setup().get()
            waitFor { plan.studyPlan }
            plan
        }
        // The user has left plan 702, which they started.
        (java.net.URL(server.baseUrl() + "/api/mobile/studyplan/userexit/").openConnection() as java.net.HttpURLConnection).run {
            // Posting this form to the server sets up the state the test starts from: plan 702 no
            // longer joined.
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("study_plan=702".toByteArray()) }
            // Reading the response makes sure the request has completed before the plan is opened.
            inputStream.use { it.readBytes() }
        }
        val stakes = open("702")
        // Not joined: the join control shows and the publish bar is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(stakes.binding.viewStatus.visibility, stakes.binding.tvSendPlan.visibility))
        stakes.binding.viewStatus.performClick()
        val bet = startedForResult(stakes, BetPointActivity::class.java)
        // BetPointActivity receives the plan id and the stakes on offer, "0" and "50".
        assertEquals(listOf("702", "0", "50"), listOf(bet.getStringExtra("intent_study_plan_id")) + bet.getStringArrayListExtra("bet_keys")!!)

        val joined = open("701")
        // Joined: the states are reversed, and the publish bar is offered.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(joined.binding.viewStatus.visibility, joined.binding.tvSendPlan.visibility))
        joined.binding.tvSendPlan.performClick()
        val publish = startedForResult(joined, PublishingDynamicsCommentActivity::class.java)
        // The publish page receives the plan id under keyStudyPlanId.
        assertEquals("701", publish.getStringExtra(PublishingDynamicsCommentActivity.keyStudyPlanId))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aCommentsLikeIsKeptAndASecondTapTakesItBack() {
        val fragment = openFirstPostsComments().commendListFragment!!
        // The RecyclerView the adapter is attached to.
        val list = fragment.adapter!!.recyclerView
        // Two rounds: the first tap likes (count 1), the second takes it back (count 0).
        for ((count, liked) in listOf(1 to true, 0 to false)) {
            // Header rows come before the comments in adapter positions, so headerLayoutCount is
            // the position of the first comment.
            waitFor { list.findViewHolderForAdapterPosition(fragment.adapter!!.headerLayoutCount) }.itemView
                .findViewById<View>(com.solmevik.R.id.tvAgree).performClick()
            // Waits for the comment's is_like flag in the adapter data to change.
            waitFor { fragment.adapter!!.data[0].takeIf { it.is_like == liked } }
            val kept = org.json.JSONObject(server.read("/api/mobile/studyplan/comment/801/")).getJSONArray("results").getJSONObject(0)
            // The server must keep the same count and flag.
            assertEquals(listOf(count, liked), listOf(kept.getInt("like_num"), kept.getBoolean("is_like")))
        }
    }
}
