package com.tencent.imsdk.v2;

import java.util.HashMap;

/** Stand-in for the Tencent IM SDK's V2TIMUserFullInfo: a profile; none holds custom fields here. */
public class V2TIMUserFullInfo extends V2TIMUserInfo {
    V2TIMUserFullInfo(String userID) {
        super(userID);
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return new HashMap<>();
    }
}
