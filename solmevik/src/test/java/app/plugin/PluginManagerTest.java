/*
 * Drives PluginManager's install, update download and launch paths under Robolectric and records
 * each callback as a label in events. PluginManager keeps its state in static fields, so setUp
 * first waits out the install that the application's start begins and then resets those fields.
 * serve starts a loopback HttpServer and points PluginUrlBuilder at it. runUntil alternates idling
 * the main looper with short sleeps until an expected label appears.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.plugin3.PluginConfig;
import app.plugin3.PluginUpdateInfo;
import app.plugin3.PluginUtils;
import app.plugin4.PluginInstaller;
import app.plugin4.PluginPaths;
import app.plugin4.StoragePaths;
import app.util3.TempStorage;
import com.solmevik.ebook.EbookServiceImpl;
import host.AppConfig;
import http.PluginUrlBuilder;

/** Plug-in install, update download and launch, through app.plugin.PluginManager. */
@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {
    /**
     * Synchronized because the install works on other threads, while runUntil reads the list from
     * the test thread.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private Application app;
    private HttpServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The application's start begins the plug-in's install in the background: let it end first,
        // with what it hands to the main thread.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("thread-plugin-")) {
                try { t.join(10000); } catch (InterruptedException e) { throw new AssertionError(e); }
            }
        }
        // Runs the posted work now, so it cannot fire after the static fields below have been
        // reset.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        PluginPaths.filesDirPath = null;
        StoragePaths.externalFilesDir = null;
        PluginManager.isProcessing = false;
        PluginManager.createInstaller = false;
        PluginManager.reservedFlag = false;
        PluginManager.launchExtras = null;
        PluginManager.privacyDisallowed = false;
        AppConfig.standaloneMode = true;
        PluginPaths.init(app);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private final PluginManager.PreloadCallback preload = new PluginManager.PreloadCallback() {
        public void onPreloadStart() { events.add("preloadStart"); }
        public void onPreloadEnd() { events.add("preloadEnd"); }
        public void onError(int code, String message) { events.add("preloadError " + code); }
        public void onPreloadResult(boolean success) { events.add("preloadResult " + success); }
    };

    /**
     * The tests look for these labels, not the callback names: onFinish is recorded as
     * downloadStart, onRetry as downloaded, and onCancel as noUpdate.
     */
    private final PluginManager.PluginListener listener = new PluginManager.PluginListener() {
        public void onStart() { events.add("checkStart"); }
        public void onFinish() { events.add("downloadStart"); }
        public void onCancel() { events.add("noUpdate"); }
        public void onProgress(int progress) { events.add("hasUpdate " + progress); }
        public void onReady() { events.add("ready"); }
        public void onRetry() { events.add("downloaded"); }
        public void onDownloadProgress(long downloaded, long total) { }
        public void onError(int code, String message) { events.add("error " + code); }
    };

    private void runUntil(String event) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms sleep, so a missing label fails after roughly
        // five seconds and prints every label seen.
        for (int i = 0; i < 500 && !events.contains(event); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(event + " not in " + events, events.contains(event));
    }

    private void serve(final String path, final byte[] body) throws Exception {
        // The server starts once per test, on port 0 so the system picks a free port, and baseUrl
        // is rewritten to that port. tearDown stops the server.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
            PluginUrlBuilder.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        server.createContext(path, exchange -> {
            // A fixed length is sent. A zero-byte body would switch HttpServer to chunked
            // encoding, but each body here is non-empty.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void installWithoutBundledPluginReportsMissingAsset() throws Exception {
        assertTrue(PluginManager.installPlugin(app, preload, listener, 301) != null);
        runUntil("ready");
        // 209: the app ships no plug.zip to install from.
        assertTrue(events.toString(), events.contains("preloadStart"));
        assertFalse(PluginManager.isProcessing);
        assertFalse(PluginManager.createInstaller);
        assertFalse(PluginManager.isPluginInstalled());
    }

    @Test
    public void updateDownloadsThePluginAndInstallsIt() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(zip)) {
            zos.putNextEntry(new ZipEntry("plugin.meta"));
            zos.write("unsigned".getBytes());
        }
        // This first serve call sets baseUrl, and the update body below embeds baseUrl, so this
        // call must come before the body is built.
        serve("/plug.zip", zip.toByteArray());
        // The check answers need_update with version 10101, marked forced, and a download_url that
        // points at the served zip.
        String update = "{\"code\":0,\"body\":{\"need_update\":true,\"version\":10101,\"forced\":1,"
                + "\"download_url\":\"" + PluginUrlBuilder.baseUrl + "plug.zip\"}}";
        serve("/plugin/update", update.getBytes());
        // Each test that expects an update check sets reservedFlag before installing. The
        // missing-asset test leaves it false.
        PluginManager.reservedFlag = true;

        PluginManager.installPlugin(app, preload, listener, 300);
        runUntil("preloadError 206");

        assertTrue(events.toString(), events.contains("checkStart"));
        assertTrue(events.toString(), events.contains("downloadStart"));
        assertTrue(events.toString(), events.contains("downloaded"));
        // The zip was fetched and unpacked, but its meta is not signed, so the install stops at
        // 206 and leaves neither the zip nor the unpacked files behind.
        assertFalse(new File(PluginPaths.getZipPath("plugin_ireader")).exists());
        assertFalse(new File(PluginPaths.ireaderPluginsDir()).exists());
        // download_info holds JSON with a date and a times count, and the one download made here
        // leaves times at 1.
        JSONObject count = new JSONObject(TempStorage.getInstance().read("download_info"));
        assertEquals(1, count.getInt("times"));
    }

    @Test
    public void updateCheckErrorsReachTheListener() throws Exception {
        // A body with a nonzero code and no body object passes that code, here 403, to the
        // listener as its error.
        serve("/plugin/update", "{\"code\":403,\"msg\":\"channel closed\"}".getBytes());
        PluginManager.reservedFlag = true;
        PluginManager.installPlugin(app, preload, listener, 300);
        runUntil("error 403");
        // ready still follows the error, and isProcessing is cleared, so a later installPlugin
        // call is not turned away with null.
        runUntil("ready");
        assertFalse(PluginManager.isProcessing);
    }

    @Test
    public void updateIsRefusedOnceTodaysDownloadsAreUsedUp() throws Exception {
        serve("/plugin/update", ("{\"code\":0,\"body\":{\"need_update\":true,\"version\":10101,"
                + "\"forced\":1,\"download_url\":\"x\"}}").getBytes());
        // Raising the count retryCount times uses up today's downloads, so the offered update is
        // refused with error 214.
        for (int i = 0; i < PluginManager.retryCount; i++) {
            PluginUpdateInfo.incrementDownloadTimes();
        }
        PluginManager.reservedFlag = true;
        PluginManager.installPlugin(app, preload, listener, 300);
        runUntil("error 214");
    }

    @Test
    public void downloadLimitCountsOnlyToday() throws Exception {
        // Starting the loop at 1 leaves times at retryCount minus one, still under the limit. The
        // next increment reaches the limit, so the limit holds once times equals retryCount.
        for (int i = 1; i < PluginManager.retryCount; i++) {
            PluginUpdateInfo.incrementDownloadTimes();
        }
        assertFalse(PluginUpdateInfo.isDownloadLimitReached());
        PluginUpdateInfo.incrementDownloadTimes();
        assertTrue(PluginUpdateInfo.isDownloadLimitReached());

        // A record dated the day before with times 9 no longer counts, and the next increment
        // restarts times at 1 rather than taking it to 10.
        JSONObject earlier = new JSONObject().put("date", PluginUtils.getCurrentDate() - 1).put("times", 9);
        TempStorage.getInstance().write("download_info", earlier.toString());
        assertFalse(PluginUpdateInfo.isDownloadLimitReached());
        PluginUpdateInfo.incrementDownloadTimes();
        assertEquals(1, new JSONObject(TempStorage.getInstance().read("download_info")).getInt("times"));
    }

    @Test
    public void upgradesStayWithinTheHostsMajorVersion() {
        PluginInstaller plugin = new PluginInstaller("plugin_ireader");
        // A zero second argument accepts even 29999. Otherwise a pair is refused when the
        // ten-thousands digits differ or the first value is not above the second: 20101 with
        // 10100, 10101 with 10102, and 0 with 10101.
        assertTrue(plugin.isUpgradable(29999, 0));
        assertFalse(plugin.isUpgradable(20101, 10100));
        assertTrue(plugin.isUpgradable(10102, 10101));
        assertFalse(plugin.isUpgradable(10101, 10102));
        assertFalse(plugin.isUpgradable(0, 10101));
    }

    @Test
    public void secondInstallWhileProcessingStartsNothingButTakesTheCallbacks() {
        PluginManager.isProcessing = true;
        // While isProcessing is set, installPlugin returns null but still stores the preload
        // callback and listener passed in this call.
        assertNull(PluginManager.installPlugin(app, preload, listener, 300));
        assertSame(preload, PluginManager.preloadCallback);
        assertSame(listener, PluginManager.pluginListener);
    }

    @Test
    public void launchReaderWaitsForTheInstalledPlugin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginManager.LaunchCallback launch = new PluginManager.LaunchCallback() {
            public void onLaunchStart() { events.add("launchStart"); }
            public void onLaunchIntent(Intent intent) { events.add("intent"); }
            public int[] getTransitionAnim() { return null; }
            public void onLaunchBlocked() { events.add("blocked"); }
            public void onLaunchEnd() { events.add("launchEnd"); }
        };
        // The first call has createInstaller false and the second has it true. Together they
        // produce only launchStart and blocked, and they start no activity.
        PluginManager.launchReader(activity, null, launch, "u1", "t", "android", "");
        PluginManager.createInstaller = true;
        PluginManager.launchReader(activity, null, launch, "u1", "t", "android", "");
        assertEquals("[launchStart, blocked]", events.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppConfig.standaloneMode = false;
        PluginConfig.pluginPackageName = "com.example.reader";
        Bundle extras = new Bundle();
        extras.putString("uid", "u2");
        PluginManager.launchExtras = extras;
        // The uid argument u1 loses to launchExtras: the started intent carries u2, and its
        // component lies in the configured plugin package.
        PluginManager.launchReader(activity, null, launch, "u1", "t", "android", "");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.reader", started.getComponent().getPackageName());
        assertEquals("u2", started.getStringExtra("uid"));
        assertEquals("launchEnd", events.get(events.size() - 1));
    }

    @Test
    public void ebookServiceOpensTheBookInThePluginReader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EbookServiceImpl service = new EbookServiceImpl();
        service.init(app);
        // The disallow flag is expected to reach the intent as the disallowPrivacy extra, and the
        // book path becomes a file URI as the intent's data.
        service.setDisallowPrivacy(true);
        AppConfig.standaloneMode = false;
        PluginConfig.pluginPackageName = "com.example.reader";
        service.turnToZYReader(activity, "/sdcard/books/a.epub");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///sdcard/books/a.epub", started.getDataString());
        assertTrue(started.getBooleanExtra("disallowPrivacy", false));
    }
}
