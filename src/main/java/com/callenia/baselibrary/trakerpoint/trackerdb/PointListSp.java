/*
 * Stores long and int tracking values in a private SharedPreferences file behind a lazily created
 * singleton. getInstance runs init on every call, and init opens the file and a shared editor only
 * the first time an application context is available. Until then preferences and editor stay null,
 * so saves are skipped and reads return the caller's default. Each save writes through the one
 * static editor and applies at once, while clear uses a fresh editor to wipe every key.
 */
package com.callenia.baselibrary.trakerpoint.trackerdb;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;

public class PointListSp {

    private static PointListSp cache;

    private static SharedPreferences preferences;

    private static SharedPreferences.Editor editor;


    private PointListSp() {

    }

    /**
     * Removes all keys in the file, and does nothing if init has not yet found a context.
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

    public static PointListSp getInstance() {
        if (cache == null) {
            synchronized (PointListSp.class) {
                if (cache == null)
                    cache = new PointListSp();
            }
        }
        // Runs outside the lock on every access, so a context that was missing on the first call
        // can still be picked up later.
        init();
        return cache;
    }

    private static void init() {
        Context context = KBaseAgent.Companion.getContext().getApplicationContext();
        if (context == null) {
            return;
        }
        if (preferences == null) {
            preferences = context.getSharedPreferences("ZyFishPointListCache", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = preferences.edit();
            editor.apply();
        }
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
        // Reading a key that was stored with another type, such as one written by saveInt, throws
        // inside getLong, and the catch turns that into defaultValue.
        try {
            if (preferences != null) {
                return preferences.getLong(key, defaultValue);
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
            LogUtil.e("PointListSp", "Get int exception fail:" + key + " msg:" + e.getMessage());
        }
        return defaultValue;
    }
}
