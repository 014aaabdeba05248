package com.solmevik.my.viewmodel

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.resource.ViewIds
import androidx.lifecycle.LiveData
import com.solmevik.my.ui.ApplyCerActivity
import com.solmevik.my.ui.QuestionInfoActivity
import com.solmevik.my.ui.QuestionMoreActivity
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The my module's jobs through its view models and screens, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyJobsTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // Started with 0; every later use of the server's address comes from baseUrl(), never from
        // this argument.
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
    }

    @After
    fun stop() {
        // The property is cleared before the server stops, so a later test in the same JVM cannot
        // pick up this server's address.
        System.clearProperty("api.base.url")
        server.stop()
    }

    @Test
    fun certificatesToApplyForAreListed() {
        // The list loads only while a network is connected.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A capabilities object carrying NET_CAPABILITY_INTERNET is attached to the shadow's
        // active network, so a capability query on that network reports an internet connection.
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        val screen = Robolectric.buildActivity(ApplyCerActivity::class.java).setup().get()
        // waitFor returns the first non-null certificateData, so the ids are read from the loaded
        // list and not from an unset value.
        val rows = waitFor { screen.viewModel.certificateData.value }
        assertEquals(listOf("31", "32"), rows.map { it.id })
    }

    @Test
    fun checkInWorksOnceADay() {
        val vm = CheckInViewModel()
        vm.getCheckInData(null)
        // On a fresh server the user has not checked in yet, so has_checkin reads false.
        assertEquals(false, waitFor { vm.checkInLiveData.value }.has_checkin)
        // postCheckInNew hands back a LiveData of its own; waitFor(first) waits for that post's
        // answer.
        val first = vm.postCheckInNew()
        assertEquals(true, waitFor(first).success)
        // The server refuses a second check-in: the failure is posted as null.
        val second = vm.postCheckInNew()
        // waitFor cannot wait for a null, since null means "not yet", so it waits for
        // isInitialized, which turns true once any value is posted, even null.
        waitFor { if (second.isInitialized) Unit else null }
        assertNull(second.value)
    }

    @Test
    fun feedbackTypesComeWithTheServicePhone() {
        val vm = FeedBackViewModel()
        vm.loadFeedType()
        val types = waitFor { vm.getFeedBack().value }
        assertEquals("10000000000", types.phone_num)
        assertEquals(listOf("Content", "App problem"), types.results!!.map { it.feedback_type_content })
    }

    @Test
    fun schoolCircleListsTheSharesAndAUserPageItsOwn() {
        val circle = SchoolCircleViewModel()
        circle.loadData()
        // takeIf skips an empty list, so the wait lasts until the first page of shares has
        // arrived.
        val shares = waitFor { circle.items.value?.takeIf { it.isNotEmpty() } }
        // After one loaded page the paging offset stands at 10.
        assertEquals(10, circle.offset)
        val page = MyInfoViewModelL()
        page.getUserSchoolCircle("1")
        // The user page for user "1" must list exactly the circle's shares whose user is "1", in
        // the same order.
        assertEquals(shares.filter { it.user == "1" }.map { it.id }, waitFor { page.schoolCircleLiveData.value }.share_list!!.map { it.id })
    }

    @Test
    fun hotQuestionsOpenTheirAnswer() {
        // The is_hot extra asks the screen for the hot questions.
        val more = Robolectric.buildActivity(QuestionMoreActivity::class.java,
            Intent().putExtra("is_hot", true)).setup().get()
        val rows = waitFor { more.adapter?.data?.takeIf { it.isNotEmpty() } }
        assertEquals("How do I apply for a certificate?", rows[0].question_content)
        // A row opens the answer page with the row's question and answer (its /my route).
        val next = Intent().putExtra("question_content", rows[0].question_content)
            .putExtra("answer_content", rows[0].answer_content)
        // The answer page is built from an intent carrying the two extras a row passes, instead of
        // from a tap on the row.
        val info = Robolectric.buildActivity(QuestionInfoActivity::class.java, next).setup().get()
        assertEquals(rows[0].question_content, info.findViewById<TextView>(ViewIds.tvQuestionContent).text.toString())
    }

    /**
     * Overload that waits for a LiveData's first non-null value.
     */
    private fun <T> waitFor(data: LiveData<T>): T = waitFor { data.value }

    /**
     * Polls for up to 10 seconds of real time. Each turn runs 50 ms of the main looper's clock so
     * posted callbacks run, then checks find, then sleeps 20 ms so the threads answering HTTP can
     * move on. The first non-null result is returned, and a timeout throws IllegalStateException.
     */
    private fun <T> waitFor(find: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
            Thread.sleep(20)
        }
        error("not answered in time")
    }
}
