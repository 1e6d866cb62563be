package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Tencent IM SDK's V2TIMFriendshipManager: each user's friend list, kept in memory on this device. */
public class V2TIMFriendshipManager {
    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    /** Owner user ID to friend user ID to the owner's entry. */
    private final Map<String, Map<String, V2TIMFriendInfo>> friends = new HashMap<>();

    private V2TIMFriendshipManager() {
    }

    private Map<String, V2TIMFriendInfo> mine() {
        String me = V2TIMConversationManager.me();
        Map<String, V2TIMFriendInfo> m = friends.get(me);
        if (m == null) friends.put(me, m = new HashMap<>());
        return m;
    }

    private static V2TIMFriendInfo copy(String userID, String remark) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.setUserID(userID);
        f.setFriendRemark(remark);
        return f;
    }

    /** The remark that the logged-in user gave userID, or null. */
    String remark(String userID) {
        V2TIMFriendInfo f = mine().get(userID);
        return f == null ? null : f.getFriendRemark();
    }

    /** Keeps the logged-in user's entry; as the SDK does, the conversation listeners hear that the c2c conversation's name changed. */
    private void keep(String userID, String remark) {
        mine().put(userID, copy(userID, remark));
        V2TIMConversation c = V2TIMConversationManager.INSTANCE.of(V2TIMConversationManager.me()).get(V2TIMConversationManager.C2C + userID);
        if (c != null) V2TIMConversationManager.INSTANCE.changed(false, c, false);
    }

    /** A user not in the list gives an entry with no remark. */
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            List<V2TIMFriendInfoResult> list = new ArrayList<>();
            for (String id : userIDList) list.add(new V2TIMFriendInfoResult(copy(id, remark(id))));
            V2TIMManager.ok(callback, list);
        });
    }

    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            List<V2TIMFriendCheckResult> list = new ArrayList<>();
            for (String id : userIDList) list.add(new V2TIMFriendCheckResult(mine().containsKey(id) ? 1 : 0));
            V2TIMManager.ok(callback, list);
        });
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            String id = application.getUserID();
            if (id == null || id.isEmpty()) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            keep(id, application.getFriendRemark());
            V2TIMManager.ok(callback, new V2TIMFriendOperationResult());
        });
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            if (!mine().containsKey(info.getUserID())) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "not a friend: " + info.getUserID());
                return;
            }
            keep(info.getUserID(), info.getFriendRemark());
            V2TIMManager.ok(callback);
        });
    }
}
