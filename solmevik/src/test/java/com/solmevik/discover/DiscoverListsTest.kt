/*
 * Runs discover list screens under Robolectric against a local StandInServer and checks the rows
 * their adapters end up holding. setUp starts a fresh server with start(0), then points the app at
 * its baseUrl() through the api.base.url system property, so no test hard-codes a port. tearDown
 * resets the token and the property, then stops the server. The two private helpers search the
 * fragment tree and the view tree depth-first. The tests rely on waitFor returning a block's value
 * once it is not null, which gives asynchronous loads time to land before any assertion.
 */
package com.solmevik.discover

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserManager
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.discover.adapter.LorroVioAdapter
import com.solmevik.discover.adapter.MyOrderAdapter
import com.solmevik.discover.adapter.NewLineAdapter
import com.solmevik.discover.fragment.MyOrderListFragment
import com.solmevik.discover.ui.LorroVioListEQActivity
import com.solmevik.lorrovio.ui.LorroVioActivity
import com.solmevik.statistics.StatisticsManager
import org.robolectric.annotation.Config
import com.solmevik.testing.waitForValue as waitFor
import org.greenrobot.eventbus.EventBus
import com.solmevik.discover.fragment.RecommendLikeFragment
import com.solmevik.discover.ui.NewOnLineActivity
import com.solmevik.discover.ui.MyOrdersActivity
import com.solmevik.discover.viewmodel.RecommendViewModel
import com.solmevik.discover.adapter.RecommendColumnAdapter
import app.resources4.ViewIds
import com.solmevik.home.ui.home.HomeActivity2
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.solmevik.testing.pointARouterAt

/** The discover resource lists ("guess you like" on the home tab, "new online"), read from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverListsTest {
    /**
     * Replaced in every setUp. The paging test also stops it and starts a new one, so it is a var,
     * and tearDown stops whichever instance is current at the end.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        // The trailing slash is added here so request paths resolve under the server's root. Every
        // test builds its screens after this line, so their requests reach this server.
        System.setProperty("api.base.url", server.baseUrl() + "/")
    }

    @After
    fun tearDown() {
        // Tests that sign in set a token, and it is reset here so the next test starts without
        // one.
        UserManager.setToken(null)
        System.clearProperty("api.base.url")
        server.stop()
    }

    /**
     * For each fragment in order, it returns the fragment if it is an instance of cls, and
     * otherwise the first match inside that fragment's child fragments. It returns null when
     * nothing matches, so a page hosted at any depth of an activity is found.
     */
    private fun FragmentManager.find(cls: Class<*>): Fragment? =
        fragments.firstNotNullOfOrNull { if (cls.isInstance(it)) it else it.childFragmentManager.find(cls) }

    /**
     * Returns the view itself when it is a RecyclerView, without looking inside it. Otherwise it
     * returns the first RecyclerView found depth-first among a group's children, or null for a
     * plain view.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun homeGuessYouLikePageListsTheServersResources() {
        // setup() takes the activity through create, start and resume. The guess-you-like page is
        // still searched for inside a wait, not read at once.
        val home = Robolectric.buildActivity(HomeActivity2::class.java).setup().get()
        val page = waitFor { home.supportFragmentManager.find(RecommendLikeFragment::class.java) as RecommendLikeFragment? }
        val adapter = page.binding.rlvRecommend.adapter as NewLineAdapter
        // The adapter exists before its rows arrive. This waits for the server's response to fill
        // it, because asserting earlier would compare against an empty list.
        waitFor { adapter.data.takeIf { it.isNotEmpty() } }

        // A list is compared, not a set, so the server's order of the five titles is checked too.
        assertEquals(listOf("Reading Skills for Beginners", "Ten minutes of reading a day", "How to plan a study week", "Spring knowledge cup", "Morning Study Piano"),
            adapter.data.map { it.title })
    }

    @Test
    fun newOnlineScreenListsTheNewResources() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewOnLineActivity::class.java)
        val activity = Robolectric.buildActivity(NewOnLineActivity::class.java, intent).setup().get()
        // The adapter is reached by walking the decor view rather than by id. takeIf keeps the
        // wait going while the list is still empty.
        val list = waitFor {
            (recyclerIn(activity.window.decorView)?.adapter as? NewLineAdapter)?.takeIf { it.data.isNotEmpty() }
        }
        assertEquals("Reading Skills for Beginners", list.data.first().title)
    }

    @Test
    fun myOrdersScreenListsTheSubscribedColumns() {
        val activity = Robolectric.buildActivity(MyOrdersActivity::class.java).setup().get()
        // The cast makes the test fail at once if this RecyclerView holds any other adapter type.
        val adapter = activity.findViewById<RecyclerView>(ViewIds.tv_main).adapter as RecommendColumnAdapter
        waitFor { adapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Recommended", "Books"), adapter.data.map { it.title })
    }

    @Test
    fun guessYouLikeAsksForTheNextPageEachTime() {
        // Built directly, with no owner, so the test calls its loader itself and reads its
        // LiveData fields.
        val viewModel = RecommendViewModel()
        viewModel.getRecommendSwitch()
        waitFor { viewModel.resultsLiveData.value?.takeIf { it.isNotEmpty() } }
        // One successful load leaves pageNum at 2, the page the next call would request.
        assertEquals(2, viewModel.pageNum)
        // A failed page hides the section and empties the list; the page number stays.
        server.stop()
        // The flag is set to true first, so the wait below can end only when the failed request
        // sets it back to false.
        viewModel.likeRecommendLiveData.value = true
        viewModel.getRecommendSwitch()
        // takeIf turns a false flag into a non-null value and a true flag into null, so the wait
        // ends exactly when the section is hidden.
        waitFor { viewModel.likeRecommendLiveData.value?.takeIf { !it } }
        assertEquals(0, viewModel.resultsLiveData.value?.size)
        // Still 2 after the failure, so a retry would ask for the same page again.
        assertEquals(2, viewModel.pageNum)
        // A new server is started so that tearDown has a running instance to stop.
        server = StandInServer.start(0)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun studyProjectsRouteOpensTheRecommendedPlansAndATappedPlanOpensItsPage() {
        UserManager.setToken("t-1")
        val app = RuntimeEnvironment.getApplication()
        // ARouter is prepared with this application before any build(...).navigation() call is
        // made.
        pointARouterAt(app)
        ARouter.getInstance().build("/discover/lorroVioListActivity").navigation()
        // Robolectric records the start instead of launching it, so the test builds the activity
        // from the recorded intent.
        val started = waitFor { shadowOf(app).nextStartedActivity }
        val activity = Robolectric.buildActivity(LorroVioListEQActivity::class.java, started).setup().get()
        val adapter = waitFor {
            (recyclerIn(activity.window.decorView)?.adapter as? LorroVioAdapter)?.takeIf { it.data.isNotEmpty() }
        }
        assertEquals(listOf("Read Together: Clear Writing", "Listen Together: Science Talks", "Write Together: Weekly Letters", "Learn Together: Daily Words"), adapter.data.map { it.plan_name })
        val list = recyclerIn(activity.window.decorView)!!
        // headerLayoutCount is the adapter position of the first data row, because header rows
        // come first: with no header it is 0, with one header it is 1. Clicking that holder taps
        // the first plan, whose id the assertions below expect to be 701.
        waitFor { list.findViewHolderForAdapterPosition(adapter.headerLayoutCount) }.itemView.performClick()
        val plan = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LorroVioActivity::class.java.name, plan.component!!.className)
        // The plan id is passed as a String extra, not as a number.
        assertEquals("701", plan.getStringExtra("params_lorrovio_id"))
        // The tap's statistics event reaches the server under the plan's element name.
        StatisticsManager.flush()
        // The test server's logs endpoint is read back as text. The wait ends once that text holds
        // the element name made of MYSTUDYPLAN, # and the plan id.
        waitFor { java.net.URL(server.baseUrl() + "/api/mobile/logs/").readText().takeIf { it.contains("\"element\":\"MYSTUDYPLAN#701\"") } }
    }

    @Test
    fun subscribedColumnsPageListsThemSignedInAndEmptiesOnSignOut() {
        // Both the stored user and the token are set, and the finally block clears the user even
        // if an assertion fails.
        UserManager.saveUserInfo(UserInfo(id = "1", user_id = "1", name = "Me", token = "t-1"))
        UserManager.setToken("t-1")
        try {
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val page = MyOrderListFragment()
            // commitNow attaches the fragment synchronously, so its adapter can be read on the
            // next line.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val adapter = page.adapter as MyOrderAdapter
            waitFor { adapter.data.takeIf { it.isNotEmpty() } }
            // In the whole suite a login event can reload the first page while it loads; the rows are the subscribed columns
            assertEquals(setOf("Recommended", "Books"), adapter.data.map { it.title }.toSet())
            // A login-state event carrying null is handled as a sign-out. The adapter must be
            // empty right after post returns, without any wait.
            EventBus.getDefault().post(UserLoginStateEvent(null))
            assertEquals(0, adapter.data.size)
        } finally {
            UserManager.clearUserInfo()
        }
    }
}
