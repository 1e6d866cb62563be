package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's V2TIMSignalingManager: call invitations kept on this device. An
 * invitation waits until an invitee accepts or rejects it, the inviter cancels it, or it times out;
 * the logged-in user's listeners hear of what concerns that user.
 */
public class V2TIMSignalingManager {
    static final V2TIMSignalingManager INSTANCE = new V2TIMSignalingManager();
    /** The SDK's "invitation not found or over" code. */
    private static final int ERR_INVALID_INVITE = 8010;

    private static final class Invite {
        final String inviter;
        final List<String> invitees;

        Invite(String inviter, List<String> invitees) {
            this.inviter = inviter;
            this.invitees = invitees;
        }
    }

    private final Map<String, Invite> invites = new HashMap<>();
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    private V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout, V2TIMCallback callback) {
        return start(new ArrayList<>(Collections.singletonList(invitee)), timeout, callback);
    }

    public String inviteInGroup(String groupID, List<String> inviteeList, String data, boolean onlineUserOnly, int timeout, V2TIMCallback callback) {
        return start(new ArrayList<>(inviteeList), timeout, callback);
    }

    private String start(List<String> invitees, int timeout, V2TIMCallback callback) {
        String id = UUID.randomUUID().toString();
        V2TIMManager.whenLoggedIn(callback, () -> {
            invites.put(id, new Invite(V2TIMConversationManager.me(), invitees));
            V2TIMManager.ok(callback);
            if (timeout > 0) V2TIMManager.later(() -> {
                Invite i = invites.remove(id);
                if (i != null && (i.inviter.equals(V2TIMConversationManager.me()) || i.invitees.contains(V2TIMConversationManager.me()))) {
                    for (V2TIMSignalingListener l : listeners) l.onInvitationTimeout(id, i.invitees);
                }
            }, timeout * 1000L);
        });
        return id;
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, false, callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, false, callback);
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, true, callback);
    }

    /** Only an invitee answers and only the inviter cancels; either ends the invitation. */
    private void answer(String inviteID, boolean byInviter, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            Invite i = invites.get(inviteID);
            String me = V2TIMConversationManager.me();
            if (i == null || (byInviter ? !i.inviter.equals(me) : !i.invitees.contains(me))) {
                V2TIMManager.fail(callback, ERR_INVALID_INVITE, "no open invitation " + inviteID + " for " + me);
                return;
            }
            invites.remove(inviteID);
            V2TIMManager.ok(callback);
        });
    }
}
