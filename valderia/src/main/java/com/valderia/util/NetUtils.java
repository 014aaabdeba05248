package com.valderia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valderia.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The network facts the logs record, and the message shown for a failed request's code.
 */
public class NetUtils {

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** "1" with a connected network, else "0". */
    public static String getHasNetwork(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() ? "1" : "0";
    }

    /** "WIFI", "MOBILE", another type's name, or "NONE". */
    public static String checkNet(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            default:
                return info.getTypeName();
        }
    }

    /** The first IPv4 address of this device that is not a loopback one; "" when there is none. */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /** The message for a request's error code: no network, a timeout, a server error or a failure. */
    public static String getErrorToast(Context context, String code) {
        if ("0".equals(getHasNetwork(context))) {
            return context.getString(R.string.net_error_no_network);
        }
        if ("408".equals(code) || "504".equals(code)) {
            return context.getString(R.string.net_error_timeout);
        }
        if (code != null && code.startsWith("5")) {
            return context.getString(R.string.net_error_server);
        }
        return context.getString(R.string.net_error_request);
    }
}
