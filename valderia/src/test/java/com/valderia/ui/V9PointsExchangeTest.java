/*
 * Runs one points exchange end to end against the test server, with the user signed in before the
 * test. The shop opens with a balance of 120 and must list the served prizes. The first served
 * prize is then opened the way a tapped row would open it, and its submit button is clicked. The
 * record screen is checked last, opened with the balance the exchange leaves. Because an exchange
 * spends points, the class starts its own server once and shares it with no other class.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.started;
import static com.valderia.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valderia.R;
import com.valderia.fragment.ListsOnServerTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V9: the points shop; an exchange spends the user's points, so it has a stand-in of its own (a JVM per class). */
@RunWith(RobolectricTestRunner.class)
public class V9PointsExchangeTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, so the exchange made by the test is the only one the server
        // sees.
        Screens.server();
    }

    @Before
    public void signIn() {
        // Runs before each test, so every test starts with a signed-in user.
        Screens.signedIn();
    }

    @Test
    public void aPrizeTappedInTheShopIsExchangedAndListedInTheRecord() throws Exception {
        // The balance of 120 reaches the shop through the intent extra, not from the server.
        IntegralExchangeActivity shop = open(IntegralExchangeActivity.class, intent(IntegralExchangeActivity.class, "intent_total_score", 120));
        assertEquals(2, rows(shop, R.id.rcv_integral_exchange));
        // A row opens the prize as OnItemClick builds the intent (startActivityIfNeeded, which Robolectric does not record).
        com.peldavan.net.bean.IntegralListBean served = new com.google.gson.Gson().fromJson(new org.json.JSONObject(Screens.get("/api/mobile/score/prize/"))
                .getJSONArray("results").getJSONObject(0).toString(), com.peldavan.net.bean.IntegralListBean.class); // the bookmark set, 50 points
        // The prize screen gets the parsed prize, a false page flag and the same 120 balance, as a
        // tapped row would pass them.
        android.content.Intent tapped = intent(ExchangePointActivity.class, "intent_point", served, "intent_page", false, "intent_total_score", 120);
        ExchangePointActivity prize = open(ExchangePointActivity.class, tapped);
        assertTrue(texts(prize), texts(prize).contains("[兑换]"));
        prize.findViewById(R.id.tv_va_submit).performClick();
        // Settles at most 20 times, then stops, so a server that never answers fails the assertion
        // below instead of hanging the test.
        for (int i = 0; i < 20 && !prize.isFinishing(); i++) Screens.settle(); // it closes on the server's answer
        // The latest toast text is the failure message, so a refused exchange shows the reason the
        // screen displayed.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), prize.isFinishing());
        shop.findViewById(R.id.tv_public_right).performClick();
        assertEquals("IntegralRecordActivity", started(shop));
        // 70 is the balance after the exchange: 120 minus the prize's 50 points.
        IntegralRecordActivity record = open(IntegralRecordActivity.class, intent(IntegralRecordActivity.class, "intent_total_score", 70));
        assertEquals(1, rows(record, R.id.rcv_integral_exchange));
        assertTrue(ListsOnServerTest.row(record.findViewById(R.id.rcv_integral_exchange), 0).contains("Bookmark set"));
    }
}
