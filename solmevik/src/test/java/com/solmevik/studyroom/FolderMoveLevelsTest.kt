/*
 * Drives the folder mover screen for e-book 301. One level down it lists a folder's own folders,
 * and the 新建 pop makes a new folder there. The title's back button climbs back up, and the
 * parent's detail page must then list both folders. rows retries until the list shows exactly the
 * expected names in order, so each step waits for the server's reply before the next touch.
 * openMover must run after start has run pointARouterAt and set the token the route needs.
 */
package com.solmevik.studyroom

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.studyroom.binding.StudylistDetailBinding
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.R
import com.solmevik.commonbusiness.module.studyroom.FolderListAdapter
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.ui.activity.StudyListDetailActivity
import com.solmevik.studyroom.ui.activity.StudyRoomFolderMoveActivity
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent
import com.solmevik.testing.touch
import com.solmevik.testing.waitForValue as waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The folder mover (移动): the user's private folders a level at a time; 新建 makes one in the level shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class FolderMoveLevelsTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")

    @Before
    fun start() {
        pointARouterAt()
        UserManager.setToken("token-1")
    }

    @After
    fun stop() = UserManager.setToken(null)

    /** The mover as a resource's 移动 opens it, for e-book 301. */
    private fun openMover(): StudyRoomFolderMoveActivity {
        ARouter.getInstance().build("/studyroom/studyListMoveActivity")
            .withString("params_resource_id", "301").withString("params_resource_type", "5").navigation()
        // The route call only records the launch; the mover is then built from the intent it
        // started.
        return Robolectric.buildActivity(StudyRoomFolderMoveActivity::class.java, startedIntent(StudyRoomFolderMoveActivity::class.java)).setup().get()
    }

    /** The rows on screen, by name, once they are [names]. */
    private fun rows(mover: StudyRoomFolderMoveActivity, vararg names: String): Map<String, View> = waitFor {
        val list = mover.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).associate { list.getChildAt(it).findViewById<TextView>(ResourceIds.tvName).text.toString() to list.getChildAt(it) }
            .takeIf { it.keys.toList() == names.toList() }
    }

    private fun title(mover: StudyRoomFolderMoveActivity) = mover.findViewById<CommonTitleLayout>(R.id.commonTitle)

    /** 新建: the name in its pop, then 确定. */
    private fun make(mover: StudyRoomFolderMoveActivity, name: String) {
        touch(title(mover).tv_right)
        // Waits for the latest dialog that is showing and has the name field, so an earlier dialog
        // is never the one filled in.
        val pop = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<EditText>(R.id.etName) != null } }
        pop.findViewById<EditText>(R.id.etName).setText(name)
        touch(pop.findViewById(R.id.tvConfirm))
    }

    private fun nextLevel(row: View) = row.findViewById<View>(ResourceIds.tvNextFolder)

    @Test
    fun nextLevelListsAFoldersOwnFoldersOneMadeThereStaysOutOfTheTopAndBackClimbs() {
        val mover = openMover()
        val weekend = rows(mover, "Weekend reading").getValue("Weekend reading")
        // Weekend reading has folders under it, so its next-level control shows.
        assertEquals(View.VISIBLE, nextLevel(weekend).visibility)
        touch(nextLevel(weekend))
        // Its own folder, with no level under it.
        assertEquals(View.GONE, nextLevel(rows(mover, "周末精读").getValue("周末精读")).visibility)
        make(mover, "考前复习")
        // The new folder is listed before 周末精读 in the level shown.
        rows(mover, "考前复习", "周末精读")

        touch(title(mover).inflater.ibBack)
        // Back at the top only Weekend reading is listed, so the folder made one level down did
        // not join the top level.
        rows(mover, "Weekend reading")
        // The parent's page lists both in its folder row.
        val detail = Robolectric.buildActivity(StudyListDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), StudyListDetailActivity::class.java)
            .putExtra("params_folder_id", "1702").putExtra("params_folder_name", "Weekend reading")).setup().get()
        val row = StudylistDetailBinding.bind(detail.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).rvStudyList
        // The adapter's data fills only after the detail page's request returns, hence the wait
        // for two names.
        assertEquals(listOf("考前复习", "周末精读"), waitFor { (row.adapter as FolderListAdapter).data.map { it.name }.takeIf { it.size == 2 } })
    }
}
