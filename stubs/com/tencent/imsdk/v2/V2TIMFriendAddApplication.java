package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMFriendAddApplication: a request to add a friend. */
public class V2TIMFriendAddApplication {
    private String userID;
    private String friendRemark;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }
}
