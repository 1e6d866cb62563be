/*
 * A group callback applies only when its conversation id equals the current one, which must be
 * non-null.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

final class GroupCallbackSafetyPolicy {
    private GroupCallbackSafetyPolicy() {}

    static boolean shouldApply(String currentConversationId, String callbackConversationId) {
        return currentConversationId != null && currentConversationId.equals(callbackConversationId);
    }
}
