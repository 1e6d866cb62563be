package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK's V2TIMConversationListFilter: which conversations an unread count covers. */
public class V2TIMConversationListFilter {
    public int getConversationType() {
        return 0;
    }

    public long getMarkType() {
        return 0;
    }

    public String getConversationGroup() {
        return null;
    }
}
