/*
 * Caches user relation data in a private SharedPreferences file named by KEY, through a single
 * instance created lazily under a class lock. init runs on each getInstance call and opens the
 * file and one shared Editor once KBaseAgent has a context, so the cache stays inert, with saves
 * skipped and reads returning null or defaults, until then. String saves are queued on a
 * single-thread executor in call order; long, boolean and int saves and clear act on the calling
 * thread. Reads query preferences directly and swallow type errors.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 用户关系列表缓存
 */
public class CachePreRelation {

    private static CachePreRelation cache;
    private static SharedPreferences preferences = null;
    private static SharedPreferences.Editor editor = null;
    private static final String KEY = "CachePreRelation";
    /**
     * A single thread runs queued string saves one at a time in the order they were submitted.
     */
    private static final ExecutorService SAVE_EXECUTOR = Executors.newSingleThreadExecutor();

    private CachePreRelation() {

    }

    public static CachePreRelation getInstance() {
        if (cache == null) {
            synchronized (CachePreRelation.class) {
                if (cache == null) {
                    cache = new CachePreRelation();
                }
            }
        }
        // Called each time so setup can still complete once a context becomes available.
        init();
        return cache;
    }

    public void clear() {
        if (preferences != null) {
            // Acts at once, ahead of any string saves still waiting on SAVE_EXECUTOR, which are
            // then written on top of the cleared file.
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
            editor = preferences.edit();
            editor.apply();
        }
    }

    /**
     * A null or empty key is ignored. The string is written on a background thread, so a get made
     * straight after this call can still return the old value.
     */
    public void save(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SAVE_EXECUTOR.execute(() -> {
            // The editor is checked when the task runs, so a save queued before init succeeded is
            // lost.
            if (editor != null) {
                editor.putString(key, value);
                editor.apply();
            }
        });

    }

    public String get(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            if (preferences != null) {
                // A key holding a non-string value makes getString throw ClassCastException, and
                // the method then returns null.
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
                // For example, a key saved through saveInt makes getLong throw ClassCastException,
                // so defaultValue is returned in its place.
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
                // Applied on the caller's thread, not through the executor used by string saves.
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
