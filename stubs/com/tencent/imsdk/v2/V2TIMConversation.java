package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's V2TIMConversation: one user's conversation with another user
 * (c2c) or a group, with its messages as that user sees them, kept in memory on this device.
 */
public class V2TIMConversation implements Serializable {
    static final int V2TIM_C2C = 1;
    static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String showName;
    int unreadCount;
    boolean pinned;
    long orderKey;
    long c2cReadTimestamp;
    final ArrayList<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();
    /** This user's copy of the history, oldest first. */
    final List<V2TIMMessage> messages = new ArrayList<>();

    public V2TIMConversation() {
    }

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
        if (conversationID.startsWith(V2TIMConversationManager.C2C)) {
            type = V2TIM_C2C;
            userID = showName = conversationID.substring(V2TIMConversationManager.C2C.length());
        } else {
            type = V2TIM_GROUP;
            groupID = showName = conversationID.substring(V2TIMConversationManager.GROUP.length());
        }
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** A c2c chat shows the remark that this user gave the other user, else that user's nickname, once set. */
    public String getShowName() {
        String name = userID == null ? null : V2TIMFriendshipManager.INSTANCE.remark(userID);
        if ((name == null || name.isEmpty()) && userID != null) name = V2TIMManager.getInstance().profile(userID).nickName;
        return name == null || name.isEmpty() ? showName : name;
    }

    /** The other user's face in a c2c chat. */
    public String getFaceUrl() {
        return userID == null ? null : V2TIMManager.getInstance().profile(userID).faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    /** Seconds: up to when the other user has read this user's messages. */
    public long getC2CReadTimestamp() {
        return c2cReadTimestamp;
    }
}
