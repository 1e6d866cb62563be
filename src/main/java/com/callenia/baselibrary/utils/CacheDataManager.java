/*
 * Turns banner lists, home tab lists and per-module post lists into JSON with Gson and keeps them
 * per user. The first two go in CachePreHome and the posts in CachePreDynamic. Every key ends with
 * the current user id, so switching users reads a different entry. Banner and home keys take the
 * id from CacheData, while post keys take it from AppUtils. Readers return null when nothing is
 * stored or the JSON fails to parse.
 */
package com.callenia.baselibrary.utils;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.DynamicCacheInfo;
import com.callenia.baselibrary.bean.HomeTabObjectList;
import com.callenia.baselibrary.bean.bannerList;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public abstract class CacheDataManager {

    public static void saveBanner(bannerList list) {
        Gson gson = new Gson();
        String string = gson.toJson(list);
        // For user id 42 the key is "Banner_42", and getBanner must build the same key to find it.
        String key = "Banner_" + CacheData.INSTANCE.getMUserId();

        CachePreHome.getInstance().save(key, string);
    }

    public static bannerList getBanner() {
        String key = "Banner_" + CacheData.INSTANCE.getMUserId();
        String cache = CachePreHome.getInstance().get(key);
        if (TextUtils.isEmpty(cache)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(cache, bannerList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static void saveHomeTopIndex(HomeTabObjectList rootList) {
        Gson gson = new Gson();
        String string = gson.toJson(rootList);
        String key = "HomeTopIndex_" + CacheData.INSTANCE.getMUserId();
        CachePreHome.getInstance().save(key, string);
    }


    public static HomeTabObjectList getHomeTopIndex() {
        String key = "HomeTopIndex_" + CacheData.INSTANCE.getMUserId();
        String cache = CachePreHome.getInstance().get(key);
        if (TextUtils.isEmpty(cache)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(cache, HomeTabObjectList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void cacheDynamic(List list, String moduleId) {
        try {
            // A null or empty list stores null, which removes the module's entry rather than
            // caching an empty list.
            if (list == null || list.size() == 0) {
                // For example, moduleId "5" and user 42 give "cacheDynamic5_42".
                String key = "cacheDynamic" + moduleId + "_" + AppUtils.getUserId();

                CachePreDynamic.getInstance().save(key, null);
                return;
            }
            DynamicCacheInfo info = new DynamicCacheInfo(list);
            Gson gson = new Gson();
            String string = gson.toJson(info);
            if (!TextUtils.isEmpty(string)) {
                String key = "cacheDynamic" + moduleId + "_" + AppUtils.getUserId();

                CachePreDynamic.getInstance().save(key, string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The argument is the module id, not a full key, and it is wrapped the same way cacheDynamic
     * builds its key. A missing entry yields a null string, which Gson parses to null, so null is
     * returned.
     */
    public static List getDynamic(String key) {
        key = "cacheDynamic" + key + "_" + AppUtils.getUserId();
        String cache = CachePreDynamic.getInstance().get(key);
        try {
            Gson gson = new Gson();
            DynamicCacheInfo info = gson.fromJson(cache, DynamicCacheInfo.class);
            if (info != null) {
                return info.getPersonas();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static HashMap cacheIconMap = new HashMap();


}
