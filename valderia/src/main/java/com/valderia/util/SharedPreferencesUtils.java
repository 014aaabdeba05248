/*
 * Reads and writes string values in one private preferences file, and a missing key reads as the
 * empty string.
 */
package com.valderia.util;

import android.content.Context;

/**
 * Strings kept in the app's "config" preferences.
 */
public class SharedPreferencesUtils {
    private static final String NAME = "config";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a following getString in the same process
        // already sees the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
