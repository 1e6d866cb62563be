package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Tencent IM SDK's V2TIMGroupManager: groups and their members, kept in memory on
 * this device. The groups are the app server's (live rooms, families): one is known here once a user
 * has joined it.
 */
public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();
    /** The SDK's "not a group member" code. */
    static final int ERR_NOT_MEMBER = 10007;

    /** Group ID to member user IDs. */
    private final Map<String, Set<String>> groups = new LinkedHashMap<>();

    private V2TIMGroupManager() {
    }

    List<String> members(String groupID) {
        Set<String> m = groups.get(groupID);
        return m == null ? new ArrayList<>() : new ArrayList<>(m);
    }

    void join(String groupID, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            if (groupID == null || groupID.isEmpty()) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            Set<String> m = groups.get(groupID);
            if (m == null) groups.put(groupID, m = new LinkedHashSet<>());
            m.add(V2TIMConversationManager.me());
            V2TIMManager.ok(callback);
        });
    }

    private V2TIMGroupInfo info(String groupID) {
        return new V2TIMGroupInfo(groupID, groups.get(groupID).size());
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            List<V2TIMGroupInfo> list = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : groups.entrySet()) {
                if (e.getValue().contains(V2TIMConversationManager.me())) list.add(info(e.getKey()));
            }
            V2TIMManager.ok(callback, list);
        });
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            List<V2TIMGroupInfoResult> list = new ArrayList<>();
            for (String id : groupIDList) {
                list.add(groups.containsKey(id) ? new V2TIMGroupInfoResult(info(id)) : new V2TIMGroupInfoResult(null));
            }
            V2TIMManager.ok(callback, list);
        });
    }
}
