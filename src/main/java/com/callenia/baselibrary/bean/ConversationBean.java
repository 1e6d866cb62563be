package com.callenia.baselibrary.bean;

/**
 * Display state for one conversation row; booleans default to false and strings to null when
 * unset.
 */
public class ConversationBean {
    //是否发送失败
    private boolean isSendFail;
    //禁言文案
    private String forbidContent;
    //角色
    private String angleContent;
    //角色是否过期
    private boolean angleOutTime;
    //角色是否已认证
    private boolean isAngle;

    public boolean isSendFail() {
        return isSendFail;
    }

    /**
     * The setter name drops the "is" prefix of the field, which matters to any mapper that binds
     * by accessor names.
     */
    public void setSendFail(boolean sendFail) {
        isSendFail = sendFail;
    }

    public String getForbidContent() {
        return forbidContent;
    }

    public void setForbidContent(String forbidContent) {
        this.forbidContent = forbidContent;
    }

    public String getAngleContent() {
        return angleContent;
    }

    public void setAngleContent(String angleContent) {
        this.angleContent = angleContent;
    }

    public boolean isAngleOutTime() {
        return angleOutTime;
    }

    public void setAngleOutTime(boolean angleOutTime) {
        this.angleOutTime = angleOutTime;
    }

    public boolean isAngle() {
        return isAngle;
    }

    public void setAngle(boolean angle) {
        isAngle = angle;
    }
}
