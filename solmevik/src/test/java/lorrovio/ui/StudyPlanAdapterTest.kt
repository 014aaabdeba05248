/*
 * Builds each plan resource row from JSON and binds it through a real adapter on an unattached
 * recycler. It checks the lock time label, the sign button's text and enabled state, and whether a
 * lock is lifted once the plan has ended. The tests treat mode 1 as a joined plan and 0 as not
 * joined.
 */
package lorrovio.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.solmevik.R
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import com.solmevik.lorrovio.model.StudyPlanSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How a plan resource row shows its lock, check-in window and the server-styled sign button. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanAdapterTest {

    private fun bind(mode: Int, json: String, plan: StudyPlan? = null): Pair<BaseViewHolder, StudyPlanSource> {
        val item = Gson().fromJson(json, StudyPlanSource::class.java)
        // Each case is a one-item list with canOperate on. plan stays null unless a test passes
        // one.
        val adapter = StudyPlanAdapter(arrayListOf(item)).apply { this.mode = mode; canOperate = true; this.plan = plan }
        val recycler = RecyclerView(RuntimeEnvironment.getApplication())
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter
        // createViewHolder and bindViewHolder run the adapter's own creation and binding for
        // position 0, with no layout pass.
        val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder to item
    }

    private fun BaseViewHolder.shown(id: Int) = getView<View>(id).visibility == View.VISIBLE

    @Test
    fun lockedRowsShowTheirUnlockTimeOnlyWhenTheyHaveOne() {
        val (timed, _) = bind(1, """{"is_lock_up": 1, "set_resource_show_time": 1797000000, "source_title": "A"}""")
        assertTrue(timed.shown(R.id.tvTimeSign))
        // The unlock time is taken as seconds, which is why the label's date reads 2026.12.
        assertTrue(timed.getView<TextView>(R.id.tvTimeSign).text.contains("2026.12"))
        assertFalse(timed.getView<TextView>(R.id.tvSign).isEnabled)
        assertEquals("", timed.getView<TextView>(R.id.tvSign).text.toString())
        // Without an unlock time, neither the sign button nor the time label shows.
        val (untimed, _) = bind(1, """{"is_lock_up": 1}""")
        assertFalse(untimed.shown(R.id.tvSign))
        assertFalse(untimed.shown(R.id.tvTimeSign))
    }

    @Test
    fun joinedRowsTakeTheSignButtonFromTheServerAndDropItWithoutALabel() {
        val (styled, item) = bind(1, """{"checkin_bool": 1, "button": {"text": "Check in", "click": "true", "background_color_code": "3"}}""")
        assertTrue(styled.shown(R.id.tvSign))
        assertEquals("Check in", styled.getView<TextView>(R.id.tvSign).text.toString())
        assertTrue(styled.getView<TextView>(R.id.tvSign).isEnabled)
        // Binding also sets is_re_chick on the item itself, so the adapter writes back into its
        // data.
        assertTrue(item.is_re_chick)
        // A button without text is dropped even though check-in times are given, and the time
        // label stays hidden as well.
        val (unlabelled, _) = bind(1, """{"checkin_bool": 1, "checkin_start_time": 1797000000, "checkin_end_time": 1797100000, "button": {"click": "true"}}""")
        assertFalse(unlabelled.shown(R.id.tvSign))
        assertFalse(unlabelled.shown(R.id.tvTimeSign))
        val (notJoined, _) = bind(0, """{"checkin_bool": 1, "button": {"text": "Check in"}}""")
        assertFalse(notJoined.shown(R.id.tvSign))
    }

    @Test
    fun lockedRowsUnlockOnceThePlanHasEnded() {
        // Plan times are in seconds: this plan ended a day ago.
        val now = System.currentTimeMillis() / 1000
        // now is in seconds: the plan ran from ten days ago until one day ago, since now - 86400
        // is one day earlier.
        val ended = StudyPlan().apply { plan_starttime = now - 10 * 86400; plan_endtime = now - 86400 }
        val (_, item) = bind(1, """{"is_lock_up": 1, "source_title": "A"}""", ended)
        assertEquals(0, item.is_lock_up)
    }
}
