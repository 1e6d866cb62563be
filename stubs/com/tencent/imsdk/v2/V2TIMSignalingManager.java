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
 * the logged-in user's listeners hear of what concerns that user: an invitation to that user arrives
 * when it is sent, or at login while it is open.
 */
public class V2TIMSignalingManager {
    static final V2TIMSignalingManager INSTANCE = new V2TIMSignalingManager();
    /** The SDK's "invitation not found or over" code. */
    private static final int ERR_INVALID_INVITE = 8010;

    private static final class Invite {
        final String inviter;
        final List<String> invitees;
        final String data;

        Invite(String inviter, List<String> invitees, String data) {
            this.inviter = inviter;
            this.invitees = invitees;
            this.data = data;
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
        return start(null, new ArrayList<>(Collections.singletonList(invitee)), data, timeout, callback);
    }

    public String inviteInGroup(String groupID, List<String> inviteeList, String data, boolean onlineUserOnly, int timeout, V2TIMCallback callback) {
        return start(null, new ArrayList<>(inviteeList), data, timeout, callback);
    }

    /** An invitation sent by another user from that user's own phone (see the device stand-in's peer action). */
    public String inviteAs(String inviter, String invitee, String data, int timeout, V2TIMCallback callback) {
        return start(inviter, new ArrayList<>(Collections.singletonList(invitee)), data, timeout, callback);
    }

    /** inviter: null for the logged-in user. */
    private String start(String inviter, List<String> invitees, String data, int timeout, V2TIMCallback callback) {
        String id = UUID.randomUUID().toString();
        V2TIMManager.run(() -> {
            String from = inviter != null ? inviter : V2TIMConversationManager.me();
            if (from == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            invites.put(id, new Invite(from, invitees, data));
            V2TIMManager.ok(callback);
            if (invitees.contains(V2TIMConversationManager.me())) arrived(id);
            if (timeout > 0) V2TIMManager.later(() -> {
                Invite i = invites.remove(id);
                if (i != null && (i.inviter.equals(V2TIMConversationManager.me()) || i.invitees.contains(V2TIMConversationManager.me()))) {
                    for (V2TIMSignalingListener l : listeners) l.onInvitationTimeout(id, i.invitees);
                }
            }, timeout * 1000L);
        });
        return id;
    }

    /** At login: the open invitations to the user who logged in arrive. */
    void deliverOpen() {
        for (String id : new ArrayList<>(invites.keySet())) {
            if (invites.get(id).invitees.contains(V2TIMConversationManager.me())) arrived(id);
        }
    }

    private void arrived(String id) {
        Invite i = invites.get(id);
        for (V2TIMSignalingListener l : listeners) l.onReceiveNewInvitation(id, i.inviter, "", new ArrayList<>(i.invitees), i.data);
    }

    /** The open invitation from [inviter] to [invitee], as the invitee's phone received it: its ID and data; null for none. */
    public String[] invitation(String inviter, String invitee) {
        for (Map.Entry<String, Invite> e : invites.entrySet()) {
            if (e.getValue().inviter.equals(inviter) && e.getValue().invitees.contains(invitee)) return new String[]{e.getKey(), e.getValue().data};
        }
        return null;
    }

    /** An invitee's acceptance from that user's own phone (see the device stand-in's peer action): the inviter, signed in here, hears of it. */
    public void acceptAs(String invitee, String inviteID, String data, V2TIMCallback callback) {
        V2TIMManager.run(() -> {
            Invite i = invites.get(inviteID);
            if (i == null || !i.invitees.contains(invitee)) {
                V2TIMManager.fail(callback, ERR_INVALID_INVITE, "no open invitation " + inviteID + " for " + invitee);
                return;
            }
            invites.remove(inviteID);
            V2TIMManager.ok(callback);
            if (i.inviter.equals(V2TIMConversationManager.me())) for (V2TIMSignalingListener l : listeners) l.onInviteeAccepted(inviteID, invitee, data);
        });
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
