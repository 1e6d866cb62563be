package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMFriendCheckResult: whether a user is in the friend list. */
public class V2TIMFriendCheckResult {
    private final int resultType;

    V2TIMFriendCheckResult(int resultType) {
        this.resultType = resultType;
    }

    /** 0: not a friend, 1: in the logged-in user's friend list. */
    public int getResultType() {
        return resultType;
    }
}
