/*
 * Wraps the default SharedPreferences with get and set overloads chosen by the value's type. Each
 * get returns defValue when the key is missing, and each set commits in memory at once and saves
 * to disk in the background through apply.
 */
package com.kq.app.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings and small saved values, in the default SharedPreferences.
 */
public class DPreference {
    private final SharedPreferences preferences;

    public DPreference(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        // SharedPreferences throws ClassCastException when a key holds another type, so each key
        // must keep one type across get and set.
        return preferences.getInt(key, defValue);
    }

    public void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
