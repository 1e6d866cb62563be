package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMGroupInfoResult: one group's lookup result. */
public class V2TIMGroupInfoResult {
    private final V2TIMGroupInfo groupInfo;

    /** groupInfo is null for a group not known here. */
    V2TIMGroupInfoResult(V2TIMGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
