/*
 * Runs SplashActivity and HomeActivity against a front HTTP server that answers chosen paths with
 * JSON from a shared map and forwards every other request to a StandInServer. Each test puts its
 * answers in the map, which is cleared before every test. The tests then poll the main looper,
 * through Screens.settle() or a private started() that drains started intents, until the case
 * shows. Covered cases are a kept launch picture, an update notice, an event button and a points
 * card. The app's server property points at the front server, so every request the app makes goes
 * through it.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valderia.R;
import com.valderia.util.SPUserUtils;
import com.valderia.util.Utils;

import elearning.server.StandInServer;

import gallanix.utils.FileMgr;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Start and home when the server answers a case the stand-in's sample data does not send: a launch
 * picture, a newer version, a running event, yesterday's unread points. A server in front of the
 * stand-in gives the test's answer on that path and hands every other request on to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ServedCasesTest {
    /** The test's answers by path; "{server}" in them is the server's address. */
    private static final Map<String, String> cases = new ConcurrentHashMap<>();

    /**
     * Both servers live for the whole class; only the map of answers changes between tests.
     */
    @BeforeClass
    public static void server() throws Exception {
        final StandInServer standIn = StandInServer.start(0);
        // Port 0 lets the system choose a free port on loopback.
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Matched by path alone, so query strings do not change which answer is given.
                String answer = cases.get(exchange.getRequestURI().getPath());
                byte[] body;
                if (answer != null) {
                    // The property is read at request time, when it already holds the front
                    // server's own address, so addresses in answers point back through this
                    // server.
                    body = answer.replace("{server}", System.getProperty("valderia.server")).getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    exchange.sendResponseHeaders(200, body.length);
                } else {
                    // getRequestURI includes any query string, so the forwarded request matches
                    // what the app sent.
                    HttpURLConnection on = (HttpURLConnection) new URL(standIn.baseUrl() + exchange.getRequestURI()).openConnection();
                    on.setRequestMethod(exchange.getRequestMethod());
                    // Only the first value of each header is copied.
                    for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) on.setRequestProperty(header.getKey(), header.getValue().get(0));
                    // A body is written on only when the app sent one, so bodiless GETs are
                    // forwarded unchanged.
                    byte[] sent = exchange.getRequestBody().readAllBytes();
                    if (sent.length > 0) {
                        on.setDoOutput(true);
                        on.getOutputStream().write(sent);
                    }
                    int status = on.getResponseCode();
                    // getInputStream throws for a status of 400 or more, so those answers are read
                    // from the error stream.
                    try (InputStream in = status < 400 ? on.getInputStream() : on.getErrorStream()) {
                        body = in.readAllBytes();
                    }
                    if (on.getContentType() != null) exchange.getResponseHeaders().set("Content-Type", on.getContentType());
                    exchange.sendResponseHeaders(status, body.length);
                }
                // Closing the body stream ends the exchange.
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        front.start();
        // Replaces the address, so the app talks to the front server and never to the forwarded
        // one directly.
        System.setProperty("valderia.server", "http://127.0.0.1:" + front.getAddress().getPort());
    }

    @Before
    public void signIn() throws Exception {
        // Cleared first, so an answer set in one test cannot reach the next.
        cases.clear();
        Screens.signedInOnServer();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the platform's decoder reads the kept file, as on a phone
    public void aLaunchPictureKeptAtOneStartShowsAtTheNext() throws Exception {
        // The picture address comes back through the front server, which forwards it.
        cases.put("/api/get-launch/", "{\"id\": 1, \"launch_picture\": \"{server}/static/launch-101.png\", \"launch_title\": \"Reading Skills for Beginners\","
                + " \"launch_duration\": 3, \"resource_type\": 2, \"resource_id\": 101}");
        // The first start fetches the picture and writes it to the app's storage.
        Robolectric.buildActivity(SplashActivity.class).setup(); // the first start keeps the picture
        int size;
        // The size is fetched through the same path the app used, so the kept file can be compared
        // with it.
        try (InputStream in = new URL(System.getProperty("valderia.server") + "/static/launch-101.png").openStream()) {
            size = in.readAllBytes().length;
        }
        File kept = FileMgr.newFile("splash", "launch.png");
        // Waits at most 10 settles until the kept file is as long as the fetched one.
        for (int i = 0; i < 10 && kept.length() < size; i++) settle();
        assertEquals(size, kept.length()); // all of it

        // A fresh start reads the kept file instead of fetching it.
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) next.findViewById(R.id.launch)).getDrawable();
        assertEquals(300, picture.getBitmap().getWidth()); // the stand-in's 300 x 400 picture, not the app's own
        assertEquals(400, picture.getBitmap().getHeight());
        assertEquals("4s跳过", ((TextView) next.findViewById(R.id.tvSkip)).getText().toString());
    }

    @Test
    public void cancelOnTheUpdateNoticeLeavesHomeToUseAndTheNextStartRuns() throws Exception {
        // One above the app's own version code, so the answer reads as a newer version.
        cases.put("/api/apk-update/", "{\"version_code\": \"" + (Utils.getAppVersionCode(RuntimeEnvironment.getApplication()) + 1) + "\","
                + " \"version_name\": \"2.0\", \"app_url\": \"{server}/static/app-latest.apk\"}");
        // The controller is kept so home can later be paused and resumed.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent(HomeActivity.class)).setup();
        Intent notice = null;
        // Polls for at most 10 settles; started() drains every queued intent each time and keeps
        // the first notice found.
        for (int i = 0; i < 10 && notice == null; i++) {
            settle();
            notice = started(ApkUpdateActivity.class);
        }
        assertNotNull(notice);
        // Builds the notice from the captured intent and taps its cancel button.
        Robolectric.buildActivity(ApkUpdateActivity.class, notice).setup().get().findViewById(R.id.tv_va_dialog_cancel).performClick();

        home.pause().resume(); // back at home, which checks again
        settle();
        settle();
        assertNull(started(ApkUpdateActivity.class)); // home can be used
        // There is no assertion; the test fails only if this start throws.
        Robolectric.buildActivity(SplashActivity.class).setup(); // the next start reads the version the notice kept
    }

    @Test
    public void aRunningEventShowsItsButtonAboveTheTabs() throws Exception {
        cases.put("/api/get-activity-states/", "{\"success\": true, \"is_join\": false, \"is_popup\": false, \"is_pk\": false, \"countdown\": 5,"
                + " \"message\": \"\", \"picture_float\": \"{server}/static/event-float.png\", \"picture_frame\": \"{server}/static/event-frame.png\","
                + " \"picture_close\": \"{server}/static/event-close.png\", \"url\": \"\", \"student_sum\": 12}");
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        View button = home.findViewById(R.id.float_act_btn);
        // Waits at most 10 settles for the event button to become visible.
        for (int i = 0; i < 10 && !button.isShown(); i++) settle();
        assertTrue(Screens.shown(button));
        // 48 dp turned into pixels by the display density; at density 2 that is 96 px.
        assertTrue(button.getHeight() >= 48 * button.getResources().getDisplayMetrics().density); // at least Android's least touch target
    }

    @Test
    public void yesterdaysPointsShowOnACardOverTheStudyRoom() throws Exception {
        // is_show 1 and learn_score 30 are what the card is expected to report, as "+30".
        cases.put("/api/mobile/user/score/", "{\"today_score\": 0, \"total_score\": 120, \"ranking\": \"0\", \"learn_count\": 3, \"learn_score\": 30,"
                + " \"learn_read\": false, \"is_show\": 1, \"unread_num\": 0}");
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        for (int i = 0; i < 20 && new SPUserUtils(home).getUserInfo().getIntroduction().isEmpty(); i++) settle(); // the user's info, whose answer sets the first tab again
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(2).select();
        TextView points = null;
        // Each round settles, then looks only at a showing popup for the points view, keeping null
        // otherwise.
        for (int i = 0; i < 10 && points == null; i++) {
            settle();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            points = pop == null || !pop.isShowing() ? null : (TextView) pop.getContentView().findViewById(R.id.point_add);
        }
        assertEquals("+30", points.getText().toString());
        // The background belongs to the view that holds the points text.
        Drawable card = ((View) points.getParent()).getBackground();
        assertTrue(card != null && card.getOpacity() == PixelFormat.OPAQUE); // the lines hide the page under them
    }

    /** The first start of this screen among those started since the last look, else null. */
    private static Intent started(Class<?> screen) {
        Intent next, found = null;
        // Drains the whole queue of started intents, so a later call sees only activities started
        // after this one.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (found == null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found = next; // home's storage permission request names no screen
        }
        return found;
    }
}
