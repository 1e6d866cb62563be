package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager: each user's conversations, kept in
 * memory on this device; the listeners hear of the logged-in user's.
 */
public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();
    static final String C2C = "c2c_";
    static final String GROUP = "group_";

    /** Owner user ID to that user's conversations by conversation ID. */
    private final Map<String, Map<String, V2TIMConversation>> byOwner = new HashMap<>();
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private long order;

    private V2TIMConversationManager() {
    }

    static String me() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    Map<String, V2TIMConversation> of(String owner) {
        Map<String, V2TIMConversation> m = byOwner.get(owner);
        if (m == null) byOwner.put(owner, m = new LinkedHashMap<>());
        return m;
    }

    /** Adds a message to the owner's conversation, creating it, and tells the listeners if the owner is logged in. */
    void store(String owner, String conversationID, V2TIMMessage msg, boolean unread) {
        Map<String, V2TIMConversation> m = of(owner);
        V2TIMConversation c = m.get(conversationID);
        boolean isNew = c == null;
        if (isNew) m.put(conversationID, c = new V2TIMConversation(conversationID));
        c.messages.add(msg);
        c.orderKey = ++order;
        if (unread) c.unreadCount++;
        if (unread && msg.atUserList != null) {
            int at = (msg.atUserList.contains(owner) ? 1 : 0) + (msg.atUserList.contains(V2TIMGroupAtInfo.AT_ALL_TAG) ? 2 : 0);
            if (at > 0) c.groupAtInfoList.add(new V2TIMGroupAtInfo(at));
        }
        if (owner.equals(me())) changed(isNew, c, unread);
    }

    void changed(boolean isNew, V2TIMConversation c, boolean unreadChanged) {
        List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(c));
        for (V2TIMConversationListener l : listeners) {
            if (isNew) l.onNewConversation(list);
            else l.onConversationChanged(list);
        }
        if (unreadChanged) notifyTotalUnread();
    }

    /** After login: the SDK syncs the list with the server; here the list on this device is the whole of it. */
    void synced() {
        for (V2TIMConversationListener l : listeners) {
            l.onSyncServerStart();
            l.onSyncServerFinish();
        }
        notifyTotalUnread();
    }

    void notifyTotalUnread() {
        long total = totalUnread();
        for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(total);
    }

    private long totalUnread() {
        long n = 0;
        for (V2TIMConversation c : of(me()).values()) n += c.unreadCount;
        return n;
    }

    /** Marks the logged-in user's conversation read; the other user of a c2c chat sees when. */
    private void clean(V2TIMConversation c) {
        String me = me();
        for (V2TIMMessage m : c.messages) m.readBy.add(me);
        c.groupAtInfoList.clear();
        if (c.userID != null) {
            V2TIMConversation peer = of(c.userID).get(C2C + me);
            if (peer != null) peer.c2cReadTimestamp = System.currentTimeMillis() / 1000;
        }
        if (c.unreadCount == 0) return;
        c.unreadCount = 0;
        changed(false, c, true);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /** Pages the logged-in user's conversations: pinned first, then the latest first; nextSeq is the offset. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            List<V2TIMConversation> all = new ArrayList<>(of(me()).values());
            all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = Math.min(from + Math.max(count, 0), all.size());
            V2TIMManager.ok(callback, new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to))));
        });
    }

    /** An ID with no conversation yet gives an empty one, as a chat not begun. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            if (conversationID == null || !(conversationID.startsWith(C2C) || conversationID.startsWith(GROUP))) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID: " + conversationID);
                return;
            }
            V2TIMConversation c = of(me()).get(conversationID);
            V2TIMManager.ok(callback, c != null ? c : new V2TIMConversation(conversationID));
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            V2TIMConversation c = of(me()).get(conversationID);
            if (c == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no conversation " + conversationID);
                return;
            }
            c.pinned = isPinned;
            V2TIMManager.ok(callback);
            changed(false, c, false);
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            remove(Collections.singletonList(conversationID));
            V2TIMManager.ok(callback);
        });
    }

    /** Deletes the logged-in user's conversations with their history (the history is this user's copy either way), reported in one call. */
    public void deleteConversationList(List<String> conversationIDList, boolean clearMessages,
                                       V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            remove(conversationIDList);
            List<V2TIMConversationOperationResult> results = new ArrayList<>();
            for (String id : conversationIDList) results.add(new V2TIMConversationOperationResult(id));
            V2TIMManager.ok(callback, results);
        });
    }

    private void remove(List<String> conversationIDs) {
        List<String> ids = new ArrayList<>();
        boolean unread = false;
        for (String id : conversationIDs) {
            V2TIMConversation c = of(me()).remove(id);
            if (c == null) continue;
            ids.add(id);
            unread |= c.unreadCount > 0;
        }
        if (ids.isEmpty()) return;
        for (V2TIMConversationListener l : listeners) l.onConversationDeleted(ids);
        if (unread) notifyTotalUnread();
    }

    /** As the SDK: "c2c" or "group" clears every conversation of that kind, "" or null every conversation. */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            String id = conversationID == null ? "" : conversationID;
            boolean all = id.isEmpty() || id.equals("c2c") || id.equals("group");
            for (V2TIMConversation c : new ArrayList<>(of(me()).values())) {
                if (all ? c.conversationID.startsWith(id) : c.conversationID.equals(id)) clean(c);
            }
            V2TIMManager.ok(callback);
        });
    }
}
