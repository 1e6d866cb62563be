/*
 * Keeps a static in-memory copy of the current user's system secretary messages, loaded from a
 * JSON cache that maps user ids to lists of per-message JSON strings. init() parses the current
 * user's entry into dataList. setAllRead() loads that entry if needed, flags each message read and
 * writes the entry back, leaving other users' entries as stored. recycle() drops the copy.
 */
package zyxd.fish.live.page;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.SystemSecretaryRes;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.conversation.IMAgent;
import com.tencent.imsdk.conversation.IMConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SecretaryPageData {

    /**
     * Raw list of SystemSecretaryRes items; it stays null until init() finds entries for the
     * current user.
     */
    private static List dataList;
    private static IMConversation newConversation;

    public static void recycle() {
        // 释放
        newConversation = null;
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
    }

    // 从缓存加载当前用户的消息
    public static void init() {
        // 获取消息
        String json = CacheData3.INSTANCE.getSecretaryInfo();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        HashMap<Long, List<String>> data;
        try {
            data = new Gson().fromJson(json, new TypeToken<HashMap<Long, List<String>>>() {
            }.getType());
            if (data == null) return;
            long userId = AppUtils.getUserId();
            // A missing user or an empty list leaves dataList as it was.
            if (data.containsKey(userId)) {
                List<String> listString = data.get(userId);
                if (listString == null || listString.size() == 0) return;

                // A fresh list replaces any earlier one, so entries never pile up across calls.
                if (dataList != null) {
                    dataList.clear();
                    dataList = null;
                }
                dataList = new ArrayList<>();
                for (String systemSecretaryRes : listString) {
                    SystemSecretaryRes secretaryRes = new Gson().fromJson(systemSecretaryRes, SystemSecretaryRes.class);
                    // Entries that Gson turns into null are skipped.
                    if (secretaryRes != null) {
                        dataList.add(secretaryRes);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置全部已读
    public static void setAllRead() {
        // 获取消息
        String json = CacheData3.INSTANCE.getSecretaryInfo();
        // 把未读数据清空
        IMAgent.setRead("system_secretary", 6);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (dataList == null || dataList.size() == 0) {
            init();
        }
        if (dataList == null || dataList.size() == 0) return;

        List<String> retList = new ArrayList<>();
        try {
            // Iterates over a shallow copy of dataList; the flags are set on the shared objects,
            // so the in-memory list is marked read too.
            List<SystemSecretaryRes> tempList = new ArrayList<>(dataList);
            for (SystemSecretaryRes secretaryRes : tempList) {
                secretaryRes.setRead(true);
                retList.add(new Gson().toJson(secretaryRes));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Reparses the whole cache so that other users' entries are written back untouched.
        HashMap<Long, List<String>> data = new Gson().fromJson(json, new TypeToken<HashMap<Long, List<String>>>() {
        }.getType());
        data.put(AppUtils.getUserId(), retList);
        String toJson = new Gson().toJson(data);
        CacheData3.INSTANCE.setSecretaryInfo(toJson);
    }
}
