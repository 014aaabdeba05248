package com.solmevik.my.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyFragmentBinding
import app.resource.ViewIds
import app.user.UserManager
import app.version.AppConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.model.FollowMemberBean
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.home.ui.my.MyFragment
import com.solmevik.my.fragment.SchoolCircleFragment
import com.solmevik.my.model.SchoolSourceBean
import com.solmevik.my.ui.activity.DailyReadingNewActivity
import com.solmevik.my.ui.revamp.UserRevampFollowActivity
import com.solmevik.studyroom.ui.activity.StudyGainActivity
import com.solmevik.studyroom.ui.fragment.myhonor.CertificateFragment
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.signInThroughLoginScreen
import com.solmevik.testing.startedIntent
import com.solmevik.youxihua.YouXiHuaActivity
import java.io.File
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import com.solmevik.testing.waitForValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.touch

/** The my tab's pages for a user signed in through the login screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class SignedInMyPagesTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        pointARouterAt(app)
        signInThroughLoginScreen()
    }

    @After
    fun signOut() = UserManager.clearUserInfo()

    private fun nextStarted(): Intent = waitForValue { shadowOf(app).nextStartedActivity }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(760, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 360, 760)
    }

    private fun openMyTab(): MyFragmentBinding {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = MyFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return MyFragmentBinding.bind(tab.requireView())
    }

    /** The tab counts the served medals; its certificate count opens the study gains on the certificate rows: the partner's honour, then the certificates with their buttons. */
    @Test
    fun myTabCountsTheMedalsAndItsCertificatesOpenTheirRows() {
        val rows = certificateRows()
        assertEquals(listOf("Introduction to Poetry", "Reading Skills for Beginners", "Notes and Summaries"),
            rows.map { it.findViewById<TextView>(com.solmevik.studyroom.ResourceIds.tv_course_title).text.toString() })
        assertEquals(listOf(null, "下载证书", "生成证书"), rows.map { row ->
            row.findViewById<TextView>(com.solmevik.studyroom.ResourceIds.online_certificate).takeIf { it.visibility == View.VISIBLE }?.text?.toString() })
    }

    /** A sign-out (the web pages' logout posts it) shows the login prompt without the user's name or the bind-code entry. */
    @Test
    fun aSignOutHidesTheUsersNameAndBindCodeEntry() {
        val tab = openMyTab()
        assertEquals(View.VISIBLE, tab.tvUserName.visibility)
        EventBus.getDefault().post(UserLoginStateEvent(null))
        assertEquals(View.VISIBLE, tab.tvLogin.visibility)
        assertEquals(listOf(View.GONE, View.GONE), listOf(tab.tvUserName.visibility, tab.tvBindCode.visibility))
    }

    /** A certificate's 下载证书 fetches its file from the server and says where it went. */
    @Test
    fun aCertificatesDownloadButtonSavesItsFile() {
        certificateRows()[1].findViewById<View>(com.solmevik.studyroom.ResourceIds.online_certificate).performClick()
        assertEquals("学习证明已下载,请去Download/${AppConfig.folderName()}目录下查看",
            waitForValue { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("学习证明") } })
    }

    /** The my tab once it counts the 3 served medals, then its certificate count tapped: the study gains' certificate rows, laid out. */
    private fun certificateRows(): List<View> {
        val binding = openMyTab()
        waitForValue { binding.tvXunzhang.text.toString().takeIf { it == "3" } }
        binding.clickZhengshu.performClick()
        val gains = Robolectric.buildActivity(StudyGainActivity::class.java, nextStarted()).setup().get()
        val certificates = waitForValue { gains.supportFragmentManager.fragments.filterIsInstance<CertificateFragment>().firstOrNull() }
        waitForValue { certificates.adapter?.data?.takeIf { it.size == 3 } }
        layOut(certificates.recycler_view)
        return (0 until 3).map { certificates.recycler_view.getChildAt(it) }
    }

    /**
     * The sample user teaches a course: the tab shows the statistics row, which opens its page. With no security
     * questions set, the prompt to set them shows; a tap on it opens the account security page.
     */
    @Test
    fun myTabShowsATeachersStatisticsAndTheSecurityPromptWhichOpenTheirPages() {
        val binding = openMyTab()
        waitForValue { binding.csiStatistics.takeIf { it.isShown } }.performClick()
        assertEquals("/jianke/statistics", startedIntent(YouXiHuaActivity::class.java).getStringExtra("path"))
        val prompt = waitForValue { binding.mySetting.takeIf { it.isShown && it.width > 0 } }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (prompt.parent as View).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, prompt.left + prompt.width / 2f, prompt.top + prompt.height / 2f, 0))
        }
        assertEquals("/zhanghaoguanli/anquan", startedIntent(YouXiHuaActivity::class.java).getStringExtra("path"))
    }

    /** A picked picture passes the server's image check and is uploaded: the new avatar is the user's, kept by the server. */
    @Test
    fun aPickedPictureBecomesTheKeptAvatar() {
        val screen = Robolectric.buildActivity(UserInfoEditActivity::class.java).setup().get()
        touch(screen.binding.llUserHead)
        val picture = File(app.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val avatar = waitForValue { UserManager.getUserInfo()?.avatar?.takeIf { !it.endsWith("/avatar-1.png") } }
        assertEquals(avatar, JSONObject(server.read("/api/mobile/student/info/")).getString("avatar"))
    }

    /** A new name passes the server's sensitive-word check and is kept. */
    @Test
    fun renamingKeepsTheNewName() {
        val screen = Robolectric.buildActivity(UserInfoNameActivity::class.java).setup().get()
        screen.binding.nameTitle.setText("Learner Two")
        screen.binding.commonTitle.tv_right.performClick()
        waitForValue { screen.isFinishing.takeIf { it } }
        assertEquals("Learner Two", UserManager.getUserName())
    }

    /** The user's followings fill the page; unfollowing one answers the code the row reads. */
    @Test
    fun followingsListTheUsersAndUnfollowingTurnsTheRowBack() {
        val intent = Intent(app, UserRevampFollowActivity::class.java).putExtra("follow_fans", 1).putExtra("user_id", UserManager.getUserInfo()!!.id)
        val screen = Robolectric.buildActivity(UserRevampFollowActivity::class.java, intent).setup().get()
        layOut(screen.binding.root)
        assertTrue(screen.binding.vpView.height > 0)
        val list = waitForValue { layOut(screen.binding.root); findList(screen.binding.vpView)?.takeIf { (it.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() } }
        val row = (list.adapter as BaseQuickAdapter<*, *>).data[0] as FollowMemberBean
        assertEquals("Ben Listener" to 2, row.name to row.state)
        tapFirstRowFollowButtonAndConfirm(screen.binding.root, list)
        waitForValue { row.state.takeIf { it == 0 } }
    }

    /**
     * Following back a fan answers the mutual state; a name holding a word of the server's list is refused;
     * the day's picture shows under its date and is saved.
     */
    @Test
    fun followingBackAFanIsMutualASensitiveNameIsRefusedAndTheDailyPictureIsSaved() {
        val intent = Intent(app, UserRevampFollowActivity::class.java).putExtra("follow_fans", 0).putExtra("user_id", UserManager.getUserInfo()!!.id)
        val fans = Robolectric.buildActivity(UserRevampFollowActivity::class.java, intent).setup().get()
        val list = waitForValue { layOut(fans.binding.root); findList(fans.binding.vpView)?.takeIf { (it.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() } }
        val fan = (list.adapter as BaseQuickAdapter<*, *>).data[0] as FollowMemberBean
        assertEquals("Ana Reader" to 0, fan.name to fan.state)
        tapFirstRowFollowButtonAndConfirm(fans.binding.root, list)
        waitForValue { fan.state.takeIf { it == 1 } }

        val rename = Robolectric.buildActivity(UserInfoNameActivity::class.java).setup().get()
        rename.binding.nameTitle.setText("Spam Learner")
        rename.binding.commonTitle.tv_right.performClick()
        waitForValue { ShadowToast.getTextOfLatestToast()?.takeIf { it == "内容含有敏感词" } }
        assertTrue(!rename.isFinishing && UserManager.getUserName() != "Spam Learner")

        val daily = Robolectric.buildActivity(DailyReadingNewActivity::class.java).setup().get()
        waitForValue { daily.binding.imageView.drawable }
        // With its picture, the day's month and day still show on the screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val date = daily.binding.tvMonthDay
        assertTrue(date.height > 0 && IntArray(2).also { date.getLocationInWindow(it) }[1] + date.height <= daily.window.decorView.height)
        daily.binding.ibDownload.performClick()
        waitForValue { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("已保存到") } }
        val day = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        assertTrue(java.io.File(AppConfig.storageDir(), "daily_read_$day.png").length() > 0)
    }

    /** Taps the first row's follow (or unfollow) button and confirms the dialog it opens. */
    private fun tapFirstRowFollowButtonAndConfirm(root: View, list: RecyclerView) {
        layOut(root)
        list.getChildAt(0).findViewById<View>(ViewIds.llAddAndCancel).performClick()
        waitForValue { ShadowDialog.getLatestDialog()?.findViewById<View>(com.solmevik.R.id.tvPublicDialogRight) }.performClick()
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> if (view.adapter is BaseQuickAdapter<*, *>) view else (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /** A tapped calendar day shows that day's reading. */
    @Test
    fun dailyReadingShowsTheTappedDay() {
        val screen = Robolectric.buildActivity(DailyReadingNewActivity::class.java).setup().get()
        val week = screen.binding.calendarView.getChildAt(1) as ViewGroup
        val first = (0 until week.childCount).map { week.getChildAt(it) as TextView }.first { it.text == "1" }
        first.performClick()
        assertTrue(screen.binding.tvMonthDay.text.endsWith("月1日"))
    }

    /** The school circle lists what the followed users shared. */
    @Test
    fun schoolCircleListsTheShares() {
        val screen = Robolectric.buildActivity(SchoolCircleActivity::class.java).setup().get()
        val circle = screen.supportFragmentManager.fragments.filterIsInstance<SchoolCircleFragment>().single()
        val shares = waitForValue { circle.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals("Ana Reader", (shares[0] as SchoolSourceBean).name)
        // The circle's own rows: the shared book's title, author and likes.
        val list = circle.recycler_view
        list.measure(0, 0); list.layout(0, 0, 1080, 3000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("A Short Guide to Clear Writing", "E. Hart", "3"),
            listOf(com.solmevik.R.id.tv_title, com.solmevik.R.id.tv_author, com.solmevik.R.id.tvPriseNum).map { row.findViewById<android.widget.TextView>(it).text.toString() })
        // Its head names who shared it and when.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val head = androidx.databinding.DataBindingUtil.getBinding<app.binding3.ItemStudyFirendCircleEbookBinding>(row)!!.circleHead
        assertEquals("Ana Reader", head.nameText.text.toString())
        assertTrue(head.timeText.text.startsWith("2025-12-12"))
    }

    /** A plan's post shared to 学友圈 heads the circle with its text and the day it was shared; a shared course shows its tags. */
    @Test
    fun aPostSharedToTheCircleHeadsItAndASharedCourseShowsItsTags() {
        navigation.StudyPlanNavigator.launch("701")
        val plan = Robolectric.buildActivity(com.solmevik.lorrovio.ui.LorroVioActivity::class.java, nextStarted()).setup().get()
        waitForValue { plan.studyPlan }
        plan.binding.rbDynamicLayout.performClick()
        val posts = waitForValue {
            plan.supportFragmentManager.fragments.filterIsInstance<com.solmevik.lorrovio.fragment.StudyDynamicFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(com.solmevik.R.id.mRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 }
        }
        layOut(posts)
        posts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.solmevik.R.id.llShare).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.solmevik.R.id.tvShareSchoolCircle).performClick()
        waitForValue { ShadowToast.getTextOfLatestToast()?.takeIf { it == "shared" } }
        val circle = Robolectric.buildActivity(SchoolCircleActivity::class.java).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<SchoolCircleFragment>().single()
        waitForValue { circle.adapter?.data?.takeIf { it.size == 4 } }
        val list = circle.recycler_view
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)
        fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())
        val shared = texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(shared.toString(), shared.any { it.endsWith("Finished chapter one today.") })
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        assertTrue(shared.toString(), shared.any { it.startsWith(today) })
        val course = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(listOf("Cooking on a Budget", "有考试", "·无证书", "·免费"), listOf(com.solmevik.R.id.tv_title, com.solmevik.R.id.tvType,
            com.solmevik.R.id.tvCertificateType, com.solmevik.R.id.tvPriceType).map { course.findViewById<TextView>(it).text.toString() })
    }
}
