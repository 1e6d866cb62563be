/*
 * Keeps home-screen JSON strings such as banners and tab lists in a dedicated SharedPreferences
 * file, opened lazily through the singleton's init. Until an application context is found,
 * preferences and editor stay null, so save is skipped and get returns null.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 首页数据缓存
 */
public class CachePreHome {

    private static CachePreHome cache;

    private static SharedPreferences preferences;

    private static SharedPreferences.Editor editor;
    private CachePreHome() {

    }




    public static CachePreHome getInstance() {
        if (cache == null) {
            synchronized (CachePreHome.class) {
                if (cache == null)
                    cache = new CachePreHome();
            }
        }
        // Repeated on each call so a context that was unavailable earlier is picked up later.
        // After the first success it only rechecks the two fields.
        init();
        return cache;
    }

    private static void init() {
        Context context = KBaseAgent.Companion.getContext().getApplicationContext();
        if (context == null) {
            return;
        }
        if (preferences == null) {
            preferences = context.getSharedPreferences("CacheHomeManager", Context.MODE_PRIVATE);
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
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Exceptions from reading, such as one from a stored non-string value, are printed and turn
     * into null.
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
