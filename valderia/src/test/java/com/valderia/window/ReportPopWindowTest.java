/*
 * Checks the report button of `WebViewActivity`. A page whose resource id is `0` refuses the
 * report with a fixed toast. A page with id `12` opens the report popup, and sending it with no
 * reason chosen shows the prompt string.
 */
package com.valderia.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.valderia.R;
import com.valderia.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The web page's report button: an article without an id cannot be reported; a report needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class ReportPopWindowTest {

    /**
     * Builds the web screen with type 5, a loopback URL on port 1 and the given resource id. Port
     * 1 means no real page is expected to load during the test.
     */
    private static WebViewActivity page(String resourceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("intent_key_webview_type", 5).putExtra("intent_key_webview_url", "http://127.0.0.1:1/a")
                .putExtra("intent_key_webview_res_id", resourceId);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void reportNeedsAnArticleIdAndAReason() {
        page("0").findViewById(R.id.ll_track_tip_off).performClick();
        // With resource id `0`, the tap yields this fixed toast and no popup.
        assertEquals("该文章暂时不能举报", ShadowToast.getTextOfLatestToast());

        WebViewActivity screen = page("12");
        screen.findViewById(R.id.ll_track_tip_off).performClick();
        PopupWindow report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(report.isShowing());
        // Sending with no reason selected must give the prompt toast instead of sending.
        report.getContentView().findViewById(R.id.tv_report_send).performClick();
        assertEquals(screen.getString(R.string.report_str_pop), ShadowToast.getTextOfLatestToast());
    }
}
