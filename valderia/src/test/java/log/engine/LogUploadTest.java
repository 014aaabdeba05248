package log.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valderia.util.LogBeanUtil;

import elearning.server.StandInServer;
import gallanix.utils.FileMgr;
import gallanix.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** The log upload as the app starts it: events written to the log file, zipped and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
    /**
     * Shared by all tests; because the no-server test replaces it, stopServer stops whichever
     * server is current.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        // Set in BeforeClass, before any test's Application starts and reads the server address.
        System.setProperty("valderia.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void clickLogsGoToTheServerOnceTheyFillAKilobyteAndTheirFolderIsEmptied() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The start: the timer that the app's config starts moves the launch log into the upload folder.
        shadowOf(Looper.getMainLooper()).idle();
        // Five click logs, added on top of the launch log, are meant to pass the one-kilobyte mark
        // the test name refers to.
        for (int i = 0; i < 5; i++) {
            LogBeanUtil.getInstance().addClickLog("HOMEPAGE", String.valueOf(i), "GLOBALNAV", null, null, true);
        }
        // Each of up to 100 rounds advances 100 ms of main-looper time and sleeps 50 ms of real
        // time for the background upload, and the loop stops as soon as uploaded holds.
        for (int i = 0; i < 100 && !uploaded(app); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(uploaded(app));
        // The upload folder path is kept in preferences under logDirPath and must lie inside the
        // app's external files directory.
        String folder = PreferenceUtils.getPrefString(app, "logDirPath", "");
        assertTrue(folder, folder.startsWith(app.getExternalFilesDir(null).getPath()));
    }

    @Test
    public void logsThatFindNoServerStayAndGoWithTheNextUpload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the port so the server can come back at the address the app already holds.
        int port = server.port();
        server.stop();
        for (int i = 0; i < 5; i++) {
            LogBeanUtil.getInstance().addClickLog("HOMEPAGE", String.valueOf(i), "GLOBALNAV", null, null, true);
        }
        // Waits, in up to 100 rounds of 50 ms, for LogBean.SAVE to turn false before it looks at
        // the folder.
        for (int i = 0; i < 100 && LogBean.SAVE; i++) {
            Thread.sleep(50);
        }
        String folder = PreferenceUtils.getPrefString(app, "logDirPath", "");
        // With the server down, the log files must stay in the folder.
        assertFalse(FileMgr.logFileNameList(folder).isEmpty());

        server = StandInServer.start(port);
        // One more click log starts the next attempt, which must also send the files left over
        // from before.
        LogBeanUtil.getInstance().addClickLog("HOMEPAGE", "5", "GLOBALNAV", null, null, true);
        for (int i = 0; i < 100 && !uploaded(app); i++) {
            Thread.sleep(50);
        }
        assertTrue(uploaded(app));
    }

    @Test
    public void logsWrittenAfterAStartWithNothingToSendGoWithTheTimer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The timer's first check at the start finds less than a kilobyte to send.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20; i++) {
            // The lines are written straight to the log file with Log2File instead of through
            // LogBeanUtil, so the upload has to come from the timer.
            Log2File.log2File("{\"eventType\":\"CLICK\",\"pageID\":\"HOMEPAGE\",\"elementID\":\"" + i + "\"}");
        }
        for (int i = 0; i < 100 && !uploaded(app); i++) {
            // Each round advances one second of main-looper time so the timer can fire, then
            // sleeps 50 ms of real time for the upload thread.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            Thread.sleep(50);
        }
        assertTrue(uploaded(app));
    }

    /** An upload time is kept and the upload folder is empty. */
    private static boolean uploaded(Context app) {
        // An unset preference gives the empty default, and an empty path counts as not uploaded.
        String folder = PreferenceUtils.getPrefString(app, "logDirPath", "");
        return PreferenceUtils.getPrefLong(app, "sp_last_upload_log_time", 0) > 0
                && !folder.isEmpty() && FileMgr.logFileNameList(folder).isEmpty();
    }
}
