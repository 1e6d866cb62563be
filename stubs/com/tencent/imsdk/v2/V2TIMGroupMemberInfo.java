package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfo: a group member (here the user ID only). */
public class V2TIMGroupMemberInfo implements Serializable {
    private final String userID;

    V2TIMGroupMemberInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
