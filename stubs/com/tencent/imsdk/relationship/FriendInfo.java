package com.tencent.imsdk.relationship;

import java.util.HashMap;

/** Stand-in for the Tencent IM SDK's inner FriendInfo: the custom fields set on a friend, and the friend's profile. */
public class FriendInfo {
    private final HashMap<String, byte[]> friendCustomInfo;
    private final UserInfo userInfo = new UserInfo();

    FriendInfo(HashMap<String, byte[]> friendCustomInfo) {
        this.friendCustomInfo = friendCustomInfo;
    }

    public HashMap<String, byte[]> getFriendCustomInfo() {
        return friendCustomInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
