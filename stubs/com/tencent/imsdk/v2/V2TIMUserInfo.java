package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Stand-in for the Tencent IM SDK's V2TIMUserInfo: a user as the IM knows it (here the user ID only). */
public class V2TIMUserInfo implements Serializable {
    final String userID;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return null;
    }

    public String getFaceUrl() {
        return null;
    }
}
