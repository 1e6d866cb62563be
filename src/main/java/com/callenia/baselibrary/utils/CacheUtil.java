/*
 * Stores strings, longs, booleans and ints in the private SharedPreferences file
 * fishTwoCacheKeyFile, through one shared instance and one shared Editor. Unlike the other caches,
 * it takes the Context from the caller and runs init only while the instance is first created.
 * Saves write through the shared Editor with apply, and reads query preferences directly,
 * returning the caller's default, or null for the string get, on an empty key or a type mismatch.
 */
package com.callenia.baselibrary.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class CacheUtil {

    private static CacheUtil ourInstance;
    private static SharedPreferences preferences = null;
    private static SharedPreferences.Editor editor = null;

    private CacheUtil() {

    }

    @SuppressLint("CommitPrefEdits")
    public static CacheUtil getInstance(Context context) {
        // Checked once outside the lock, and init runs only while the instance is first created;
        // if the first caller's context is null, later calls do not retry setup, so every save is
        // skipped and reads return defaults.
        if (ourInstance == null) {
            synchronized (CacheUtil.class) {
                ourInstance = new CacheUtil();
                init(context);
            }
        }
        return ourInstance;
    }

    @SuppressLint("CommitPrefEdits")
    private static void init(Context context) {
        if (context == null) {
            return;
        }
        if (preferences == null) {
            // Opened once and kept in a static field, so every later call shares the same file.
            preferences = context.getSharedPreferences("fishTwoCacheKeyFile", Activity.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = preferences.edit();
            editor.apply();
        }
    }

    public void save(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
            // Written through the one Editor from init; apply returns before the write reaches
            // disk.
            editor.putString(key, value);
            editor.apply();
        }
    }

    public String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            if (preferences != null) {
                // An absent key yields the empty-string default here, while an empty key argument
                // or a failed read yields null, so callers can tell the two cases apart.
                return preferences.getString(key, "");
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
                // A stored value of another type makes getLong throw ClassCastException, which
                // ends in defaultValue below.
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
            LogUtil.e("Get int exception fail:" + key + " msg:" + e.getMessage());
        }
        return defaultValue;
    }
}
