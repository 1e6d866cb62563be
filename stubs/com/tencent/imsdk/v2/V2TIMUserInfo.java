package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Stand-in for the Tencent IM SDK's V2TIMUserInfo: a user as the IM knows it (ID, and the nickname and face the user set). */
public class V2TIMUserInfo implements Serializable {
    final String userID;
    String nickName;
    String faceUrl;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
