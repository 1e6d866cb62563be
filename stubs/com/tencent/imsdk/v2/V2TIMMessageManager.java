package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager: creates messages and keeps them on this
 * device. A sent message goes into the sender's and the receivers' conversations (for a group, every
 * member's). A receiver who is not logged in gets it unread, and hears of it through the message
 * listeners when logging in, as the SDK hands over the messages that came while offline.
 */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();
    private static final int STATUS_LOCAL_IMPORTED = 5;

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** Messages that arrived for a user while logged out, by user ID. */
    private final Map<String, List<V2TIMMessage>> pending = new HashMap<>();
    private long seq;

    private V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    private static V2TIMMessage create(int type, V2TIMElem elem) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = type;
        m.elem = elem;
        return m;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMTextElem e = new V2TIMTextElem();
        e.text = text;
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, e);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem e = new V2TIMCustomElem();
        e.data = data;
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, e);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    /** atUserList holds member IDs, or the SDK's tag for all members. */
    public V2TIMMessage createAtSignedGroupMessage(V2TIMMessage message, List<String> atUserList) {
        message.atUserList = atUserList == null ? null : new ArrayList<>(atUserList);
        return message;
    }

    private void stamp(V2TIMMessage msg, String sender) {
        if (msg.msgID == null) msg.msgID = UUID.randomUUID().toString();
        msg.sender = sender;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.seq = ++seq;
    }

    /**
     * Sends to receiver (c2c) or groupID. An online-only message is stored nowhere. Returns the
     * message ID.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(null, message, receiver, groupID, onlineUserOnly, offlinePushInfo, callback, true);
    }

    /** A c2c message sent by another user from that user's own phone (see the device stand-in's peer action). */
    public String sendMessageAs(String sender, V2TIMMessage message, String receiver, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(sender, message, receiver, null, false, null, callback, true);
    }

    /** A c2c message that the app server sends in sender's name with no copy to the sender (the IM REST API's SyncOtherMachine 2): only the receiver keeps it. */
    public String sendMessageAs(String sender, V2TIMMessage message, String receiver, boolean syncSender) {
        return send(sender, message, receiver, null, false, null, null, syncSender);
    }

    /** A group message that the app server sends in sender's name (a live room's text): every member hears of it, the sender too. */
    public String sendGroupMessageAs(String sender, V2TIMMessage message, String groupID) {
        return send(sender, message, null, groupID, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage m) {
                if (sender.equals(V2TIMConversationManager.me())) deliver(m);
            }

            @Override
            public void onError(int code, String desc) {
            }
        }, true);
    }

    /** sender: null for the logged-in user; syncSender: a c2c message kept in the sender's conversation too. */
    private String send(String sender, V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly,
                        V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback, boolean syncSender) {
        if (message.msgID == null) message.msgID = UUID.randomUUID().toString();
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        V2TIMManager.run(() -> {
            String me = sender != null ? sender : V2TIMConversationManager.me();
            boolean group = groupID != null && !groupID.isEmpty();
            List<String> owners;
            if (me == null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            } else if (group) {
                owners = V2TIMGroupManager.INSTANCE.members(groupID);
                if (!owners.contains(me)) {
                    message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    V2TIMManager.fail(callback, V2TIMGroupManager.ERR_NOT_MEMBER, "not a member of group " + groupID);
                    return;
                }
                if (V2TIMGroupManager.INSTANCE.muted(groupID, me)) {
                    message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    V2TIMManager.fail(callback, V2TIMGroupManager.ERR_MUTED, "因被禁言而不能发送消息");
                    return;
                }
            } else if (receiver == null || receiver.isEmpty()) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
                return;
            } else {
                owners = me.equals(receiver) || !syncSender ? Collections.singletonList(receiver) : List.of(me, receiver);
            }
            if (message.elem instanceof V2TIMSoundElem && !((V2TIMSoundElem) message.elem).upload()) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                V2TIMManager.fail(callback, V2TIMManager.ERR_FILE_UPLOAD, "the sound did not reach the file server");
                return;
            }
            stamp(message, me);
            message.receiver = group ? null : receiver;
            message.groupID = group ? groupID : null;
            message.offlinePushInfo = offlinePushInfo;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            if (group && !onlineUserOnly) V2TIMGroupManager.INSTANCE.sent(groupID, message);
            for (String owner : owners) {
                boolean other = !owner.equals(me);
                if (!onlineUserOnly) {
                    String id = group ? V2TIMConversationManager.GROUP + groupID
                            : V2TIMConversationManager.C2C + (other ? me : receiver);
                    V2TIMConversationManager.INSTANCE.store(owner, id, message, other);
                    if (other && owner.equals(V2TIMConversationManager.me())) {
                        deliver(message);
                    } else if (other) {
                        List<V2TIMMessage> p = pending.get(owner);
                        if (p == null) pending.put(owner, p = new ArrayList<>());
                        p.add(message);
                    }
                }
            }
            V2TIMManager.ok(callback, message);
        });
        return message.msgID;
    }

    /** Hands the logged-in user the messages that arrived while logged out. */
    void deliverPending() {
        List<V2TIMMessage> list = pending.remove(V2TIMConversationManager.me());
        if (list == null) return;
        for (V2TIMMessage m : list) deliver(m);
    }

    /** The logged-in user's listeners hear of a message that arrived for that user. */
    private void deliver(V2TIMMessage m) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(m);
        V2TIMUserInfo from = new V2TIMUserInfo(m.sender);
        for (V2TIMSimpleMsgListener l : V2TIMManager.getInstance().simpleMsgListeners) {
            V2TIMTextElem t = m.getTextElem();
            V2TIMCustomElem c = m.getCustomElem();
            if (m.groupID == null && t != null) l.onRecvC2CTextMessage(m.msgID, from, t.text);
            else if (m.groupID == null && c != null) l.onRecvC2CCustomMessage(m.msgID, from, c.data);
            else if (t != null) l.onRecvGroupTextMessage(m.msgID, m.groupID, new V2TIMGroupMemberInfo(), t.text);
            else if (c != null) l.onRecvGroupCustomMessage(m.msgID, m.groupID, new V2TIMGroupMemberInfo(), c.data);
        }
    }

    /** Puts a message into the logged-in user's chat with userID only; it raises no unread count. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        if (message.msgID == null) message.msgID = UUID.randomUUID().toString();
        V2TIMManager.whenLoggedIn(callback, () -> {
            String me = V2TIMConversationManager.me();
            stamp(message, sender);
            message.receiver = me.equals(sender) ? userID : me;
            message.status = STATUS_LOCAL_IMPORTED;
            V2TIMConversationManager.INSTANCE.store(me, V2TIMConversationManager.C2C + userID, message, false);
            V2TIMManager.ok(callback, message);
        });
        return message.msgID;
    }

    private V2TIMConversation mine(String conversationID) {
        return V2TIMConversationManager.INSTANCE.of(V2TIMConversationManager.me()).get(conversationID);
    }

    /** Older kinds give the messages before lastMsg newest first; newer kinds those after it, oldest first. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            int type = option.getGetType();
            boolean older = type == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
                    || type == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
            V2TIMManager.ok(callback, page(V2TIMConversationManager.C2C + option.getUserID(), option.getCount(), option.getLastMsg(), older));
        });
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> V2TIMManager.ok(callback, page(V2TIMConversationManager.GROUP + groupID, count, lastMsg, true)));
    }

    private List<V2TIMMessage> page(String conversationID, int count, V2TIMMessage lastMsg, boolean older) {
        List<V2TIMMessage> out = new ArrayList<>();
        V2TIMConversation c = mine(conversationID);
        if (c == null) return out;
        List<V2TIMMessage> all = c.messages;
        int at = lastMsg == null ? -1 : indexOf(all, lastMsg.msgID);
        if (older) {
            for (int i = (at < 0 ? all.size() : at) - 1; i >= 0 && out.size() < count; i--) out.add(all.get(i));
        } else {
            for (int i = at + 1; i < all.size() && out.size() < count; i++) out.add(all.get(i));
        }
        return out;
    }

    private static int indexOf(List<V2TIMMessage> list, String msgID) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).msgID.equals(msgID)) return i;
        return -1;
    }

    /** The sender of each message sees it read by the logged-in user. */
    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            for (V2TIMMessage m : messageList) m.readBy.add(V2TIMConversationManager.me());
            V2TIMManager.ok(callback);
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMConversationManager.INSTANCE.cleanConversationUnreadMessageCount(V2TIMConversationManager.C2C + userID, 0, 0, callback);
    }

    /** Only the sender can revoke; the message stays in every copy, marked revoked. */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            V2TIMConversation c = mine(conversationOf(msg));
            if (c == null || indexOf(c.messages, msg.msgID) < 0 || !msg.isSelf()) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "not a stored message of this user");
                return;
            }
            V2TIMMessage stored = c.messages.get(indexOf(c.messages, msg.msgID));
            stored.status = msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            V2TIMManager.ok(callback);
            V2TIMConversationManager.INSTANCE.changed(false, c, false);
        });
    }

    /** Takes the custom data and the element of msg into the stored message with its ID. */
    public void modifyMessage(V2TIMMessage msg, V2TIMCompleteCallback<V2TIMMessage> callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            V2TIMConversation c = mine(conversationOf(msg));
            int i = c == null ? -1 : indexOf(c.messages, msg.msgID);
            if (i < 0) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "not a stored message");
                return;
            }
            V2TIMMessage stored = c.messages.get(i);
            stored.cloudCustomData = msg.cloudCustomData;
            stored.localCustomData = msg.localCustomData;
            stored.localCustomInt = msg.localCustomInt;
            stored.elem = msg.elem;
            callback.onComplete(0, "", stored);
            V2TIMConversationManager.INSTANCE.changed(false, c, false);
        });
    }

    /** Deletes from the logged-in user's copy of the history. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            for (V2TIMMessage m : messages) {
                V2TIMConversation c = mine(conversationOf(m));
                int i = c == null ? -1 : indexOf(c.messages, m.msgID);
                if (i < 0) continue;
                c.messages.remove(i);
                V2TIMConversationManager.INSTANCE.changed(false, c, false);
            }
            V2TIMManager.ok(callback);
        });
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        V2TIMManager.whenLoggedIn(callback, () -> {
            V2TIMConversation c = mine(V2TIMConversationManager.GROUP + groupID);
            if (c != null && !c.messages.isEmpty()) {
                c.messages.clear();
                V2TIMConversationManager.INSTANCE.changed(false, c, false);
            }
            V2TIMManager.ok(callback);
        });
    }

    private static String conversationOf(V2TIMMessage m) {
        if (m.groupID != null) return V2TIMConversationManager.GROUP + m.groupID;
        return V2TIMConversationManager.C2C + m.getUserID();
    }
}
