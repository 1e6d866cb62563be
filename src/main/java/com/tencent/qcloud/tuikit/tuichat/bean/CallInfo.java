/*
 * Plain data holder for a call invitation, with twelve private fields. Each field has one getter
 * and one setter that read or assign it directly, with no checks, conversion or side effects.
 * Until a setter runs, the int fields read as 0, the booleans as false, and the String and list
 * fields as null, so callers must allow for those defaults.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.util.List;

public class CallInfo {
    /**
     * actionType : 自定义的数据类型
     * callType : 通话类型：视频通话/语音通话
     * businessIDInt : 存放视频/语音通话 内容：SDKBusinessID
     * businessIDStr: 存放视频/语音通话房间号 内容：roomID
     * timeOut : 邀请超时时间
     * inviter : 邀请者用户Id
     * inviteeList : 被邀请者用户Id列表
     * inviteID : 邀请Id
     * isBusy : 是否忙线
     * isHangUp : 是否挂断
     * onlineUserOnly : 是否只邀请在线用户
     */
    private int actionType;
    private int callType;
    private int businessIDInt;
    private String businessIDStr;
    private int timeOut;
    private String inviter;
    private List<String> inviteeList;
    private String inviteID;
    /**
     * Not covered by the field list above. It is stored as a plain int with no range check and
     * stays 0 until setVersion is called.
     */
    private int version;
    private boolean isBusy;
    private boolean isHangUp;
    private boolean onlineUserOnly;

    public int getActionType() {
        return actionType;
    }

    public int getBusinessIDInt() {
        return businessIDInt;
    }

    public String getBusinessIDStr() {
        return businessIDStr;
    }

    public int getCallType() {
        return callType;
    }

    public String getInviteID() {
        return inviteID;
    }

    /**
     * Returns the same list object that setInviteeList stored, not a copy, so edits made by the
     * caller show up in this object; returns null if it was never set.
     */
    public List<String> getInviteeList() {
        return inviteeList;
    }

    public String getInviter() {
        return inviter;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getVersion() {
        return version;
    }

    public boolean isBusy() {
        return isBusy;
    }

    public boolean isHangUp() {
        return isHangUp;
    }

    public boolean isOnlineUserOnly() {
        return onlineUserOnly;
    }


    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setBusinessIDInt(int businessIDInt) {
        this.businessIDInt = businessIDInt;
    }

    public void setBusinessIDStr(String businessIDStr) {
        this.businessIDStr = businessIDStr;
    }

    /**
     * The setter name drops the field's is prefix, so setBusy pairs with isBusy() and setHangUp
     * pairs with isHangUp().
     */
    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setHangUp(boolean hangUp) {
        isHangUp = hangUp;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    /**
     * Keeps the caller's list reference exactly as given, including null.
     */
    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setOnlineUserOnly(boolean onlineUserOnly) {
        this.onlineUserOnly = onlineUserOnly;
    }

    /**
     * No unit conversion or bounds check is applied: any int, including 0 or a negative value, is
     * returned unchanged by getTimeOut.
     */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
