/*
 * Fetches friend info for a list of user IDs in batches of at most 50 and caches, per user, an
 * IMFriendsInfo holding Talk, Video, VIP and SVIP flags parsed from friend and user custom data;
 * getFriendInfo reads that cache. totalFriendUserIdList is the queue and updateFriendsUserIdList
 * the batch sent to RelationshipManager.getFriendsInfo. Every success or failure callback calls
 * startGetFriendsInfo for the next batch, and a call that arrives while the queue is non-empty is
 * parked in newTaskFriendUserIdList and replaces the rest of the queue at the next batch boundary.
 * Cached entries persist across runs until recycle.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.relationship.FriendInfo;
import com.tencent.imsdk.relationship.FriendInfoResult;
import com.tencent.imsdk.relationship.RelationshipManager;
import com.tencent.imsdk.relationship.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import zyxd.fish.live.utils.CommonUtils;

/**
 *
 * 更新标签
 */
public class IMFriendsInfoManager2 {

    /**
     * Keyed by user ID; a user whose result has neither custom map is stored with a null value.
     */
    private static Map<String, IMFriendsInfo> friendsInfoMap = new HashMap<>();

    /**
     * Set only when a call is deferred; cleared when the deferred list is replayed as a fresh run.
     */
    private static boolean hasNewTask = false;//有新任务，等当前任务结束，需要重新执行

    public static void recycle() {
        friendsInfoMap.clear();
        hasNewTask = false;
        imCallback = null;
        v2Callback = null;
        totalFriendUserIdList.clear();
        newTaskFriendUserIdList.clear();
        updateFriendsUserIdList.clear();
    }

    /**
     * Scans a copy of the cache for an equal key; returns null both for an unknown user and for
     * one cached with a null value.
     */
    public static IMFriendsInfo getFriendInfo(String userId) {
        IMFriendsInfo info = null;
        Map<String, IMFriendsInfo> cache = new HashMap<>();
        cache.putAll(friendsInfoMap);
        for (Map.Entry<String, IMFriendsInfo> entry : cache.entrySet()) {
            if (entry == null) {
                continue;
            }
            if (entry.getKey().equals(userId)) {
                info = entry.getValue();
                break;
            }
        }
        return info;
    }

    private static V2TIMValueCallback<List<FriendInfoResult>> v2Callback;
    private static IMCallback<List<FriendInfoResult>> imCallback;

    /**
     * Being non-empty is the only sign of an active run here; there is no in-flight flag.
     */
    private static CopyOnWriteArrayList<String> totalFriendUserIdList = new CopyOnWriteArrayList<>();
    /**
     * Each deferred call clears it first, so only the latest deferred list is kept.
     */
    private static CopyOnWriteArrayList<String> newTaskFriendUserIdList = new CopyOnWriteArrayList<>();

    /**
     * Passed itself to getFriendsInfo, and cleared at the start of the next startGetFriendsInfo.
     */
    private static CopyOnWriteArrayList<String> updateFriendsUserIdList = new CopyOnWriteArrayList<>();

    /**
     * 获取对方是否有回复，是否有聊天
     */
    public static void getFriendsInfoList(CopyOnWriteArrayList<String> data) {
        if (data.size() <= 0) {
            return;
        }
        LogUtil.logLogic("更新好友信息 开始：" + data.size());
        if (totalFriendUserIdList.size() > 0) {
            hasNewTask = true;
            newTaskFriendUserIdList.clear();
            newTaskFriendUserIdList.addAll(data);
            return;
        }
        hasNewTask = false;
        // On a replay, data is newTaskFriendUserIdList itself, so it must be copied here before
        // the next line clears it.
        totalFriendUserIdList.addAll(data);
        newTaskFriendUserIdList.clear();
        // Runs the first batch on the calling thread.
        startGetFriendsInfo();
    }

    private static void startGetFriendsInfo() {
        if (hasNewTask && (newTaskFriendUserIdList.size() > 0)) {
            LogUtil.logLogic("更新好友信息 重新更新");
            totalFriendUserIdList.clear();
            getFriendsInfoList(newTaskFriendUserIdList);
            return;
        }
        updateFriendsUserIdList.clear();
        // Queue empty: the run ends with nothing else to deliver, since results are already in
        // friendsInfoMap.
        if (totalFriendUserIdList.size() <= 0) {
            LogUtil.logLogic("更新好友信息完毕");
            return;
        }
        int total = totalFriendUserIdList.size();
        for (int i = 0; i < total; i++) {
            if (i >= 50) {
                break;
            }
            updateFriendsUserIdList.add(totalFriendUserIdList.get(i));
        }
        int num = updateFriendsUserIdList.size();
        if (num <= 0) {
            return;
        }
        // Example: 30 queued clears the queue; 120 queued removes 50 from the front and leaves 70;
        // exactly 50 removes all of them.
        if (num < 50) {
            totalFriendUserIdList.clear();
        } else {
            for (int i = 0; i < num; i++) {
                if (i >= total) {
                    continue;
                }
                totalFriendUserIdList.remove(0);
            }
        }
        // v2Callback must exist first because IMCallback's constructor receives it.
        initCallBack();
        initIMCallback();
        LogUtil.logLogic("更新好友信息 更新：" + num);
        RelationshipManager.getInstance().getFriendsInfo(updateFriendsUserIdList, imCallback);
    }

    private static void initCallBack() {
        if (v2Callback != null) {
            return;
        }
        v2Callback = new V2TIMValueCallback<List<FriendInfoResult>>() {
            @Override
            public void onSuccess(List<FriendInfoResult> friendInfoResults) {
            }

            @Override
            public void onError(int i, String s) {
            }
        };
    }

    private static void initIMCallback() {
        if (imCallback != null) {
            return;
        }
        imCallback = new IMCallback<List<FriendInfoResult>>(v2Callback) {
            @Override
            public void success(List<FriendInfoResult> response) {
                updateFriendsList(response);//更新好友信息
                // Success and failure both request the next batch.
                startGetFriendsInfo();
            }

            @Override
            public void fail(int code, String desc) {
                super.fail(code, desc);
                startGetFriendsInfo();
            }

            @Override
            public void fail(int code, String desc, List<FriendInfoResult> response) {
                super.fail(code, desc, response);
                startGetFriendsInfo();
            }
        };
    }

    /**
     * Both custom maps are applied, user map last, so for a shared key its value wins; if one map
     * is empty and the other null, no entry is written and any earlier cached entry stays.
     */
    private static void updateFriendsList(List<FriendInfoResult> data) {
        if (data == null) {
            return;
        }
        if (data.size() <= 0) {
            return;
        }
        for (FriendInfoResult result : data) {
            if (result == null) {
                continue;
            }
            String userID = result.getUserID();
            if (TextUtils.isEmpty(userID)) {
                continue;
            }
            FriendInfo friendInfo = result.getFriendInfo();
            if (friendInfo == null) {
                continue;
            }
            HashMap<String, byte[]> friendCustomInfoMap = friendInfo.getFriendCustomInfo();
            UserInfo userInfo = friendInfo.getUserInfo();

            HashMap<String, byte[]> userCustomInfo = null;
            if (userInfo != null) {
                userCustomInfo = userInfo.getCustomUserInfoString();
            }
            // Marks the user as fetched without flags, or overwrites an earlier entry with null.
            if (friendCustomInfoMap == null && userCustomInfo == null) {
                friendsInfoMap.put(userID, null);
                continue;
            }
            if (friendCustomInfoMap != null && (friendCustomInfoMap.size() > 0)) {
                parseFriendsInfoCustom(friendCustomInfoMap, userID);
            }
            if (userCustomInfo != null && (userCustomInfo.size() > 0)) {
                parseFriendsInfoCustom(userCustomInfo, userID);
            }
        }
    }

    private static void parseFriendsInfoCustom(HashMap<String, byte[]> customMap, String userId) {
        for (Map.Entry<String, byte[]> entry : customMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            LogUtil.logLogic("更新好友信息 标签：" + userId + "_" + entry.getKey());
            byte[] bytes = entry.getValue();
            if (bytes != null) {
                parseFriendsInfo(userId, entry.getKey(), new String(bytes));
            }
        }
    }

    private static void parseFriendsInfo(String userId, String key, String value) {
        // Reuses the cached bean for the user; a cached null is replaced with a new bean in
        // updateFriendsInfoMap.
        for (Map.Entry<String, IMFriendsInfo> entry : friendsInfoMap.entrySet()) {
            if (entry.getKey().equals(userId)) {
                updateFriendsInfoMap(entry.getValue(), userId, key, value);
                return;
            }
        }
        updateFriendsInfoMap(new IMFriendsInfo(), userId, key, value);
    }

    private static void updateFriendsInfoMap(IMFriendsInfo bean, String userId, String key, String value) {
        if (bean == null) {
            bean = new IMFriendsInfo();
        }
        // The bean is put into friendsInfoMap here. The branches below change the bean
        // in place.
        friendsInfoMap.put(userId, bean);
        if ("Talk".equals(key)) {
            bean.setHasTalk(CommonUtils.toBoolean(value));
        } else if ("Video".equals(key)) {
            bean.setHasVideo(CommonUtils.toBoolean(value));
            LogUtil.logLogic("更新好友信息 video：" + userId);
        } else if ("VipTime".equals(key)) {
            long vipTime = AppUtils.toLong(value);
            LogUtil.logLogic("更新好友信息 vip：" + vipTime);
            // The flag is set only when the value is strictly greater than
            // CommonUtils.getCurrentTime(); an equal value counts as expired.
            if (vipTime > CommonUtils.getCurrentTime()) {
                bean.setVip(true);
            } else {
                bean.setVip(false);
            }
        } else if ("SvipTime".equals(key)) {
            long svipTime = AppUtils.toLong(value);
            LogUtil.logLogic("更新好友信息 sVip：" + svipTime);
            if (svipTime > CommonUtils.getCurrentTime()) {
                bean.setSVip(true);
            } else {
                bean.setSVip(false);
            }
        }
    }
}
