package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.started;
import static com.valderia.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valderia.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V8: web pages, QR code, web images, resource pages and the recommend lists. */
@RunWith(RobolectricTestRunner.class)
public class V8WebScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void webPagesAndQrCodeOpen() throws Exception {
        assertFalse(open(WebViewActivity.class, intent(WebViewActivity.class, "intent_key_webview_title", "Page", "intent_key_webview_url", "http://127.0.0.1:1/page")).isFinishing());
        assertFalse(open(ActionWebViewActivity.class, intent(ActionWebViewActivity.class, "intent_key_webview_title", "Page", "intent_key_webview_url", "http://127.0.0.1:1/page")).isFinishing());
        assertTrue(texts(open(QrCodeActivity.class, intent(QrCodeActivity.class))).contains("[Qr code]"));
    }

    @Test
    public void webImagesPageFromTheTappedOne() throws Exception {
        String shown = texts(open(ShowWebImageActivity.class, intent(ShowWebImageActivity.class,
                "images", new String[]{"http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png"}, "position", 1, "url", "")));
        assertTrue(shown, shown.contains("[2 of 2]"));
    }

    @Test
    public void resourcePageListsResourcesOfItsField() throws Exception {
        ResourceActivity page = open(ResourceActivity.class, intent(ResourceActivity.class, "resource_txt", "文学", "resource_id", "1"));
        assertTrue(Screens.rowsAtLeast(page, R.id.rlv_course_search_result, 2));
    }

    @Test
    public void recommendListsShowTheServedRows() throws Exception {
        HotMoreActivity hot = open(HotMoreActivity.class, intent(HotMoreActivity.class));
        assertTrue(rows(hot, R.id.rcy_hot_more) > 1 && texts(hot).contains("[Reading Skills for Beginners]"));
        assertEquals(1, rows(open(RecommendListActivity.class, intent(RecommendListActivity.class, "intent_block_id", 1)), R.id.rcv_recommend_list));
        assertEquals(1, rows(open(RecommendLookMoreActivity.class, intent(RecommendLookMoreActivity.class, "intent_block_id", 1)), R.id.rcv_special_list));
        assertEquals(1, rows(open(SubscribeActivity.class, intent(SubscribeActivity.class)), R.id.rcv_subscribe_list));
    }
}
