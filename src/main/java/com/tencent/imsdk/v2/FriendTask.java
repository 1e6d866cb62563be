/*
 * Holds one user's id and five independent boolean flags (reply, chat, video, VIP, super VIP) with
 * getters and setters. All flags start false and only change through their setters.
 */
package com.tencent.imsdk.v2;

public class FriendTask {

    /**
     * Codes 0 to 4 follow the same order as the five flag fields below. This class never maps a
     * code to a flag itself.
     */
    public static final int REPLY = 0;
    public static final int CHAT = 1;
    public static final int VIDEO = 2;
    public static final int VIP = 3;
    public static final int VIP_S = 4;

    /**
     * Stays null until setUserId is called, because no constructor sets it.
     */
    private String userId;
    private boolean hasReply;
    private boolean hasChat;
    private boolean hasVideo;
    private boolean isVip;
    private boolean isSVip;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isHasReply() {
        return hasReply;
    }

    public void setHasReply(boolean hasReply) {
        this.hasReply = hasReply;
    }

    public boolean isHasChat() {
        return hasChat;
    }

    public void setHasChat(boolean hasChat) {
        this.hasChat = hasChat;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isSVip() {
        return isSVip;
    }

    public void setSVip(boolean SVip) {
        isSVip = SVip;
    }
}
