/*
 * Checks how LorroVioAdapter renders a plan card's status label, organiser line and time line.
 * Plans are built from JSON with Gson, and every date is an offset in days from now, so the cases
 * hold whenever the tests run. Rows are created and bound by calling the adapter directly rather
 * than through layout.
 */
package com.solmevik.discover

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.discover.adapter.LorroVioAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** A study plan card's status label and time line, from the plan's and the enrolment's windows. */
@RunWith(RobolectricTestRunner::class)
class LorroVioAdapterTest {
    /**
     * Formats in the device's default time zone, which is the zone the adapter's dates are
     * compared in.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * The Long literal keeps the product in Long: days(-1) is exactly 24 hours before now,
     * formatted with the pattern above.
     */
    private fun days(n: Int) = format.format(Date(System.currentTimeMillis() + n * 86_400_000L))

    /**
     * Each plan gets the same name and two start users, and time_mode defaults to 0.
     */
    private fun plan(planFrom: Int, planTo: Int, joinFrom: Int, joinTo: Int, timeMode: Int = 0): LorroVio =
        Gson().fromJson("""{"plan_name":"p","plan_starttime":"${days(planFrom)}","plan_endtime":"${days(planTo)}",
            "join_start_time":"${days(joinFrom)}","join_end_time":"${days(joinTo)}","time_mode":$timeMode,
            "plan_start_users":[{"name":"Ann"},{"name":"Bo"}]}""", LorroVio::class.java)

    @Test
    fun statusFollowsThePlanThenTheEnrolmentWindow() {
        val plans = arrayListOf(
            plan(-5, -1, -9, -6),  // ended
            plan(-1, 5, -9, -2),   // running
            plan(3, 9, -1, 2),     // not started, enrolling
            plan(3, 9, 1, 2),      // not started, enrolment not open yet
            plan(-1, 5, -9, -2, timeMode = 1)
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = LorroVioAdapter(plans)
        list.adapter = adapter
        // Each row gets its own view holder for its own view type, so no bound view is reused
        // between plans.
        val rows = plans.indices.map { i ->
            adapter.onCreateViewHolder(list, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }.itemView
        }
        // Returns null when the label is not visible, so a hidden label can be told apart from an
        // empty one.
        fun status(i: Int) = rows[i].findViewById<TextView>(R.id.tv_status).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

        // The fourth plan, whose enrolment opens tomorrow, shows no status label at all.
        assertEquals(listOf("已结束", "进行中", "报名中", null), (0..3).map(::status))
        // The organiser line uses the first start user's name, Ann, even though there are two.
        assertEquals("发起人: Ann等", rows[0].findViewById<TextView>(R.id.tvOrg).text.toString())
        // With time_mode 1 the time line reads the fixed label in place of any dates.
        assertEquals("永久开放", rows[4].findViewById<TextView>(R.id.tvTime).text.toString())
    }

    @Test
    fun aPlanNotStartedWhoseEnrolmentHasClosedReadsNotStarted() {
        // The plan starts in 3 days, and its enrolment window closed 2 days ago.
        val plans = arrayListOf(plan(3, 9, -9, -2))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = LorroVioAdapter(plans)
        list.adapter = adapter
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }.itemView
        assertEquals("未开始", row.findViewById<TextView>(R.id.tv_status).text.toString())
    }
}
