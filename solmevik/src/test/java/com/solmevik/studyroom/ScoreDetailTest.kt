/*
 * Tests the score-detail list's rows and its loading from a server, under Robolectric. The first
 * test binds two rows of ScoreDetailAdapter, a gain with a study plan and a loss without one, and
 * checks the sign, colour, total and subtitle. The second test gives ScoreDetailViewModel the
 * server's address through the "api.base.url" system property, calls loadData, and turns the main
 * looper until items arrive. Its finally block stops the server and clears the property, so later
 * tests do not inherit either.
 */
package com.solmevik.studyroom

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.model.ScoreDetail
import com.solmevik.studyroom.ui.adapter.ScoreDetailAdapter
import com.solmevik.studyroom.viewmodel.ScoreDetailViewModel
import elearning.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScoreDetailTest {

    /**
     * Builds a fresh activity and RecyclerView on each call, then creates and binds one holder by
     * hand, with no layout pass. The view type is taken from the adapter, so the holder matches
     * that row's kind.
     */
    private fun bind(adapter: ScoreDetailAdapter, position: Int): BaseViewHolder {
        val parent = RecyclerView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        parent.layoutManager = LinearLayoutManager(parent.context)
        // Attaches the adapter before the holder is made, so the adapter is bound to a
        // RecyclerView as it would be on screen.
        parent.adapter = adapter
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    @Test
    fun scoreRowsSignGainsAndLossesAndShowThePlanOnlyWhenThereIsOne() {
        // Only the gain sets studyplan_name, so the two rows cover the shown-subtitle case and the
        // hidden-subtitle case.
        val gain = ScoreDetail().apply { source = "Daily check-in"; score = 10; current_score = 120; studyplan_name = "Reading plan" }
        val loss = ScoreDetail().apply { source = "Points exchange"; score = -50; current_score = 70 }
        val adapter = ScoreDetailAdapter(arrayListOf(gain, loss))

        val up = bind(adapter, 0)
        val score = up.getView<TextView>(ResourceIds.tvScoreDetail)
        // A positive score gets an explicit plus sign: 10 reads "+10". The loss at -50 reads
        // "-50", carrying only its own minus.
        assertEquals("+10", score.text.toString())
        assertEquals(ContextCompat.getColor(score.context, ColorResources.colorPrimary), score.currentTextColor)
        assertEquals("总积分: 120", up.getView<TextView>(ResourceIds.tvAllScore).text.toString())
        assertEquals("Reading plan", up.getView<TextView>(ResourceIds.tvSubtitle).text.toString())
        assertEquals(View.VISIBLE, up.getView<TextView>(ResourceIds.tvSubtitle).visibility)

        val down = bind(adapter, 1)
        val lost = down.getView<TextView>(ResourceIds.tvScoreDetail)
        assertEquals("-50", lost.text.toString())
        assertEquals(ContextCompat.getColor(lost.context, ColorResources.color_2), lost.currentTextColor)
        assertEquals(View.GONE, down.getView<TextView>(ResourceIds.tvSubtitle).visibility)
    }

    @Test
    fun scoreHistoryIsReadFromTheServer() {
        val server = StandInServer.start(0)
        try {
            // Set before the view model is built and loads. The base URL is given with a trailing
            // slash.
            System.setProperty("api.base.url", server.baseUrl() + "/")
            val model = ScoreDetailViewModel()
            model.loadData()
            // Polls for up to 10 seconds. Each pass runs the tasks posted to the main looper, then
            // sleeps 10 ms. If no items arrive, the loop ends and the assertions below fail.
            val end = System.currentTimeMillis() + 10_000
            while (model.items.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(listOf("Daily check-in", "Finished a chapter"), model.items.value!!.map { it.source })
            assertEquals(listOf(5, 10), model.items.value!!.map { it.score })
        } finally {
            server.stop()
            System.clearProperty("api.base.url")
        }
    }
}
