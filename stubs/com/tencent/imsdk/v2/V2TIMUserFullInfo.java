package com.tencent.imsdk.v2;

import java.util.HashMap;

/** Stand-in for the Tencent IM SDK's V2TIMUserFullInfo: a profile; none holds custom fields here. */
public class V2TIMUserFullInfo extends V2TIMUserInfo {
    V2TIMUserFullInfo(String userID) {
        super(userID);
    }

    /** A profile to set as one's own (setSelfInfo keeps the fields that are set). */
    public V2TIMUserFullInfo() {
        super(null);
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return new HashMap<>();
    }
}
