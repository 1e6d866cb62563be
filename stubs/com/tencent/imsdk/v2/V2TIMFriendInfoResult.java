package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMFriendInfoResult: one user's friend lookup result. */
public class V2TIMFriendInfoResult {
    private final V2TIMFriendInfo friendInfo;

    V2TIMFriendInfoResult(V2TIMFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }
}
