/*
 * For each connectivity broadcast, reads whether the active network is connected and stores that
 * in the shared BaseApplication.netCanUse flag. A toast is shown only when the flag goes from
 * usable to not usable.
 */
package com.valderia.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.base.BaseApplication;

/**
 * Each screen's listener for connectivity changes: keeps BaseApplication.netCanUse in step and
 * tells the user when the connection is gone.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // Testing the old value first means repeated broadcasts while offline don't repeat the
        // toast.
        if (BaseApplication.netCanUse && !connected) {
            Toast.makeText(context, R.string.net_error_no_network, Toast.LENGTH_SHORT).show();
        }
        BaseApplication.netCanUse = connected;
    }
}
