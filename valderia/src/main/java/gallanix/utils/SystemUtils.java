/*
 * Answers device questions: whether a network is connected and of which kind, screen height,
 * model, carrier names and app version, plus a short hash helper. The network checks take a
 * context and share activeNetwork. The carrier and version methods use ConfigBean's context
 * instead and return "" when that context is null.
 */
package gallanix.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import config.bean.ConfigBean;

/**
 * Network state and device facts; the methods without a context use ConfigBean's.
 */
public class SystemUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both give null, which each of the
        // three checks treats as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when any network is connected. */
    public static boolean checkAllNet(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean checkWiFi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only the active network is looked at, so when both WiFi and mobile are up, only the
        // check matching the active type returns true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean checkMobileNet(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static int getDeviceHeight() {
        // Taken from the system resources rather than an app context, so it is in pixels and needs
        // no context.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    private static TelephonyManager telephony() {
        Context context = ConfigBean.getInstance().getContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** Name of the network operator the device is registered with; "" when unknown. */
    public static String getOperatorName() {
        TelephonyManager tm = telephony();
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** Name of the SIM's provider; "" when unknown. */
    public static String getProvidersName() {
        TelephonyManager tm = telephony();
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    /** The first six hex digits of the MD5 of s. */
    public static String get6MD5WithString(String s) {
        // Example: MD5 of "abc" is 900150983cd24fb0d6963f7d28e17f72, so the result is "900150".
        return Md5Util.getMD5Str(s).substring(0, 6);
    }

    public static String getVersionName() {
        Context context = ConfigBean.getInstance().getContext();
        if (context == null) {
            return "";
        }
        try {
            // The NameNotFoundException branch returns the same "" as a missing context.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
