/*
 * Tests the certificate downloader against a local HttpServer that each test starts in serve() and
 * shuts down in stop(). The server answers /cert/7.pdf with the PDF bytes and every other path
 * with a 404, and serve(path, body) adds further fixed answers. A test calls
 * FileDownloadManager.downloadFile with a Told callback, then waitFor sleeps and idles
 * Robolectric's main looper until the callback records an event. The assertions then read the file
 * saved under MyStorageManager.currentPath plus FILE_PATH, named after the URL's hashCode with a
 * .pdf extension.
 */
package com.valderia.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valderia.util.MyStorageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A certificate file is downloaded from the server once into the app's folder, by its manager. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadManagerTest {
    /**
     * The body served for /cert/7.pdf, and also the exact bytes that each saved file must equal.
     */
    private static final byte[] PDF = "%PDF-1.4 certificate".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws IOException {
        // Port 0 lets the system pick a free loopback port, and backlog 0 takes the default. The
        // chosen port is read back into base once the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Only this exact path counts as known. Any other path, such as /cert/8.pdf, gets
                // a 404 with a small "{}" body, which the first test expects to surface as "failed
                // 404".
                boolean known = exchange.getRequestURI().getPath().equals("/cert/7.pdf");
                byte[] body = known ? PDF : "{}".getBytes(StandardCharsets.UTF_8);
                // Passing the exact body length makes the response carry a fixed Content-Length
                // rather than chunked encoding.
                exchange.sendResponseHeaders(known ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        // The shared prefix for every URL the tests build. The saved names hash the full URL, so
        // they depend on this port.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Records callbacks in order as short strings, so a test compares the whole sequence at once,
     * for example "[saved]". onSuccess calls the superclass first so its own handling still runs.
     */
    private static class Told extends FileDownloadManager.Dcallback {
        final List<String> events = new ArrayList<>();

        @Override public void fileExit() { events.add("exists"); }
        @Override public void onFailure(Throwable error, int errorCode, String strMsg) { events.add("failed " + errorCode); }
        @Override public void onSuccess(File entity) { super.onSuccess(entity); events.add("saved"); }
    }

    /**
     * HttpServer picks the context with the longest matching prefix, so a path added here, such as
     * /cert/9.pdf, answers ahead of the catch-all "/" handler.
     */
    private void serve(String path, final byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * Runs at most 500 rounds of 10 ms, about five seconds, and stops as soon as any event is
     * recorded. It returns quietly on timeout and leaves the next assertion to fail.
     */
    private static void waitFor(Told told) throws InterruptedException {
        for (int i = 0; i < 500 && told.events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void certificateIsSavedOnceUnderItsNameAndAMissingOneFails() throws Exception {
        String url = base + "/cert/7.pdf";
        Told first = new Told();
        FileDownloadManager.downloadFile(url, first);
        waitFor(first);
        assertEquals("[saved]", first.events.toString());
        // The file name is url.hashCode(), which can be negative, followed by .pdf.
        File saved = new File(MyStorageManager.currentPath + FileDownloadManager.FILE_PATH, url.hashCode() + ".pdf");
        assertArrayEquals(PDF, Files.readAllBytes(saved.toPath()));
        // After a success, no .tmp file with the same hash may remain beside the saved one.
        assertTrue(!new File(saved.getParent(), url.hashCode() + ".tmp").exists());

        Told again = new Told();
        // There is no waitFor here, so the call for an already saved file must report "exists"
        // before it returns.
        FileDownloadManager.downloadFile(url, again);
        assertEquals("[exists]", again.events.toString());

        Told missing = new Told();
        FileDownloadManager.downloadFile(base + "/cert/8.pdf", missing);
        waitFor(missing);
        assertEquals("[failed 404]", missing.events.toString());
    }

    @Test
    public void twoCertificatesAskedForAtOnceAreEachSavedUnderTheirOwnName() throws Exception {
        byte[] other = "%PDF-1.4 second certificate".getBytes(StandardCharsets.UTF_8);
        serve("/cert/9.pdf", other);
        String first = base + "/cert/7.pdf", second = base + "/cert/9.pdf";
        Told firstTold = new Told(), secondTold = new Told();
        FileDownloadManager.downloadFile(first, firstTold);
        // Both downloads start before either is waited on, so they overlap. Each must still end up
        // in its own hash-named file with its own bytes.
        FileDownloadManager.downloadFile(second, secondTold);
        waitFor(firstTold);
        waitFor(secondTold);
        File folder = new File(MyStorageManager.currentPath + FileDownloadManager.FILE_PATH);
        assertArrayEquals(PDF, Files.readAllBytes(new File(folder, first.hashCode() + ".pdf").toPath()));
        assertArrayEquals(other, Files.readAllBytes(new File(folder, second.hashCode() + ".pdf").toPath()));
    }

    @Test
    public void aCertificateAddressWithoutAnExtensionIsSavedAsAPdf() throws Exception {
        // The last path segment has no extension, so the saved name must still be the URL's hash
        // plus .pdf.
        serve("/certificate/7", PDF);
        String url = base + "/certificate/7"; // the host, 127.0.0.1, has dots
        Told told = new Told();
        FileDownloadManager.downloadFile(url, told);
        waitFor(told);
        File saved = new File(MyStorageManager.currentPath + FileDownloadManager.FILE_PATH, url.hashCode() + ".pdf");
        assertArrayEquals(PDF, Files.readAllBytes(saved.toPath()));
    }
}
