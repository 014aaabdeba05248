/*
 * Drives the study list screens against a local server: the entry with the user's folders, the
 * collected lists and their delete dialog, the folder sort page and the move-to-folder picker.
 * Each test starts a fresh server and logs in before it runs, and undoes both afterwards. A screen
 * reached by route is taken from the application's queue of started intents by nextStarted and
 * then built with that intent, because Robolectric only records the start. waitFor never fails, so
 * each wait is followed by its own assertion.
 */
package com.solmevik.studyroom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solmevik.commonbusiness.model.studyroom.FolderItem
import com.solmevik.commonbusiness.module.studyroom.FolderListAdapter
import com.solmevik.home.ui.studyroom.OpenStudyList
import com.solmevik.home.ui.studyroom.StudyListActivity
import com.solmevik.studyroom.ui.activity.CollectStudyListActivity
import com.solmevik.studyroom.ui.activity.StudyListSortActivity
import com.solmevik.studyroom.ui.activity.StudyRoomFolderMoveActivity
import com.solmevik.studyroom.ui.fragment.collect.CollectStudyListFragment
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.solmevik.testing.pointARouterAt

/** The study room tab's study list entry, and the collected lists it leads to. */
@RunWith(RobolectricTestRunner::class)
class StudyListTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        // The base URL comes from the server just started, so this must follow the start. The sort
        // test repeats the pair after a restart.
        System.setProperty("api.base.url", server.baseUrl() + "/")
        pointARouterAt()
        UserManager.setToken("token-1")
    }

    @After
    fun stop() {
        UserManager.setToken(null)
        System.clearProperty("api.base.url")
        server.stop()
    }

    /**
     * Polls done until it holds or millis run out, then returns either way, so callers assert
     * afterwards. Each round advances the main looper by 20 ms so queued work runs, and sleeps 10
     * ms of real time so background threads progress. With the default 10_000 the wait lasts at
     * most about ten seconds.
     */
    private fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun nextStarted(): Intent {
        // ARouter runs the interceptors on its own thread before it starts the screen.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // started rather than asked for again. If none arrives in time, started!! throws.
        waitFor { app.nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun theTabsStudyListEntryShowsTheUsersFoldersAndLeadsToTheCollectedLists() {
        OpenStudyList()
        val started = nextStarted()
        assertEquals(StudyListActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(StudyListActivity::class.java, started).setup().get()
        // Waiting on the header text gives the asynchronous load time to finish before the header
        // and the list are checked.
        waitFor { activity.findViewById<TextView>(R.id.tvStudyWoChuangjian)?.text?.isNotEmpty() == true }
        assertEquals("我创建的（2）", activity.findViewById<TextView>(R.id.tvStudyWoChuangjian).text.toString())
        val folders = activity.findViewById<RecyclerView>(R.id.rvStudyList).adapter as FolderListAdapter
        assertEquals(listOf("My favourites", "Weekend reading"), folders.data.map { it.name })

        activity.findViewById<View>(R.id.tvStudyWoShoucang).performClick()
        assertEquals(CollectStudyListActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aCollectedListIsRemovedOnlyWhenItsDeleteIsConfirmed() {
        val activity = Robolectric.buildActivity(CollectStudyListActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.collectStudyList) as CollectStudyListFragment
        val list = page.recycler_view
        waitFor { ((list.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0) >= 1 }
        // rows is the adapter's own data list, so the size checks after each dialog click see
        // removals made on that list.
        val rows = (list.adapter as BaseQuickAdapter<*, *>).data
        // RecyclerView creates view holders only once laid out. The measure call (0 is an
        // unspecified spec) and a 1000 by 2000 layout are needed before
        // findViewHolderForAdapterPosition returns row 0.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.tvCancel).performClick()
        assertEquals(1, rows.size)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.tvConfirm).performClick()
        // This is checked without waiting, so the row must be gone as soon as the confirm click
        // returns.
        assertEquals(0, rows.size)
    }

    @Test
    fun theSortPageListsTheFoldersAndClosesOnlyOnceTheServerTookTheOrder() {
        ARouter.getInstance().build("/studyroom/studyListSortActivity").navigation()
        val started = nextStarted()
        assertEquals(StudyListSortActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(StudyListSortActivity::class.java, started).setup().get()
        val rows = (activity.inflater.recyclerView.adapter as BaseQuickAdapter<*, *>).data
        waitFor { rows.size == 2 }
        // This is repeated as an assertion because waitFor gives up silently.
        assertEquals(2, rows.size)

        // Without the server the order is not saved and the page stays.
        server.stop()
        activity.inflater.tvOk.performClick()
        // Here the timeout is the point: the page gets two seconds in which it must not finish.
        waitFor(2_000) { activity.isFinishing }
        assertFalse(activity.isFinishing)

        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
        activity.inflater.tvOk.performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aResourceMovedFromItsMenuGoesToThePrivateFolderPicked() {
        // The resource menu's move entry routes here with the resource's id and type.
        ARouter.getInstance().build("/studyroom/studyListMoveActivity")
            .withString("params_resource_id", "301").withString("params_resource_type", "4").navigation()
        val started = nextStarted()
        assertEquals(StudyRoomFolderMoveActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(StudyRoomFolderMoveActivity::class.java, started).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = (list.adapter as BaseQuickAdapter<*, *>).data
        waitFor { rows.isNotEmpty() }
        // A public folder is not offered.
        assertEquals(listOf("Weekend reading"), rows.map { (it as FolderItem).name })

        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Picking row 0, the one folder offered, must close the picker within the wait.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
