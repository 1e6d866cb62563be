/*
 * Fetches friend info for the C2C user IDs of a set of conversations in batches of at most 50 and
 * writes the Reply, Talk, Video, VIP and SVIP flags it parses from friend and user custom data
 * onto those conversation objects. totalConversationList is the queue, updateConversationList the
 * batch in flight, and dataPoolList collects every batched conversation until the queue drains and
 * a copy goes to mCallback.onBack. Each request's callback ends in onBatchFinished, which clears
 * isRequesting and calls startGetFriendsInfo for the next batch. A call that arrives mid-run is
 * parked in nextTaskConversationList and replaces the rest of the queue at the next batch
 * boundary.
 */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.conversation.ConversationCallback;
import com.tencent.imsdk.conversation.IMConversation;
import com.tencent.imsdk.relationship.FriendInfo;
import com.tencent.imsdk.relationship.FriendInfoResult;
import com.tencent.imsdk.relationship.RelationshipManager;
import com.tencent.imsdk.relationship.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import zyxd.fish.live.utils.CommonUtils;

/**
 *
 * 更新标签
 */
public class IMFriendsInfoManager {

    /**
     * Grows by one batch at a time, is copied out and cleared when the queue empties, and is also
     * cleared when a new run starts.
     */
    private static final CopyOnWriteArrayList<IMConversation> dataPoolList = new CopyOnWriteArrayList<>();

    /**
     * Conversations not yet batched; while it is non-empty or isRequesting is set,
     * updateFriendsInfoList treats a run as active.
     */
    private static final CopyOnWriteArrayList<IMConversation> totalConversationList = new CopyOnWriteArrayList<>();
    /**
     * Holds only the latest data received during a run, because each deferred call clears it
     * before adding.
     */
    private static final CopyOnWriteArrayList<IMConversation> nextTaskConversationList = new CopyOnWriteArrayList<>();

    /**
     * parseFriendsInfo matches response user IDs only against this list, so results for users
     * outside the current batch change nothing.
     */
    private static final CopyOnWriteArrayList<IMConversation> updateConversationList = new CopyOnWriteArrayList<>();

    private static boolean hasNewTask = false;//有新任务，等当前任务结束，需要重新执行

    /**
     * Set just before a request is sent and cleared in onBatchFinished; volatile so that writes on
     * a callback thread are seen by the thread that reads it.
     */
    private static volatile boolean isRequesting = false;

    /**
     * A response that arrives after this finds isRequesting false in onBatchFinished, so no
     * further batch is started.
     */
    public static void recycle() {
        hasNewTask = false;
        isRequesting = false;
        imCallback = null;
        v2Callback = null;
        dataPoolList.clear();
        totalConversationList.clear();
        nextTaskConversationList.clear();
        updateConversationList.clear();
    }

    /**
     * Both callbacks are created once on first use and reused for every batch.
     */
    private static V2TIMValueCallback<List<FriendInfoResult>> v2Callback;
    private static IMCallback<List<FriendInfoResult>> imCallback;

    /**
     * Replaced on every updateFriendsInfoList call, including the deferred replay, and called only
     * when the queue drains with a non-empty pool.
     */
    private static ConversationCallback mCallback;//处理完
    /**
     * 获取对方是否有回复，是否有聊天
     */
    public static void updateFriendsInfoList(CopyOnWriteArrayList<IMConversation> data, ConversationCallback conversationCallback) {
        // Assigned before the empty check, so even an empty call replaces the listener.
        mCallback = conversationCallback;
        if (data.size() <= 0) {
            return;
        }
        LogUtil.logLogic("更新好友信息 开始：" + data.size());
        // Example: a run of 120 is on its second batch and 30 new conversations arrive; they are
        // stored here, and at the next callback the 70 still queued are dropped and a run of the
        // 30 begins.
        if (totalConversationList.size() > 0 || isRequesting) {
            hasNewTask = true;
            nextTaskConversationList.clear();
            nextTaskConversationList.addAll(data);
            return;
        }
        hasNewTask = false;
        dataPoolList.clear();
        // On a replay, data is nextTaskConversationList itself, so it must be copied here before
        // the next line clears it.
        totalConversationList.addAll(data);
        nextTaskConversationList.clear();
        // A run started from the UI thread does its first batch on a new thread; otherwise the
        // caller's thread is used.
        if (AppUtils.isUiThread()) {
            new Thread(() -> {
                LogUtil.logLogic("开始获取标签");
                startGetFriendsInfo();
            }).start();
        } else {
            startGetFriendsInfo();
        }
    }

    private static void startGetFriendsInfo() {
        if (hasNewTask && (nextTaskConversationList.size() > 0)) {
            LogUtil.logLogic("更新好友信息 重新更新");
            totalConversationList.clear();
            updateFriendsInfoList(nextTaskConversationList, mCallback);
            return;
        }
        updateConversationList.clear();
        // Queue empty: the run ends, and onBack gets a copy of the pool only if it has entries;
        // clearing the pool means a second empty pass sends nothing.
        if (totalConversationList.size() <= 0) {
            LogUtil.logLogic("更新好友信息完毕");
            if (dataPoolList.size() > 0) {
                CopyOnWriteArrayList<IMConversation> myData = new CopyOnWriteArrayList<>(dataPoolList);
                dataPoolList.clear();
                LogUtil.logLogic("更新好友信息完毕:" + myData.size());
                if (mCallback != null) {
                    mCallback.onBack(myData);
                }
            }
            return;
        }
        List<String> friendUserIdList = new ArrayList<>();
        int total = totalConversationList.size();
        // Takes up to 50 from the front; the size check and catch cover the queue shrinking while
        // the loop runs.
        for (int i = 0; i < total; i++) {

            if (i >= 50) {
                break;
            }
            if (i >= totalConversationList.size()) {
                break;
            }
            try {
                IMConversation bean = totalConversationList.get(i);
                friendUserIdList.add(bean.getC2cUserID());
                updateConversationList.add(bean);
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                LogUtil.logLogic("IMFriendsInfoManager 索引越界啦");
            }
        }
        // Pooled before the request, so a conversation is returned even if its request fails, just
        // without updated flags.
        if (updateConversationList.size() > 0) {
            dataPoolList.addAll(updateConversationList);
        }
        int num = friendUserIdList.size();
        if (num <= 0) {
            return;
        }
        isRequesting = true;
        // Example: 30 queued clears the whole queue; 120 queued removes 50 from the front and
        // leaves 70; exactly 50 removes all 50, and the next callback ends the run.
        if (num < 50) {
            totalConversationList.clear();
        } else {
            for (int i = 0; i < num; i++) {
                try {
                    if (i >= total) {
                        continue;
                    }
                    if (i >= totalConversationList.size()) {
                        continue;
                    }
                    totalConversationList.remove(0);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
        // v2Callback must exist first because IMCallback's constructor receives it.
        initCallBack();
        initIMCallback();
        LogUtil.logLogic("更新好友信息 更新：" + num);
        // Both success and fail move on to the next batch.
        RelationshipManager.getInstance().getFriendsInfo(friendUserIdList, imCallback);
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

                onBatchFinished();
            }

            @Override
            public void fail(int code, String desc) {
                super.fail(code, desc);
                onBatchFinished();
            }

            @Override
            public void fail(int code, String desc, List<FriendInfoResult> response) {
                // IMCallback hands this on to fail(code, desc) above, which moves on once.
                super.fail(code, desc, response);
            }
        };
    }

    /**
     * The flag check lets each request advance the run at most once and makes a late callback
     * after recycle do nothing.
     */
    private static void onBatchFinished() {
        if (!isRequesting) {
            return;
        }
        isRequesting = false;
        startGetFriendsInfo();
    }

    /**
     * The user custom map is applied after the friend custom map, so for a key present in both the
     * user map's value is the one left on the conversation.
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

            String nickName = "";
            HashMap<String, byte[]> userCustomInfo = null;
            if (userInfo != null) {
                nickName = userInfo.getNickname();
                userCustomInfo = userInfo.getCustomUserInfoString();
            }

            if (friendCustomInfoMap != null && (friendCustomInfoMap.size() > 0)) {
                parseFriendsInfoCustom(friendCustomInfoMap, userID, nickName);
            }
            if (userCustomInfo != null && (userCustomInfo.size() > 0)) {
                parseFriendsInfoCustom(userCustomInfo, userID, nickName);
            }
        }
    }

    private static void parseFriendsInfoCustom(HashMap<String, byte[]> customMap, String userId, String nickName) {
        for (Map.Entry<String, byte[]> entry : customMap.entrySet()) {
            byte[] bytes = entry.getValue();
            if (bytes != null) {
                // new String(bytes) decodes with the platform default charset.
                parseFriendsInfo(userId, entry.getKey(), new String(bytes));
            }
        }
    }

    private static void parseFriendsInfo(String userId, String key, String value) {
        // Only the first conversation in the batch with a matching C2C user ID is updated.
        for (IMConversation conversation : updateConversationList) {
            if (conversation == null) {
                continue;
            }
            if (userId.equals(conversation.getC2cUserID())) {
                updateFriendsInfoMap(conversation, userId, key, value);
                break;
            }
        }
    }

    /**
     * Keys other than the five handled here are ignored; for VipTime and SvipTime the flag is set
     * only when the parsed value is strictly greater than CommonUtils.getCurrentTime(), so an
     * equal value counts as expired.
     */
    private static void updateFriendsInfoMap(IMConversation conversation, String userId, String key, String value) {
        if ("Reply".equals(key)) {
            conversation.setHasReply(CommonUtils.toBoolean(value));
            LogUtil.logLogic("更新好友信息 Reply：" + conversation.getC2cNickname() + "_" + value);
        } else if ("Talk".equals(key)) {
            conversation.setHasTalk(CommonUtils.toBoolean(value));
            LogUtil.logLogic("更新好友信息 Talk：" + userId + "_" + conversation.getC2cNickname() + "_" + value);
        } else if ("Video".equals(key)) {
            conversation.setHasVideo(CommonUtils.toBoolean(value));
            LogUtil.logLogic("更新好友信息 Video：" + userId + "_" + conversation.getC2cNickname() + "_" + value);
        } else if ("VipTime".equals(key)) {
            long vipTime = AppUtils.toLong(value);
            LogUtil.logLogic("更新好友信息 vip：" + vipTime + "_" + conversation.getC2cNickname());
            if (vipTime > CommonUtils.getCurrentTime()) {
                conversation.setVip(true);
            } else {
                conversation.setVip(false);
            }
        } else if ("SvipTime".equals(key)) {
            long svipTime = AppUtils.toLong(value);
            LogUtil.logLogic("更新好友信息 sVip：" + svipTime + "_" + conversation.getC2cNickname());
            if (svipTime > CommonUtils.getCurrentTime()) {
                conversation.setSVip(true);
            } else {
                conversation.setSVip(false);
            }
        }
    }
}
