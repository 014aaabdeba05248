package com.valderia.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valderia.table.DownloadBean;
import com.valderia.table.TableDownloadBean;
import com.valderia.util.DownloadStatus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A course video whose address the server does not give, or whose address is not found: its
 * download is tried again ten times, then its row in the download table is left paused.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {

    private static com.sun.net.httpserver.HttpServer server;

    /** A server that gives the address of one video only, and finds nothing at that address. */
    @BeforeClass
    public static void server() throws Exception {
        server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().startsWith("/api/v2/video/gone-video/")
                    ? ("{\"sources\": [\"http://127.0.0.1:" + server.getAddress().getPort() + "/static/gone-video.mp4\"]}").getBytes() : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("valderia.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void videoWithoutAnAddressEndsPausedAfterItsRetries() throws Exception {
        TableDownloadBean row = downloadUntilPaused("no-such-video", "course-1");
        assertEquals(DownloadStatus.PAUSE.getValue(), row.downloadStatus);
        assertEquals("course-1", row.courseId);
        assertFalse(VideoDownloadManager.getInstance().isInTask("no-such-video"));
    }

    @Test
    public void videoWhoseAddressIsNotFoundEndsPausedAfterItsRetries() throws Exception {
        TableDownloadBean row = downloadUntilPaused("gone-video", "course-2");
        assertEquals(DownloadStatus.PAUSE.getValue(), row.downloadStatus);
        assertFalse(VideoDownloadManager.getInstance().isInTask("gone-video"));
    }

    /** Starts the video's download as its chapter does and waits until its row is paused; returns the row. */
    private static TableDownloadBean downloadUntilPaused(String ccId, String courseId) throws Exception {
        TableDownloadBean video = new TableDownloadBean();
        video.ccId = ccId;
        video.courseId = courseId;
        video.uniqueId = courseId + "#" + ccId;
        DownloadBean chapter = new DownloadBean();
        chapter.addItem(video);
        chapter.addDownload();

        TableDownloadBean row = null;
        for (int i = 0; i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            row = new TableDownloadBean().querySingle(null, "unique_id = ?", new String[]{video.uniqueId}, null, null, null);
            if (row.downloadStatus == DownloadStatus.PAUSE.getValue()) {
                break;
            }
        }
        return row;
    }
}
