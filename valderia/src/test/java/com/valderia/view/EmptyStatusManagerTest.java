/*
 * Opens the exercise screen with no active network and checks its empty view: the bad-connection
 * hint and a reload button. A reload tapped while offline must raise the network-error toast and
 * change nothing else. Once a connected Wi-Fi network is set, the same tap must switch the text to
 * loading and hide the button. `network` is the only switch the test flips between the two taps.
 */
package com.valderia.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.ProblemDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The exercise screen offline: its empty view says so, and reload waits for a connection. */
@RunWith(RobolectricTestRunner.class)
public class EmptyStatusManagerTest {

    /**
     * Replaces the connectivity manager's active network info. Passing null leaves no active
     * network at all, which is how the offline case is made.
     */
    private static void network(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi info, with the available flag set to true.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void offlineScreenOffersAReloadThatWaitsForTheNetwork() {
        network(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemDetailActivity.class)
                .putExtra("course_id", "c1").putExtra("sequence_id", "s1").putExtra("sequence_name", "Unit 1");
        // Built while offline, so the screen's first load already meets the missing network.
        ProblemDetailActivity screen = Robolectric.buildActivity(ProblemDetailActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_layout).getVisibility());
        TextView hint = screen.findViewById(R.id.text_empty_hint);
        assertEquals(screen.getString(R.string.empty_intenet_is_bad), hint.getText().toString());
        TextView reload = screen.findViewById(R.id.bt_empty);
        assertEquals(screen.getString(R.string.empty_load_again), reload.getText().toString());

        reload.performClick();
        // The toast uses a custom view, so its message is read from that view's text field rather
        // than from the toast text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_message);
        assertEquals(screen.getString(R.string.net_error), toast.getText().toString());

        network(true);
        reload.performClick();
        TextView text = screen.findViewById(R.id.text_empty);
        // Once online, the same button starts a load: the text turns to loading and the button is
        // hidden.
        assertEquals(screen.getString(R.string.empty_data_loading), text.getText().toString());
        assertEquals(View.GONE, reload.getVisibility());
    }
}
