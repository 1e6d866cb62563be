package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMGroupInfo: a group as kept on this device. */
public class V2TIMGroupInfo {
    private final String groupID;
    private final String groupName;
    private final int memberCount;

    V2TIMGroupInfo(String groupID, String groupName, int memberCount) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.memberCount = memberCount;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
