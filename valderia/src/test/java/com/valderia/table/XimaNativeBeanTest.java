/*
 * Checks how offline listening heartbeats stored in XimaNativeBean rows are flushed when
 * SplashActivity starts against a local StandInServer. Each test first empties the table, then
 * inserts rows with event "heartbeat" and sequences "1" upward. The tests then poll while idling
 * the main looper until the rows are sent and deleted. They also check that a row added during
 * sending survives, and that inserting the same sequence twice keeps one row.
 */
package com.valderia.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valderia.ui.SplashActivity;

import elearning.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Listening heartbeats kept offline are sent once each at the next start, then their rows are deleted. */
@RunWith(RobolectricTestRunner.class)
public class XimaNativeBeanTest {
    /**
     * Shared by all tests and started once, before the app reads its server address.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("valderia.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void storedHeartbeatsAreSentAtStartAndCleared() throws Exception {
        XimaNativeBean table = new XimaNativeBean();
        // Empties the table so rows from another test cannot change the counts.
        table.cleanDB();
        for (int i = 1; i <= 3; i++) {
            XimaNativeBean beat = new XimaNativeBean();
            beat.setEt("heartbeat");
            beat.setSq(String.valueOf(i));
            beat.insert(false);
        }
        assertEquals(3, table.getAllList().size());

        // Starting the splash screen begins sending the stored rows.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits at most 500 rounds of 10 ms, about 5 s, idling the looper so send callbacks run.
        for (int i = 0; i < 500 && !table.getAllList().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, table.getAllList().size());
    }

    @Test
    public void aHeartbeatKeptWhileTheStoredOnesAreSentStaysForTheNextStart() throws Exception {
        XimaNativeBean table = new XimaNativeBean();
        table.cleanDB();
        for (int i = 1; i <= 3; i++) {
            XimaNativeBean beat = new XimaNativeBean();
            beat.setEt("heartbeat");
            beat.setSq(String.valueOf(i));
            beat.insert(false);
        }

        // The send starts here, so the row inserted next arrives while the first three are in
        // flight.
        Robolectric.buildActivity(SplashActivity.class).setup(); // the three are being sent
        XimaNativeBean late = new XimaNativeBean();
        late.setEt("heartbeat");
        late.setSq("4");
        late.insert(false); // one that found no network meanwhile
        // Stops once at most one row is left, rather than waiting for an empty table.
        for (int i = 0; i < 500 && table.getAllList().size() > 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<XimaNativeBean> left = table.getAllList();
        assertEquals(1, left.size());
        // The survivor is the late one, so only the rows being sent were deleted.
        assertEquals("4", left.get(0).getSq());
    }

    @Test
    public void aHeartbeatWhoseSequenceIsKeptAlreadyIsNotKeptAgain() {
        XimaNativeBean table = new XimaNativeBean();
        table.cleanDB();
        XimaNativeBean beat = new XimaNativeBean();
        beat.setEt("heartbeat");
        beat.setSq("1");
        assertTrue(beat.insert(false));
        // The second insert of the same sequence is refused, and the table keeps one row.
        assertFalse(beat.insert(false));
        assertEquals(1, table.getAllList().size());
    }
}
