/*
 * Binds the bet-point rows directly through the adapter to check which views each kind of row
 * shows. It then opens the bet screen with an intent and drives it: a tap on a row moves the
 * selection, and joining with an invitation code brings up a score dialog. Pressing that dialog's
 * button finishes the screen with an OK result. The dialog and the finish arrive later, so both
 * are polled for.
 */
package lorrovio.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.app.Activity
import android.content.Intent
import app.binding4.BetPointBinding
import app.res2.ViewIds
import com.solmevik.lorrovio.ui.BetPointActivity
import com.solmevik.lorrovio.model.BetPoint
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import com.solmevik.testing.StandInServerRule
import com.solmevik.testing.waitFor
import com.solmevik.testing.waitForValue
import com.solmevik.lorrovio.window.ScoreDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Bet points: a chosen bet is marked; a key starting with "0" is the "no bet" row; the screen joins with the tapped bet. */
@RunWith(RobolectricTestRunner::class)
class BetPointAdapterTest {
    @get:Rule val server = StandInServerRule()

    /**
     * There are three rows: a chosen one, one keyed "0", and one with neither key nor value, so a
     * null key gets bound too.
     */
    private val adapter = BetPointAdapter(
        arrayListOf(
            BetPoint(selected = true, key = "50", value = "x2"),
            BetPoint(selected = false, key = "0", value = "x0"),
            BetPoint(selected = false, key = null, value = null),
        )
    )
    /**
     * This is a bare parent used only for inflating rows; it is never laid out.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun bound(position: Int): View {
        // Creates and binds a holder by hand, as the recycler would, and returns the row view for
        // that position.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun chosenBetShowsKeyValueAndMark() {
        val row = bound(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(ViewIds.selectedImg).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(ViewIds.betRl).visibility)
        assertEquals(View.GONE, row.findViewById<View>(ViewIds.noJonTv).visibility)
        assertEquals("50", row.findViewById<TextView>(ViewIds.betKey).text.toString())
        assertEquals("x2", row.findViewById<TextView>(ViewIds.betValue).text.toString())
    }

    @Test
    fun zeroKeyIsTheNoBetRowAndAMissingKeyIsAnOrdinaryRow() {
        val none = bound(1)
        assertEquals(View.GONE, none.findViewById<View>(ViewIds.selectedImg).visibility)
        assertEquals(View.GONE, none.findViewById<View>(ViewIds.betRl).visibility)
        assertEquals(View.VISIBLE, none.findViewById<View>(ViewIds.noJonTv).visibility)

        val missing = bound(2)
        assertEquals(View.VISIBLE, missing.findViewById<View>(ViewIds.betRl).visibility)
        assertEquals(View.GONE, missing.findViewById<View>(ViewIds.noJonTv).visibility)
    }

    @Test
    fun theScreenJoinsThePlanStakingTheTappedBet() {
        // Keys and values are parallel lists. Index 1 pairs "50" with "x2", and the "0" key at
        // index 0 has an empty value.
        val intent = Intent(RuntimeEnvironment.getApplication(), BetPointActivity::class.java)
            .putExtra("intent_study_plan_id", "702")
            .putStringArrayListExtra("bet_keys", arrayListOf("0", "50"))
            .putStringArrayListExtra("bet_values", arrayListOf("", "x2"))
        val activity = Robolectric.buildActivity(BetPointActivity::class.java, intent).setup().get()
        val binding = BetPointBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The recycler is measured and laid out by hand so that it creates holders. Without a
        // layout, findViewHolderForAdapterPosition finds none.
        binding.rcyBetPoint.measure(0, 0)
        binding.rcyBetPoint.layout(0, 0, 1080, 1000)
        binding.rcyBetPoint.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping row 1 selects it and clears row 0, so only one bet stays marked.
        assertEquals(listOf(false, true), (binding.rcyBetPoint.adapter as BetPointAdapter).data.map { it.selected })
        binding.invitationEdt.setText("ABC123")
        binding.joinBtn.performClick()
        // The dialog's button confirms the join. The screen then finishes, and its result code is
        // checked.
        waitForValue { ShadowDialog.getLatestDialog() as? ScoreDialog }.findViewById<View>(ViewIds.tvButtonOne).performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
