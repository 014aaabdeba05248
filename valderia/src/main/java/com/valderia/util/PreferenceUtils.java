/*
 * Wraps one private SharedPreferences file, chosen by name in the constructor, with typed get and
 * put pairs for strings, booleans, ints and longs, plus key removal. Each write opens its own
 * editor and calls commit(), which blocks until the value is written and returns whether it
 * succeeded. Each read returns the caller's default when the key is absent.
 */
package com.valderia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private SharedPreferences pre;

    public PreferenceUtils(Context context, String name) {
        pre = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    public boolean putPreference(String key, String value) {
        return pre.edit().putString(key, value).commit();
    }

    public String getPreference(String key, String def) {
        return pre.getString(key, def);
    }

    public boolean putBoolean(String key, boolean value) {
        return pre.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean b) {
        return pre.getBoolean(key, b);
    }

    public int getInteger(String key, int i) {
        return pre.getInt(key, i);
    }

    public boolean putInteger(String key, int value) {
        return pre.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long def) {
        return pre.getLong(key, def);
    }

    public boolean putLong(String key, long value) {
        return pre.edit().putLong(key, value).commit();
    }


    /**
     * Returns the commit() result, like the put methods.
     */
    public boolean remove(String key) {
        return pre.edit().remove(key).commit();
    }


}
