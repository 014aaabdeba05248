/*
 * An intent counts as a plugin intent only when its data URI scheme is exactly "zyreaderplugin"; a
 * null intent, data or scheme gives false.
 */
package app.plugin3;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class PluginIntentUtil {
    public static String hostAppPackage = "com.example.ireader";

    public static boolean isPluginIntent(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        String scheme = data != null ? data.getScheme() : null;
        return TextUtils.equals(scheme, "zyreaderplugin");
    }
}
