/*
 * Drives the app's receivers through Robolectric. Each test sends an intent through the
 * application, then idles the main looper so the queued delivery runs before the assertions.
 * Results are read from static state (XiMaUtile, BaseApplication.netCanUse, MyStorageManager),
 * from the default EventBus and from the latest toast. That state is static and survives between
 * tests, so each test sets the values it relies on before sending.
 */
package com.valderia.reciever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.valderia.R;
import com.valderia.base.BaseApplication;
import com.valderia.eventbus.NetStatusChangedEvent;
import com.valderia.ui.MySettingActivity;
import com.valderia.util.MyStorageManager;
import com.valderia.util.PreferenceUtils;
import com.valderia.util.XiMaUtile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The receivers: the player notification's buttons, connectivity (manifest and screens), storage being removed. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationCloseStopsPlaybackAndLeavesTheApp() {
        // Starts the settings screen first so the close action has a live activity to finish.
        MySettingActivity screen = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        XiMaUtile.getInstance().setCanPlay(true);
        // setClass makes the intent explicit, so it reaches XiMaPlayerReceiver directly by class,
        // not through a filter match.
        app.sendBroadcast(new Intent("com.valderia.action_close").setClass(app, XiMaPlayerReceiver.class));
        // sendBroadcast only queues the delivery, and idling the main looper runs the receiver
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(XiMaUtile.getInstance().isCanPlay());
        assertTrue(screen.isFinishing());
    }

    /**
     * Public with a public onEvent, because the default EventBus finds handlers by that method
     * name.
     */
    public static class NetListener {
        final List<NetStatusChangedEvent> events = new ArrayList<>();

        public void onEvent(NetStatusChangedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void connectivityChangeIsPostedToTheScreens() {
        NetListener listener = new NetListener();
        EventBus.getDefault().register(listener);
        try {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregistering in finally keeps this listener off the shared default bus for later
            // tests even if delivery throws.
            EventBus.getDefault().unregister(listener);
        }
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        assertEquals(1, listener.events.size());
        // The expected values come from the shadow's default active network, so the event must
        // copy its type name and set the mobile flag only for TYPE_MOBILE.
        assertEquals(manager.getActiveNetworkInfo().getTypeName(), listener.events.get(0).getTypeName());
        assertEquals(manager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE, listener.events.get(0).isMobile());
    }

    @Test
    public void screenTellsWhenTheConnectionIsLost() {
        Robolectric.buildActivity(MySettingActivity.class).setup();
        // Starts true so the change to false made by the screen's handling can be seen.
        BaseApplication.netCanUse = true;
        // A null active network stands for no connection at all.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(BaseApplication.netCanUse);
        assertEquals(app.getString(R.string.net_error_no_network), ShadowToast.getTextOfLatestToast());
        // Put back because netCanUse is static and later tests read it.
        BaseApplication.netCanUse = true;
    }

    // Robolectric keeps no <data> of a manifest filter, so the volume's file: address is left off.
    @Test
    public void removedCardMovesDownloadsToTheFirstVolumeAndAMountedOneComesBack() {
        PreferenceUtils settings = new PreferenceUtils(app, "settings");
        // Both the saved location and the static current path point at the removed volume.
        settings.putPreference("current_location", "/mnt/gone");
        MyStorageManager.currentPath = "/mnt/gone";
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT));
        shadowOf(Looper.getMainLooper()).idle();

        // After the eject, both are expected to switch to the first entry of paths.
        String first = MyStorageManager.paths.get(0);
        assertEquals(first, MyStorageManager.currentPath);
        assertEquals(first, settings.getPreference("current_location", ""));

        // With currentPath moved away, the mount event must bring it back to first, the value the
        // eject left in the settings.
        MyStorageManager.currentPath = "/elsewhere";
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, MyStorageManager.currentPath);
    }
}
