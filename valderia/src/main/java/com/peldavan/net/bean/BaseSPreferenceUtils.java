/*
 * Wraps one SharedPreferences file, opened in private mode, with typed get and put calls that all
 * share the handle made in the constructor. Every put opens a fresh editor and commits at once,
 * returning whether the write succeeded. Every get returns the given default when the key is
 * absent.
 */
package com.peldavan.net.bean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 获取SharedPreferences
 */
public class BaseSPreferenceUtils {

    private SharedPreferences pre;

    public BaseSPreferenceUtils(Context context, String name) {
        pre = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean putString(String key, String value) {
        // commit() blocks the calling thread until the write finishes and returns false if it
        // failed.
        return pre.edit().putString(key, value).commit();
    }

    public String getString(String key, String value) {
        return pre.getString(key, value);
    }

    /**
     * The Float default is unboxed, so passing null throws NullPointerException; putFloat has the
     * same rule for its value.
     */
    public Float getFloat(String key, Float value) {
        return pre.getFloat(key, value);
    }

    public boolean putBoolean(String key, boolean value) {
        return pre.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean value) {
        return pre.getBoolean(key, value);
    }

    public int getInteger(String key, int value) {
        return pre.getInt(key, value);
    }

    public boolean putInteger(String key, int value) {
        return pre.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long value) {
        return pre.getLong(key, value);
    }

    public boolean putLong(String key, long value) {
        return pre.edit().putLong(key, value).commit();
    }

    public boolean putFloat(String key, Float value) {
        return pre.edit().putFloat(key, value).commit();
    }

    public boolean remove(String key) {
        return pre.edit().remove(key).commit();
    }
}
