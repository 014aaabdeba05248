package lorrovio.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.res2.ViewIds
import com.solmevik.lorrovio.model.BetPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Bet points: a chosen bet is marked; a key starting with "0" is the "no bet" row. */
@RunWith(RobolectricTestRunner::class)
class BetPointAdapterTest {
    private val adapter = BetPointAdapter(
        arrayListOf(
            BetPoint(selected = true, key = "50", value = "x2"),
            BetPoint(selected = false, key = "0", value = "x0"),
            BetPoint(selected = false, key = null, value = null),
        )
    )
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun bound(position: Int): View {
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
}
