/*
 * Runs XiMaDownLoadUtil.downloadTracks against a local HttpServer whose base URL is set in the
 * ximalaya.server system property for the test's duration. The server answers any path outside
 * /audio/ with a JSON list of three tracks: two in album 71 and one in album 72. Their play URLs
 * point back at it as /audio/<size>.mp3, and the server answers each such path with that many zero
 * bytes. The test sleeps and idles the main looper until the progress callback has reported and
 * the summed album size reaches 600. It then checks the two albums and their sizes.
 */
package com.valderia.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.valderia.bean.DownLoadAlbum;
import com.valderia.util.XiMaDownLoadUtil;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Audio tracks downloaded from the content server are listed by album, with their sizes summed. */
@RunWith(RobolectricTestRunner.class)
public class TrackDownloadTest {

    /**
     * Builds one track's JSON. The play URL carries the byte count the server will send, so
     * track(9101, 71, base, 300) points at base/audio/300.mp3.
     */
    private static String track(long id, long album, String base, int size) {
        return "{\"id\":" + id + ",\"track_title\":\"T" + id + "\",\"play_url_32\":\"" + base + "/audio/" + size
                + ".mp3\",\"album\":{\"album_id\":" + album + ",\"album_title\":\"A" + album + "\"}}";
    }

    @Test
    public void downloadedTracksAreGroupedByAlbum() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The port is known once create has bound the socket, before start, so base can be
        // captured by the handler below.
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // For /audio/300.mp3, substring(7, indexOf('.')) gives "300", so 300 zero bytes
                // are sent. The path holds no host, so its first dot is the one before mp3.
                byte[] body = path.startsWith("/audio/")
                        ? new byte[Integer.parseInt(path.substring(7, path.indexOf('.')))]
                        : ("{\"tracks\":[" + track(9101, 71, base, 300) + "," + track(9102, 72, base, 200) + ","
                        + track(9103, 71, base, 100) + "]}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        // Set before downloadTracks runs and cleared in finally, so the property does not reach
        // later tests.
        System.setProperty("ximalaya.server", base + "/ximalaya/");
        try {
            // A one-element array lets the anonymous callback store the outcome. null means
            // nothing has been reported yet.
            final String[] told = {null};
            XiMaDownLoadUtil.getInstance().downloadTracks(Arrays.asList(9101L, 9102L, 9103L), new IDoSomethingProgress<AddDownloadException>() {
                @Override public void begin() { }
                @Override public void success() { told[0] = "added"; }
                @Override public void fail(AddDownloadException e) { told[0] = e.getMessage(); }
            });
            List<DownLoadAlbum> albums = null;
            // Runs at most 500 rounds of 10 ms. albums is re-read every round, so the last list
            // read is what gets asserted even on timeout.
            for (int i = 0; i < 500; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                albums = XiMaDownLoadUtil.getInstance().getAlbums();
                if (told[0] != null && XiMaDownLoadUtil.getInstance().getAlbumSize() == 600) { // "added" is posted after the downloads start
                    break;
                }
            }
            assertEquals("added", told[0]);
            // Album 71 holds tracks of 300 and 100 bytes, giving 400, and album 72 holds 200.
            // Together that is 400 + 200 = 600, the total polled for above. Album 71 is expected
            // to be listed first.
            assertEquals(2, albums.size());
            assertEquals(400, albums.get(0).getDownloadTrackSize());
            assertEquals(200, albums.get(1).getDownloadTrackSize());
        } finally {
            System.clearProperty("ximalaya.server");
            server.stop(0);
        }
    }
}
