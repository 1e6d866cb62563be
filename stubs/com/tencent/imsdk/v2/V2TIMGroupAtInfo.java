package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Stand-in for the Tencent IM SDK's V2TIMGroupAtInfo: an unread @-mention in a group conversation. */
public class V2TIMGroupAtInfo implements Serializable {
    /** The user ID that stands for "all members" in an @ list, as in the SDK. */
    static final String AT_ALL_TAG = "__kImSDK_MesssageAtALL__";

    private final int atType;

    V2TIMGroupAtInfo(int atType) {
        this.atType = atType;
    }

    /** 1: @me, 2: @all, 3: @all and @me. */
    public int getAtType() {
        return atType;
    }
}
