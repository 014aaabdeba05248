/*
 * Exercises the points shop. Its route opens IntegralExchangeActivity holding the shop fragment,
 * and a prize row opens ExchangePointActivity, whose button exchanges the prize. The shop title's
 * right button opens the exchange records, while ScoreDetailActivity lists point changes. Tests
 * that need a server start one on a free port, point the api.base.url property at it and stop it
 * in tearDown; the others bind adapters directly through bind, using beans built in the test.
 * openShop passes 120 points through the route, and the exchange test follows them down: a
 * 100-point Notebook leaves 20.
 */
package com.solmevik.studyroom

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.studyroom.binding.ExchangePointBinding
import com.solmevik.studyroom.ui.activity.ExchangePointActivity
import com.solmevik.studyroom.ui.activity.IntegralExchangeActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.resource.widget.CommonTitleLayout
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.studyroom.model.IntegralListBean
import com.solmevik.studyroom.model.IntegralRecordListBean
import com.solmevik.studyroom.ui.adapter.IntegralExchangeAdapter
import com.solmevik.studyroom.ui.adapter.IntegralRecordAdapter
import com.solmevik.studyroom.ui.fragment.integral.IntegralExchangeFragment
import com.solmevik.testing.waitFor
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.user.UserManager
import com.solmevik.studyroom.ui.activity.IntegralRecordActivity
import com.solmevik.studyroom.ui.activity.ScoreDetailActivity
import com.solmevik.studyroom.ui.fragment.score.ScoreDetailFragment
import com.solmevik.studyroom.ui.fragment.integral.IntegralRecordFragment
import com.solmevik.testing.signInThroughLoginScreen
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import com.solmevik.testing.pointARouterAt

@RunWith(RobolectricTestRunner::class)
class IntegralExchangeTest {
    /**
     * Null in tests that start no server; tearDown then only clears the property.
     */
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.stop()
        // Cleared so a later test does not read the URL of a stopped server.
        System.clearProperty("api.base.url")
    }

    /** The shop as its route opens it, with the user's points. */
    private fun openShop(): IntegralExchangeFragment {
        val app = RuntimeEnvironment.getApplication()
        pointARouterAt(app)
        // ARouter delivers the launch off the main thread, so the intent is collected by polling
        // the application's started activities.
        ARouter.getInstance().build("/studyroom/IntegralExchangeActivity").withInt("intent_total_score", 120).navigation()
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val activity = Robolectric.buildActivity(IntegralExchangeActivity::class.java, started).setup().get()
        // Idling runs posted work, so the title and the fragment are in place before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("积分兑换", activity.findViewById<CommonTitleLayout>(ResourceIds.commonTitle).middle_text)
        return activity.supportFragmentManager.findFragmentById(ResourceIds.flContainer) as IntegralExchangeFragment
    }

    @Test
    fun shopListsThePrizesOfTheServer() {
        server = StandInServer.start(0)
        // The trailing slash completes the base URL the requests are built on.
        System.setProperty("api.base.url", server!!.baseUrl() + "/")
        val fragment = openShop()
        waitFor { fragment.adapter?.data?.size == 2 }

        assertEquals(120, fragment.totalScore)
        val titles = fragment.adapter!!.data.map { (it as IntegralListBean).prize_title }
        assertEquals(listOf("Bookmark set", "Notebook"), titles)
        val row = bind(fragment.adapter as IntegralExchangeAdapter, 0)
        assertEquals("Bookmark set", row.getView<TextView>(ResourceIds.tv_exchange_title).text.toString())
        // The price is prize_score followed by 积分, here 50 for the first prize.
        assertEquals("50 积分", row.getView<TextView>(ResourceIds.tv_exchange_score).text.toString())
    }

    /**
     * A signed-in user exchanges a prize from its page: the points drop, the records list the exchange and
     * the points' history the points taken off; the prize's card holds its texts, and rows take a part of the screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aPrizeRowOpensThePrizeWhoseButtonExchangesItAndTheRecordsListIt() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server!!.baseUrl() + "/")
        // Signing in leaves user info behind; the finally block clears it so later tests start
        // signed out.
        signInThroughLoginScreen()
        try {
            val app = RuntimeEnvironment.getApplication()
            val fragment = openShop()
            waitFor { fragment.adapter?.data?.size == 2 }
            // Both prizes show on a phone's screen, not one a screen.
            val list = fragment.recycler_view
            // Measured at 1080 by 2280 pixels, a row must be under 1140 pixels tall, so two prizes
            // fit on one screen.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2280)
            assertTrue(list.getChildAt(0).height < list.height / 2)
            val card = list.getChildAt(0).findViewById<View>(ResourceIds.ll_integral)
            // Walks up from the title's parent through each ancestor; the card must be one of
            // them, so the title sits inside the card.
            assertTrue(generateSequence(list.getChildAt(0).findViewById<View>(ResourceIds.tv_exchange_title).parent) { it.parent }.any { it === card })
            // Calls the adapter's listener directly for position 1, the Notebook, without a touch.
            fragment.adapter!!.getOnItemClickListener()!!.onItemClick(fragment.adapter!!, fragment.view!!, 1)
            // nextStartedActivity removes the intent it returns. A launch already recorded is kept
            // here, and the wait polls only when there was none.
            var started = shadowOf(app).nextStartedActivity
            waitFor { started != null || shadowOf(app).nextStartedActivity?.also { started = it } != null }

            val page = Robolectric.buildActivity(ExchangePointActivity::class.java, started).setup().get()
            val shown = ExchangePointBinding.bind(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            assertEquals("Notebook", shown.pointTitleText.text.toString())
            assertEquals("100 积分", shown.pointText.text.toString())
            // The page shows the 120 points passed through the shop route.
            assertEquals("120", shown.stScoreText.text.toString())
            assertEquals("立即兑换", shown.pointExchangeText.text.toString())
            shown.pointExchangeText.performClick()
            // 120 minus the Notebook's 100 points leaves 20 once the exchange reply is bound.
            waitFor { shown.stScoreText.text.toString() == "20" }
            assertEquals("20", shown.stScoreText.text.toString())
            // After the exchange, the button reads the exchanged tip instead of 立即兑换.
            assertEquals(page.getString(StringIds.integral_record_exchanged_tip), shown.pointExchangeText.text.toString())

            val shop = fragment.requireActivity()
            // The shop title's right button opens the records; started is reused for this new
            // launch.
            shop.findViewById<CommonTitleLayout>(ResourceIds.commonTitle).tv_right.performClick()
            waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
            val records = Robolectric.buildActivity(IntegralRecordActivity::class.java, started).setup().get()
            val recordList = records.supportFragmentManager.findFragmentById(ResourceIds.flContainer) as IntegralRecordFragment
            waitFor { recordList.adapter?.data?.isNotEmpty() == true }
            val record = recordList.adapter!!.data[0] as IntegralRecordListBean
            assertEquals("Notebook", record.score_prize.prize_title)
            // A created time above zero shows the server stamped the exchange.
            assertTrue(record.created_time > 0)
            assertTrue(laidOutRow(recordList.recycler_view).height < recordList.recycler_view.height / 2)

            // Built with no extras; its fragment reads the point history from the server.
            val details = Robolectric.buildActivity(ScoreDetailActivity::class.java).setup().get()
            val detailList = details.supportFragmentManager.fragments.filterIsInstance<ScoreDetailFragment>().single()
            // Three entries are expected, and the first row is the exchange's change.
            waitFor { detailList.adapter?.data?.size == 3 }
            val change = laidOutRow(detailList.recycler_view)
            assertTrue(change.height < detailList.recycler_view.height / 2)
            assertEquals("-100", change.findViewById<TextView>(ResourceIds.tvScoreDetail).text.toString())
            // Balance after the change: 120 − 100 = 20.
            assertEquals("总积分: 20", change.findViewById<TextView>(ResourceIds.tvAllScore).text.toString())
            // The time text starts with today's date as yyyy-MM-dd, because the exchange was just
            // made.
            assertTrue(change.findViewById<TextView>(ResourceIds.tvTime).text.startsWith(java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())))
        } finally {
            UserManager.clearUserInfo()
        }
    }

    /** The list's first row, laid out at a phone's size. */
    private fun laidOutRow(list: RecyclerView): View {
        // Exact 360 by 760 specs give the list a phone-sized frame outside a window. Callers then
        // require the first row to be under 380 pixels, half that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(760, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 360, 760)
        return list.getChildAt(0)
    }

    @Test
    fun anExchangeRecordShowsItsPrizeAndWhetherItIsStillChecked() {
        val record = IntegralRecordListBean().apply {
            prize_status = 0; score_prize.prize_title = "Pen"; score_prize.prize_score = "20"
        }
        // The record rows route with "intent_page" true.
        val intent = Intent(RuntimeEnvironment.getApplication(), ExchangePointActivity::class.java)
            .putExtra("intent_point", record).putExtra("intent_page", true).putExtra("intent_total_score", 80)
        val page = Robolectric.buildActivity(ExchangePointActivity::class.java, intent).setup().get()
        val shown = ExchangePointBinding.bind(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("Pen", shown.pointTitleText.text.toString())
        // A prize_status of 0 shows the audit tip on the button, the same tip the record rows use
        // for status 0.
        assertEquals(page.getString(StringIds.integral_record_audit_tip), shown.pointExchangeText.text.toString())
        // Opened from the records, the page is titled 兑换记录.
        assertEquals("兑换记录", shown.commonTitle.middle_text)
    }

    @Test
    fun noServerLeavesTheShopEmpty() {
        // The socket takes a free port and is closed at once, so nothing listens there and the
        // shop's request fails.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("api.base.url", "http://127.0.0.1:$port/")
        val fragment = openShop()
        // loadState reaching 3 is what this test takes as the end of the failed load.
        waitFor { fragment.viewModel?.loadState?.value == 3 }

        assertEquals(3, fragment.viewModel!!.loadState.value)
        assertTrue(fragment.adapter!!.data.isEmpty())
    }

    /**
     * Binds one row without layout. A throwaway activity gives the RecyclerView a context. The
     * holder is created for the position's view type and then bound, so its views can be read at
     * once.
     */
    private fun <A : RecyclerView.Adapter<BaseViewHolder>> bind(adapter: A, position: Int): BaseViewHolder {
        val parent = RecyclerView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        parent.layoutManager = LinearLayoutManager(parent.context)
        parent.adapter = adapter
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    @Test
    fun prizeRowsCutLongTitlesAndGreyOutClosedPrizes() {
        val long = IntegralListBean().apply {
            // Going by the assertions below, is_expire 1 keeps the status label visible and 0
            // hides it.
            prize_title = "一二三四五六七八九十十一十二"; prize_score = "300"; is_expire = 1
        }
        val closed = IntegralListBean().apply { prize_title = "Pen"; prize_score = "20"; is_expire = 0 }
        val adapter = IntegralExchangeAdapter(arrayListOf(long, closed))

        val open = bind(adapter, 0)
        // 20 GBK bytes are the first ten characters.
        assertEquals("一二三四五六七八九十…", open.getView<TextView>(ResourceIds.tv_exchange_title).text.toString())
        assertEquals(View.VISIBLE, open.getView<TextView>(ResourceIds.tv_exchange_status).visibility)
        val grey = bind(adapter, 1)
        assertEquals("Pen", grey.getView<TextView>(ResourceIds.tv_exchange_title).text.toString())
        assertEquals(View.GONE, grey.getView<TextView>(ResourceIds.tv_exchange_status).visibility)
    }

    @Test
    fun exchangeRowsTellCheckedFromExchanged() {
        fun record(status: Int) = IntegralRecordListBean().apply {
            // created_time 0 keeps the date fixed; only prize_status differs between the two rows.
            prize_status = status; created_time = 0
            score_prize.prize_title = "Notebook"; score_prize.prize_score = "100"
        }
        val adapter = IntegralRecordAdapter(arrayListOf(record(0), record(1)))
        val ctx = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // Status 0 shows the audit tip and status 1 the exchanged tip.
        assertEquals(ctx.getString(StringIds.integral_record_audit_tip),
            bind(adapter, 0).getView<TextView>(ResourceIds.tv_record_status).text.toString())
        val done = bind(adapter, 1)
        assertEquals(ctx.getString(StringIds.integral_record_exchanged_tip),
            done.getView<TextView>(ResourceIds.tv_record_status).text.toString())
        assertEquals("Notebook", done.getView<TextView>(ResourceIds.tv_record_title).text.toString())
    }
}
