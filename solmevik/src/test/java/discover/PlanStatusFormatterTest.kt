/*
 * Sets a plan's status label from four dates given as day strings. It checks the label's text in
 * two cases: when the sign-up ended before the plan starts, and on the sign-up's last day.
 */
package discover

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solmevik.discover.model.RecommendContentBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** A plan's status label, from the plan's and the sign-up's days. */
@RunWith(RobolectricTestRunner::class)
class PlanStatusFormatterTest {
    private val format = SimpleDateFormat("yyyy.MM.dd")
    /**
     * Gives a date n days from now in the format above, in the local time zone. n can be negative:
     * days(-2) is two days ago.
     */
    private fun days(n: Int) = format.format(Date(System.currentTimeMillis() + n * 86_400_000L))

    @Test
    fun aPlanNotStartedWhoseSignUpHasEndedReadsNotStarted() {
        val label = TextView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        PlanStatusFormatter.applyPlanStatus(label, RecommendContentBean.DataBean().apply {
            plan_starttime = days(3); plan_endtime = days(9); join_start_time = days(-9); join_end_time = days(-2)
        })
        assertEquals("未开始", label.text.toString())
    }

    @Test
    fun onTheSignUpsLastDayThePlanReadsSigningUp() {
        val label = TextView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        PlanStatusFormatter.applyPlanStatus(label, RecommendContentBean.DataBean().apply {
            // join_end_time is today, so the sign-up still counts as open on its last day.
            plan_starttime = days(3); plan_endtime = days(9); join_start_time = days(-9); join_end_time = days(0)
        })
        assertEquals("报名中", label.text.toString())
    }
}
