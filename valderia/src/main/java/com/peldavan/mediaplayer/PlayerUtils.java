package com.peldavan.mediaplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.peldavan.mediaplayer.utils.RunningWithNet;

import netutils.http.HttpHeader;

/**
 * The player's small helpers: sizes, addresses, the network check before a request, the request
 * header and the error text.
 */
public class PlayerUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * True for an http or https address; a video id or a local path is not one.
     */
    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static boolean isNetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Runs the work when the device is online; otherwise tells the user there is no network.
     */
    public static void isNetForRunning(Context context, RunningWithNet running) {
        if (isNetConnected(context)) {
            running.netOK();
        } else {
            Toast.makeText(context, context.getString(R.string.net_error_no_network), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The header of the player's requests: the app's version name.
     */
    public static HttpHeader getDefaultHttpHeader(Context context) {
        HttpHeader httpHeader = new HttpHeader();
        httpHeader.addHeader("version_name", context.getString(R.string.clientVersion));
        return httpHeader;
    }

    /**
     * The text shown for a playback error: the no-network text when offline, else the given hint.
     */
    public static String getErrorToast(Context context, String hint) {
        if (!isNetConnected(context)) {
            return context.getString(R.string.net_error_no_network);
        }
        return hint;
    }
}
