/*
 * Holds cached post-list JSON strings, keyed by the caller, in their own SharedPreferences file,
 * separate from the home and general caches. getInstance runs init each time, opening the file and
 * a shared editor once a context exists. Before that, save does nothing and get returns null.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 用于帖子列表的数据缓存
 */
public class CachePreDynamic {

    private static CachePreDynamic cache;

    private static SharedPreferences preferences;

    private static SharedPreferences.Editor editor;
    private CachePreDynamic() {

    }


    public static CachePreDynamic getInstance() {
        if (cache == null) {
            synchronized (CachePreDynamic.class) {
                if (cache == null)
                    cache = new CachePreDynamic();
            }
        }
        init();
        return cache;
    }

    private static void init() {
        Context context = KBaseAgent.Companion.getContext().getApplicationContext();
        if (context == null) {
            return;
        }
        if (preferences == null) {
            preferences = context.getSharedPreferences("CachePreDynamic_", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = preferences.edit();
            editor.apply();
        }

    }

    /**
     * Passing null as value deletes the key, which is how CacheDataManager.cacheDynamic clears a
     * module.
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
     * Null means an empty key, no entry, or a stored value that is not a string.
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


}
