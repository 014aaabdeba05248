/*
 * Turns each system connectivity-change broadcast into a NetStatusChangedEvent on the default
 * greenrobot EventBus. The event carries whether wifi and mobile data are connected and the active
 * network's type name. Broadcasts with any other action are ignored.
 */
package com.valderia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valderia.eventbus.NetStatusChangedEvent;

import de.greenrobot.event.EventBus;

public class BootImageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
			// The type-specific lookups and the active network are all read from the manager when
			// the broadcast arrives, so the event reflects the state at that moment rather than
			// the broadcast's extras.
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// Stays empty when there is no active network, so subscribers get an empty name rather
			// than null.
			String wanTypeName = "";
			if(activeNetworkInfo!=null){
				wanTypeName = activeNetworkInfo.getTypeName();
			}
			// devices without a mobile or wifi radio report null for that type
			NetStatusChangedEvent event = new NetStatusChangedEvent(wifi != null && wifi.isConnected(),
					mobile != null && mobile.isConnected(), wanTypeName);
			EventBus.getDefault().post(event);
		}
	}
}
