package com.callenia.baselibrary.bean;

/**
 * A text message of the live room (entering, VIP entrance...), sent as JSON in the room's IM
 * messages: type (2 entered, 4 VIP entered), the sender and his wealth level, the text, and the
 * entrance animation (rideUrl) with its background (comeBg).
 */
public class LiveRoomTextMsg {
    private long type;
    private long userId;
    private int sex;
    private int state;
    private long wealthLevel;
    private String nickname;
    private String content;
    private String headImg;
    private boolean vip;
    private boolean connected;
    private long level;
    private String rideUrl;
    private String comeBg;

    public LiveRoomTextMsg(long type, long userId, int sex, int state, long wealthLevel, String nickname, String content,
                           String headImg, boolean vip, boolean connected, long level, String rideUrl, String comeBg) {
        this.type = type;
        this.userId = userId;
        this.sex = sex;
        this.state = state;
        this.wealthLevel = wealthLevel;
        this.nickname = nickname;
        this.content = content;
        this.headImg = headImg;
        this.vip = vip;
        this.connected = connected;
        this.level = level;
        this.rideUrl = rideUrl;
        this.comeBg = comeBg;
    }

    public long getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public int getSex() {
        return sex;
    }

    /** The sender's room identity (2 a manager), in the place LiveRoomGiftMsg carries its identity. */
    public int getIdentity() {
        return state;
    }

    public long getWealthLevel() {
        return wealthLevel;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getRideUrl() {
        return rideUrl;
    }

    public String getComeBg() {
        return comeBg;
    }
}
