package com.callenia.baselibrary.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * Description:<业务消息的基类><br>
 */
public class CallBaseInfo {
    /**
     * All accessors except the two ImType getters are private, so fields are filled by
     * reflection-based JSON mapping rather than by callers.
     */
    private int businessID;
    /**
     * 邀请唯一id
     */
    private String inviteID;
    /**
     * 邀请发起人id
     */
    private String inviter;
    /**
     * 邀请群 &好友 列表
     */
    private List<String> inviteeList;
    /**
     * 自定义数据
     */
    private String data;
    /**
     * 发起者接收回执超时时间
     */
    private int timeout;

    private int imCallType = -1;
    private int actionType;
    private int imActionType = -1;
    private CallDetailInfo detailInfo;
    //是否仅推送在线用户
    private boolean onlineUserOnly;

    private int getBusinessID() {
        return businessID;
    }

    private void setBusinessID(int businessID) {
        this.businessID = businessID;
    }

    private String getInviteID() {
        return inviteID;
    }

    private void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    private String getInviter() {
        return inviter;
    }

    private void setInviter(String inviter) {
        this.inviter = inviter;
    }

    private List<String> getInviteeList() {
        return inviteeList;
    }

    private void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }

    private String getData() {
        return data;
    }

    private void setData(String data) {
        this.data = data;
    }

    /**
     * Every call re-parses data with a new Gson and overwrites detailInfo, so edits to the
     * returned object are lost on the next call; when data is null or empty the last parsed value
     * is returned.
     */
    private CallDetailInfo getDetailInfo() {
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            detailInfo = gson.fromJson(data, CallDetailInfo.class);
        }
        return detailInfo;
    }

    private int getTimeout() {
        return timeout;
    }

    private void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    private int getActionType() {
        return actionType;
    }

    private void setActionType(int actionType) {
        this.actionType = actionType;
    }

    private boolean isOnlineUserOnly() {
        return onlineUserOnly;
    }

    private void setOnlineUserOnly(boolean onlineUserOnly) {
        this.onlineUserOnly = onlineUserOnly;
    }

    /**
     * Falls back to the stored imCallType, -1 by default, when data is empty or has no call_type.
     */
    public int getImCallType() {
        if (getDetailInfo() != null) {
            imCallType = getDetailInfo().getCall_type();
        }
        return imCallType;
    }

    /**
     * Starts from actionType and overrides it: a hangup command or any call_end other than -1
     * gives 6, and a lineBusy message then gives 7, so busy wins over hangup.
     */
    public int getImActionType() {
        imActionType = getActionType();
        if (getDetailInfo() != null) {
            if (getDetailInfo().isHangUp()) {
                imActionType = 6;
            }
            if(getDetailInfo().getCall_end() != -1){
                imActionType = 6;
            }
        }
        if (getDetailInfo() != null) {
            if (getDetailInfo().isBusy()) {
                imActionType = 7;
            }
        }
        return imActionType;
    }
}
