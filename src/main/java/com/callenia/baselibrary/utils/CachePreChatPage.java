/*
 * Keeps strings, longs, booleans and ints in a private SharedPreferences file named by KEY, behind
 * one lazily created instance. getInstance creates the instance under a class lock and then runs
 * init on every call, which opens the file and one shared Editor once KBaseAgent can supply a
 * context. Every save goes through that shared Editor and apply, so it returns before the data
 * reaches disk, while reads query preferences directly. Until init has succeeded both fields stay
 * null: saves are dropped without notice and reads return null or the caller's default.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 聊天界面的本地缓存
 */
public class CachePreChatPage {

    private static CachePreChatPage cache;
    /**
     * Static and shared by every method; stays null until init sees a non-null context.
     */
    private static SharedPreferences preferences = null;
    private static SharedPreferences.Editor editor = null;
    private static final String KEY = "CachePreChatPage";

    private CachePreChatPage() {

    }

    public static CachePreChatPage getInstance() {
        if (cache == null) {
            synchronized (CachePreChatPage.class) {
                if (cache == null) {
                    cache = new CachePreChatPage();
                }
            }
        }
        // Runs outside the lock on every call, so a context that was still null on an earlier call
        // is picked up on a later one.
        init();
        return cache;
    }

    public void clear() {
        if (preferences != null) {
            // Uses a fresh Editor rather than the shared one, and removes every key in this file.
            SharedPreferences.Editor edit = preferences.edit();
            if (edit != null) {
                edit.clear();
                edit.apply();
            }
        }
    }

    private static void init() {
        Context context = KBaseAgent.Companion.getContext();
        if (context == null) {
            return;
        }
        if (preferences == null) {
            preferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        }
        if (editor == null) {
            // Created only once, then reused by every save method in this class.
            editor = preferences.edit();
            editor.apply();
        }
    }

    public void save(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (editor != null) {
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
                // Returns null for an absent key, and also when the key holds another type,
                // because getString then throws ClassCastException and the catch falls through to
                // the null below.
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
                // For example, a key written with saveInt makes getLong throw ClassCastException,
                // so defaultValue comes back instead of the stored number.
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
        try {
            if (editor != null) {
                editor.putInt(key, value);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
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
