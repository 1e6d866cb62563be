/*
 * Persists strings, longs, ints and booleans in one app-private SharedPreferences file through a
 * singleton. getInstance fetches the application context from KBaseAgent and passes it to init on
 * each call. init opens the file and a shared static editor once, and leaves both null while no
 * context exists. In that state every save is a silent no-op and every get returns null or the
 * given default. Saves apply asynchronously through the shared editor, while reads go straight to
 * the preferences and fall back to the default on an empty key, a missing key or a type mismatch.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Cache {

    private static Cache cache;

    private static SharedPreferences preferences;

    private static SharedPreferences.Editor editor;
    private Cache() {

    }

    /**
     * Uses a new editor to remove every key in this file, not only those written through save.
     */
    public void clear() {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.clear();
                editor.apply();
            }
        }
    }

    public static Cache getInstance() {
        if (cache == null) {
            synchronized (Cache.class) {
                if (cache == null)
                    cache = new Cache();
            }
        }
        // init runs on every call, so the file opens on the first call that finds a context.
        init(KBaseAgent.Companion.getContext().getApplicationContext());
        return cache;
    }

    private static void init(Context context) {
        if (context == null) {
            return;
        }
        if (preferences == null) {
            preferences = context.getSharedPreferences("ZyFishCache", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = preferences.edit();
            editor.apply();
        }

    }

    /**
     * A null value removes the key, as SharedPreferences.Editor.putString does for null, and an
     * empty key is ignored.
     */
    public void save(String key, String value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Returns null for an empty key, an absent entry, or an entry stored as a non-string, where
     * getString throws and the catch applies.
     */
    public String get(String key) {

        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            if (preferences != null) {
                return preferences.getString(key, null);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    public void saveLong(String key, long value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public long getLong(String key, long defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            if (preferences != null) {
                return preferences.getLong(key, defaultValue);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return defaultValue;
    }

    public void save(String key, boolean value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * For example, after saveLong("k", 1L), get("k", true) hits a ClassCastException and returns
     * true.
     */
    public boolean get(String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            if (preferences != null) {
                return preferences.getBoolean(key, defaultValue);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return defaultValue;

    }

    public void saveInt(String key, int value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public int getInt(String key, int defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            if (preferences != null) {
                return preferences.getInt(key, defaultValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Cache", "Get int exception fail:" + key + " msg:" + e.getMessage());
        }
        return defaultValue;
    }
}
