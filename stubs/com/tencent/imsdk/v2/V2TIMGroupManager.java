package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Tencent IM SDK's V2TIMGroupManager: groups and their members, kept in memory on
 * this device. The groups are the app server's (live rooms, families): one is known here once a user
 * has joined it, or once the app server (the backend stand-in) has made it.
 */
public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();
    /** The SDK's "not a group member" code. */
    static final int ERR_NOT_MEMBER = 10007;
    /** The SDK's code for a send by a member muted in the group. */
    static final int ERR_MUTED = 10017;

    /** Group ID to member user IDs. */
    private final Map<String, Set<String>> groups = new LinkedHashMap<>();
    /** Group ID to the name the app server gave it. */
    private final Map<String, String> names = new HashMap<>();
    /** Group ID to the messages sent to it, which a member who joins later reads as its history. */
    private final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    /** Group ID to its members muted by the app server, who cannot send to it. */
    private final Map<String, Set<String>> muted = new HashMap<>();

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
            add(groupID, V2TIMConversationManager.me());
            V2TIMManager.ok(callback);
        });
    }

    /** The member's copy of the group's history holds the messages sent before they joined, read. */
    private void add(String groupID, String userID) {
        Set<String> m = groups.get(groupID);
        if (m == null) groups.put(groupID, m = new LinkedHashSet<>());
        m.add(userID);
        V2TIMConversation c = V2TIMConversationManager.INSTANCE.of(userID).get(V2TIMConversationManager.GROUP + groupID);
        for (V2TIMMessage msg : history.getOrDefault(groupID, Collections.emptyList())) {
            if (c == null || !c.messages.contains(msg)) V2TIMConversationManager.INSTANCE.store(userID, V2TIMConversationManager.GROUP + groupID, msg, false);
        }
    }

    boolean muted(String groupID, String userID) {
        return muted.getOrDefault(groupID, Collections.emptySet()).contains(userID);
    }

    void sent(String groupID, V2TIMMessage msg) {
        history.computeIfAbsent(groupID, k -> new ArrayList<>()).add(msg);
    }

    // The app server's calls (its REST API: create_group, modify_group_base_info, add_group_member, delete_group_member, forbid_send_msg, destroy_group), made by the
    // backend stand-in from its own thread; they run on the main thread, as the SDK's callbacks do.

    public void createGroupAs(String owner, String groupID, String name) {
        V2TIMManager.run(() -> {
            names.put(groupID, name);
            add(groupID, owner);
        });
    }

    /** The group's new name (the REST API's modify_group_base_info). */
    public void renameGroupAs(String groupID, String name) {
        V2TIMManager.run(() -> names.put(groupID, name));
    }

    public void addMemberAs(String groupID, String userID) {
        V2TIMManager.run(() -> add(groupID, userID));
    }

    public void deleteMemberAs(String groupID, String userID) {
        V2TIMManager.run(() -> {
            Set<String> m = groups.get(groupID);
            if (m != null) m.remove(userID);
        });
    }

    /** A member muted until the mute is lifted, or the mute lifted (the REST API's forbid_send_msg, its MuteTime forever or 0). */
    public void muteMemberAs(String groupID, String userID, boolean mute) {
        V2TIMManager.run(() -> {
            if (mute) muted.computeIfAbsent(groupID, k -> new LinkedHashSet<>()).add(userID);
            else if (muted.containsKey(groupID)) muted.get(groupID).remove(userID);
        });
    }

    /** The group dismissed (the REST API's destroy_group, as a live's end): gone, and the signed-in user, if a member, hears of it. */
    public void dismissGroupAs(String groupID) {
        V2TIMManager.run(() -> {
            Set<String> m = groups.remove(groupID);
            names.remove(groupID);
            history.remove(groupID);
            muted.remove(groupID);
            if (m != null && m.contains(V2TIMConversationManager.me())) {
                for (V2TIMGroupListener l : V2TIMManager.getInstance().groupListeners) l.onGroupDismissed(groupID, new V2TIMGroupMemberInfo());
            }
        });
    }

    private V2TIMGroupInfo info(String groupID) {
        return new V2TIMGroupInfo(groupID, names.get(groupID), groups.get(groupID).size());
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
