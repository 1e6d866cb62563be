/*
 * Mutable holder for one parsed call message, filled field by field through setters by
 * CallAgentManager. Most fields start as 0 or null, but extraType starts at 2, so a message
 * without it keeps that value. cmd is "videoCall" or "hangup" from the flat format, or whatever
 * data.cmd held in the nested format.
 */
package zyxd.fish.live.imlib.call;

/**
 * 音视频通话信息
 */

public class CallInfoBean {

    private String cmd;//videoCall
    /**
     * No parser here sets this, so after parsing it is null.
     */
    private String inviterId;
    private int callType;
    private String receiverId;
    /**
     * Only the nested format sets this, from data.str_room_id.
     */
    private String roomIdStr;
    /**
     * Filled from call_end, the talk time carried by a hang-up or nested message.
     */
    private long talkTime;
    private long startCallTime;
    private String businessID;
    //默认传2
    private int extraType = 2;
    //折扣
    private int discountType;


    private String roomIdNew;

    public String getRoomIdNew() {
        return roomIdNew;
    }

    public void setRoomIdNew(String roomIdNew) {
        this.roomIdNew = roomIdNew;
    }

    public int getExtraType() {
        return extraType;
    }

    public void setExtraType(int extraType) {
        this.extraType = extraType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getRoomIdStr() {
        return roomIdStr;
    }

    public void setRoomIdStr(String roomIdStr) {
        this.roomIdStr = roomIdStr;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public long getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(long talkTime) {
        this.talkTime = talkTime;
    }

    public long getStartCallTime() {
        return startCallTime;
    }

    public void setStartCallTime(long startCallTime) {
        this.startCallTime = startCallTime;
    }
}
