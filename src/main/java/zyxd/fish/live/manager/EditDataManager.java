/*
 * Keeps static edit-info state: reset overwrites the basic-info and detail-info cache keys with
 * empty strings, and onDestroy drops the stored callback reference.
 */
package zyxd.fish.live.manager;

import com.callenia.baselibrary.utils.Cache;

import zyxd.fish.live.callback.RequestCallback;

/**
 * 编辑信息管理
 */
public abstract class EditDataManager {

    private static RequestCallback mCallback;
    //存缓存
    private static String EDIT_BASE_KEY = "editBaseInfoKey";
    private static String EDIT_DETAIL_KEY = "editDetailInfoKey";

    public static void onDestroy() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    public static void reset() {
        Cache.getInstance().save(EDIT_BASE_KEY, "");
        Cache.getInstance().save(EDIT_DETAIL_KEY, "");
    }


}
