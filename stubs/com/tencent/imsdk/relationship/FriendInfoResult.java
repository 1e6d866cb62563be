package com.tencent.imsdk.relationship;

/** Stand-in for the Tencent IM SDK's inner FriendInfoResult: one user's friend lookup result. */
public class FriendInfoResult {
    private final String userID;
    private final FriendInfo friendInfo;

    FriendInfoResult(String userID, FriendInfo friendInfo) {
        this.userID = userID;
        this.friendInfo = friendInfo;
    }

    public String getUserID() {
        return userID;
    }

    public FriendInfo getFriendInfo() {
        return friendInfo;
    }
}
