/*
 * Robolectric tests of the web screens, the QR code page, the web image pager, resource pages, the
 * column menu and the recommend lists. The link tests call a web view's client through
 * shouldOverrideUrlLoading, as a tap would, and read what Robolectric's shadows record: the next
 * started Intent and the last loaded URL. The column menu tests change subscriptions on the server
 * by tapping tags, then undo them with POST and DELETE calls before their asserts, so a failing
 * check still leaves the menu as it began. Private helpers find a tag by name, read the tag names
 * of a menu row, and fetch the server's list of columns not subscribed to.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.started;
import static com.valderia.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.valderia.R;
import com.valderia.fragment.X5WebViewFragment;
import com.valderia.x5browser.CustomBrowser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** V8: web pages, the QR code of the app link, web images, resource pages and the recommend lists. */
@RunWith(RobolectricTestRunner.class)
public class V8WebScreensTest {

    /**
     * Runs once before any test of this class, so all of them reach one server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    /**
     * Runs before each test, so each screen opens for a signed-in user.
     */
    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void webPagesOpen() throws Exception {
        // Both screens are given a title and a URL and must stay open after they start.
        assertFalse(open(WebViewActivity.class, intent(WebViewActivity.class, "intent_key_webview_title", "Page", "intent_key_webview_url", "http://127.0.0.1:1/page")).isFinishing());
        assertFalse(open(ActionWebViewActivity.class, intent(ActionWebViewActivity.class, "intent_key_webview_title", "Page", "intent_key_webview_url", "http://127.0.0.1:1/page")).isFinishing());
    }

    /** A link to another site leaves the article's web view (and its "mobile" bridge) for the browser; one on the article's site stays. */
    @Test
    public void anArticlesLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        // The article's URL is built from the valderia.server system property, so it is on the
        // server's own site.
        String article = System.getProperty("valderia.server") + "/static/article-402.html";
        // Besides the title and URL, the article's resource id 402 and type 14 are passed.
        ActionWebViewActivity page = open(ActionWebViewActivity.class, intent(ActionWebViewActivity.class,
                "intent_key_webview_title", "How to plan a study week", "intent_key_webview_url", article, "intent_key_webview_res_id", "402", "intent_key_webview_type", 14));
        WebView web = page.findViewById(R.id.wv_view);
        // Gives the shadow web view a current page, so the article is what the link is checked
        // from.
        shadowOf(web).pushEntryToHistory(article); // the article shown
        while (shadowOf(page).getNextStartedActivity() != null) ;
        // Calls the client directly, as the web view does when a link is tapped.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/story");
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/story", browser.getDataString());
        // The view still shows the article, so the outside link was not loaded inside it.
        assertEquals(article, shadowOf(web).getLastLoadedUrl());
        String next = System.getProperty("valderia.server") + "/static/article-403.html";
        // A link on the same site loads in the view itself.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
    }

    /** The exercise page's link to another site leaves its web view (and its "mobile" bridge) for the browser. */
    @Test
    public void anExercisesLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        ProblemDetailActivity screen = open(ProblemDetailActivity.class, intent(ProblemDetailActivity.class,
                "course_id", "101", "sequence_id", "s1", "sequence_name", "Unit 1"));
        String exercise = System.getProperty("valderia.server") + "/static/article-402.html";
        // The fragment is built with the unit's title, the exercise URL and 0.
        X5WebViewFragment page = X5WebViewFragment.newInstance("Unit 1", exercise, 0);
        // commitNow adds the fragment at once, so its web view exists when getWebView is called.
        screen.getSupportFragmentManager().beginTransaction().add(page, "exercise").commitNow();
        // This web view wraps a platform WebView; getView returns that inner view, and its shadow
        // is read below.
        com.tencent.smtt.sdk.WebView web = page.getWebView();
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/story");
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/story", browser.getDataString());
        assertEquals(exercise, shadowOf((WebView) web.getView()).getLastLoadedUrl());
    }

    /** The platform browser of the exercise screen sends a link to another site to the browser, away from its "mobile" bridge. */
    @Test
    public void thePlatformBrowsersLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        ProblemDetailActivity screen = open(ProblemDetailActivity.class, intent(ProblemDetailActivity.class,
                "course_id", "101", "sequence_id", "s1", "sequence_name", "Unit 1"));
        // No URL is given; the fragment is added only so the CustomBrowser can be built with it.
        X5WebViewFragment exercise = X5WebViewFragment.newInstance("Unit 1", null, 0);
        screen.getSupportFragmentManager().beginTransaction().add(exercise, "exercise").commitNow();
        // A plain platform WebView is passed to CustomBrowser, which sets its client; the shadow
        // then returns that client.
        WebView web = new WebView(screen);
        String page = System.getProperty("valderia.server") + "/static/article-402.html";
        new CustomBrowser(screen, web, exercise).loadUrl(page);
        shadowOf(web).pushEntryToHistory(page); // the page shown
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/story");
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/story", browser.getDataString());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    /** The page's exit, called on the bridge's own thread, leaves the ranking page on the main thread. */
    @Test
    public void theRankingPagesExitFromItsBridgeLeavesThePage() throws Exception {
        RankWebActivity page = open(RankWebActivity.class, intent(RankWebActivity.class,
                "intent_key_webview_title", "Ranking", "intent_key_webview_url", System.getProperty("valderia.server") + "/static/article-402.html"));
        // Takes the object the page registered under the name "mobile" and uses it as a
        // JsAnnotation.
        final JsAnnotation bridge = (JsAnnotation) shadowOf((WebView) page.webView.getView()).getJavascriptInterface("mobile");
        final Throwable[] thrown = new Throwable[1];
        // The platform runs JavaScript interface calls on a thread named JavaBridge, so exit is
        // called here off the main thread, as a page would call it.
        Thread javaBridge = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bridge.exit();
                } catch (Throwable t) {
                    thrown[0] = t;
                }
            }
        }, "JavaBridge");
        javaBridge.start();
        // Joins the thread, then runs the main looper, so any work that exit posted has run before
        // the checks.
        javaBridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        // The message is the text of whatever the bridge threw.
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        assertTrue(page.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery insert decodes the saved file
    public void qrCodeShowsTheAppLinkAndSavesIt() throws Exception {
        QrCodeActivity page = open(QrCodeActivity.class, intent(QrCodeActivity.class));
        // Reads the bitmap shown in the QR image view.
        Bitmap code = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Decodes the pixels with ZXing: the ARGB ints become a luminance source, HybridBinarizer
        // turns it into black and white, and QRCodeReader reads the text. The text must equal the
        // qr_code_str string.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(page.getString(R.string.qr_code_str), text);
        // Saved images go into this folder under external storage; the files in it are counted
        // before the save.
        File folder = new File(Environment.getExternalStorageDirectory(), "dearxy");
        // A folder that does not exist yet counts as zero files.
        int saved = folder.exists() ? folder.list().length : 0;
        // Grants both storage permissions, so the save goes ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.save_img).performClick();
        // The save must add exactly one file.
        assertEquals(saved + 1, folder.list().length);
    }

    @Test
    public void webImagesPageFromTheTappedOne() throws Exception {
        // Position is zero-based: index 1 of two images is shown as page 2 of 2.
        String shown = texts(open(ShowWebImageActivity.class, intent(ShowWebImageActivity.class,
                "images", new String[]{"http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png"}, "position", 1, "url", "")));
        assertTrue(shown, shown.contains("[2/2]"));
    }

    /** A page with the same gif before and after the tapped picture: the gifs are left out and the tapped picture shows. */
    @Test
    public void webImagesWithOneGifTwiceAroundTheTappedOneShowIt() throws Exception {
        String gif = "http://127.0.0.1:1/divider.gif";
        ShowWebImageActivity page = open(ShowWebImageActivity.class, intent(ShowWebImageActivity.class,
                "images", new String[]{gif, "http://127.0.0.1:1/a.png", gif, "http://127.0.0.1:1/b.png"}, "position", 1, "url", ""));
        assertFalse(page.isFinishing());
        assertTrue(texts(page), texts(page).contains("[1/2]"));
    }

    @Test
    public void resourcePageListsResourcesOfItsField() throws Exception {
        // Opens field 1 and expects at least two resources in its list.
        ResourceActivity page = open(ResourceActivity.class, intent(ResourceActivity.class, "resource_txt", "文学", "resource_id", "1"));
        assertTrue(Screens.rowsAtLeast(page, R.id.rlv_course_search_result, 2));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theColumnMenuListsTheSubscribedAndTheOpenColumns() throws Exception {
        AllColumnMenuActivity menu = open(AllColumnMenuActivity.class, intent(AllColumnMenuActivity.class));
        // Four rows: the two groups of tags, each under its head.
        assertEquals(4, rows(menu, R.id.rcy)); // each group under its head
        // Row 1 holds the subscribed columns' tags; the first tag is read.
        android.widget.TextView first = (android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) menu.findViewById(R.id.rcy)).getChildAt(1).findViewById(R.id.tags)).getChildAt(0);
        assertEquals("Recommended", first.getText().toString()); // the first subscribed column
        assertTrue(Screens.shown(first));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aColumnTakenOutOfTheMenuIsOfferedThereAfterItReloads() throws Exception {
        AllColumnMenuActivity menu = open(AllColumnMenuActivity.class, intent(AllColumnMenuActivity.class));
        android.view.ViewGroup list = menu.findViewById(R.id.rcy);
        // Row 0's button puts the menu into edit mode, where tapping a tag moves it.
        list.getChildAt(0).findViewById(R.id.btn_finish).performClick(); // 编辑
        android.view.ViewGroup subscribed = list.getChildAt(1).findViewById(R.id.tags);
        // Taps the subscribed tag named Books, which removes that column.
        for (int i = 0; i < subscribed.getChildCount(); i++) if (((android.widget.TextView) subscribed.getChildAt(i)).getText().toString().equals("Books")) subscribed.getChildAt(i).performClick();
        // Allows up to 20 settle passes, stopping once Books shows among the offered tags in row
        // 3.
        for (int i = 0; i < 20 && !tags(list, 3).contains("Books"); i++) Screens.settle(); // reloaded as the server kept it
        // Both rows are read before the server is changed back.
        String offered = tags(list, 3), kept = tags(list, 1);
        // Puts the server's subscriptions back before the asserts, so a failing check leaves them
        // as they were.
        Screens.send("POST", "/api/web/recommend/subscribe/14/");
        assertTrue(offered, offered.contains("Books"));
        assertFalse(kept, kept.contains("Books"));
    }

    /** A column taken out, then one added before the first answer is handled: the menu keeps both changes and stays open. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void twoTagsTappedBeforeTheFirstAnswerAreBothKept() throws Exception {
        AllColumnMenuActivity menu = open(AllColumnMenuActivity.class, intent(AllColumnMenuActivity.class));
        android.view.ViewGroup list = menu.findViewById(R.id.rcy);
        list.getChildAt(0).findViewById(R.id.btn_finish).performClick(); // 编辑
        // Removes Books while in edit mode.
        tag(list, 1, "Books").performClick();
        // Polls the server directly, without running the main looper, for up to 100 tries of 50ms,
        // about 5 seconds. The first answer therefore is still unhandled when the next tap comes.
        for (int i = 0; i < 100 && !offered().contains("Books"); i++) Thread.sleep(50); // saved; its answer waits for the main thread
        // Adds Audio from the offered row while the first answer still waits.
        tag(list, 3, "Audio").performClick();
        // Settles until Audio shows among the subscribed tags, or 20 passes have run.
        for (int i = 0; i < 20 && !tags(list, 1).contains("Audio"); i++) Screens.settle();
        // Both values are read before the server is changed back.
        String kept = tags(list, 1), offered = offered();
        // Recorded now, because the restore calls below come before the asserts.
        boolean finishing = menu.isFinishing();
        // Undoes both changes before anything is asserted, so the server's subscriptions are back
        // as they started.
        Screens.send("POST", "/api/web/recommend/subscribe/14/");
        Screens.send("DELETE", "/api/web/recommend/subscribe/13/");
        assertFalse(finishing);
        // Books is gone and Audio is added, so the subscribed row reads exactly Recommended and
        // then Audio.
        assertEquals("[Recommended][Audio]", kept);
        assertTrue(offered, offered.contains("Books"));
    }

    /** The tag with this name in the column menu's row at this position. */
    private static android.view.View tag(android.view.ViewGroup list, int row, String name) {
        // Looks only at the tags of the given row and returns the first whose text equals the
        // name.
        android.view.ViewGroup tags = list.getChildAt(row).findViewById(R.id.tags);
        for (int i = 0; i < tags.getChildCount(); i++) if (((android.widget.TextView) tags.getChildAt(i)).getText().toString().equals(name)) return tags.getChildAt(i);
        // A missing tag fails the test with its name and row.
        throw new AssertionError(name + " not in row " + row);
    }

    /** The columns the stand-in offers to subscribe to. */
    private static String offered() throws Exception {
        // Asks the server for the full column list.
        String menu = Screens.get("/api/web/recommend/subscribe/all/list/");
        // Keeps the answer from the "not_subscribe" key onward; if that key is missing, indexOf
        // gives -1 and substring throws.
        return menu.substring(menu.indexOf("not_subscribe"));
    }

    /** The names on the tags of the column menu's row at this position (1: 我订阅的栏目, 3: 可订阅的栏目). */
    private static String tags(android.view.ViewGroup list, int row) {
        StringBuilder names = new StringBuilder();
        // getChildAt returns null past the last laid-out row, and that case gives an empty string.
        android.view.View at = list.getChildAt(row);
        android.view.ViewGroup tags = at == null ? null : at.findViewById(R.id.tags);
        // Builds the names in the "[A][B]" form that the asserts match.
        for (int i = 0; tags != null && i < tags.getChildCount(); i++) names.append('[').append(((android.widget.TextView) tags.getChildAt(i)).getText()).append(']');
        return names.toString();
    }

    @Test
    public void recommendListsShowTheServedRows() throws Exception {
        HotMoreActivity hot = open(HotMoreActivity.class, intent(HotMoreActivity.class));
        // Needs more than one row and a known title from the server.
        assertTrue(rows(hot, R.id.rcy_hot_more) > 1 && texts(hot).contains("[Reading Skills for Beginners]"));
        // openPlayer gives a controller, so the test attaches and shows the window itself, in
        // device order.
        ActivityController<RecommendListActivity> column = Screens.openPlayer(RecommendListActivity.class, intent(RecommendListActivity.class, "intent_block_id", 11));
        column.get().onAttachedToWindow(); // as on a device, the window is attached before the first answer is handled
        column.visible();
        // Lets the column's answer be handled before the list is read.
        Screens.settle();
        assertTrue(texts(column.get()), texts(column.get()).contains("[Recommended]") && rows(column.get(), R.id.rcv_recommend_list) >= 4); // the column's four items
        // Block 1 lists a single special.
        assertEquals(1, rows(open(RecommendLookMoreActivity.class, intent(RecommendLookMoreActivity.class, "intent_block_id", 1)), R.id.rcv_special_list));
        // The subscribe list holds one row from the server.
        assertEquals(1, rows(open(SubscribeActivity.class, intent(SubscribeActivity.class)), R.id.rcv_subscribe_list));
    }
}
