package com.valderia.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valderia.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Listening heartbeats kept offline are sent once each at the next start, then the table is emptied. */
@RunWith(RobolectricTestRunner.class)
public class XimaNativeBeanTest {

    @Test
    public void storedHeartbeatsAreSentAtStartAndCleared() throws Exception {
        XimaNativeBean table = new XimaNativeBean();
        table.cleanDB();
        for (int i = 1; i <= 3; i++) {
            XimaNativeBean beat = new XimaNativeBean();
            beat.setEt("heartbeat");
            beat.setSq(String.valueOf(i));
            beat.insert(false);
        }
        assertEquals(3, table.getAllList().size());

        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 500 && !table.getAllList().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, table.getAllList().size());
    }

    @Test
    public void aHeartbeatWhoseSequenceIsKeptAlreadyIsNotKeptAgain() {
        XimaNativeBean table = new XimaNativeBean();
        table.cleanDB();
        XimaNativeBean beat = new XimaNativeBean();
        beat.setEt("heartbeat");
        beat.setSq("1");
        assertTrue(beat.insert(false));
        assertFalse(beat.insert(false));
        assertEquals(1, table.getAllList().size());
    }
}
