/*
 * Tells whether a request still matches the open conversation: the id must be non-null and equal
 * to the current one, and the group flag must match.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

final class ChatRequestPolicy {
    private ChatRequestPolicy() {}

    static boolean isCurrent(String requestId,
                             boolean requestGroup,
                             String currentConversationId,
                             boolean currentGroup) {
        return requestId != null
                && requestId.equals(currentConversationId)
                && requestGroup == currentGroup;
    }
}
