/*
 * Filters incoming family role messages and versions their application. shouldHandle accepts only
 * a message for the open, active conversation that is not from self, not revoked and carries
 * custom data.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import java.util.concurrent.atomic.AtomicLong;

public final class FamilyRoleMessagePolicy {
    private final AtomicLong applyGeneration = new AtomicLong();

    public boolean shouldHandle(String familyId,
                                String currentConversationId,
                                boolean conversationActive,
                                boolean fromSelf,
                                boolean revoked,
                                byte[] customData) {
        return familyId != null
                && !familyId.isEmpty()
                && familyId.equals(currentConversationId)
                && conversationActive
                && !fromSelf
                && !revoked
                && customData != null
                && customData.length > 0;
    }

    /**
     * Each apply takes a new number, and later work is used only if isLatestApplyGeneration still
     * matches. invalidateApplyGeneration discards all pending work by moving the counter past it.
     */
    public long nextApplyGeneration() {
        return applyGeneration.incrementAndGet();
    }

    public boolean isLatestApplyGeneration(long generation) {
        return generation == applyGeneration.get();
    }

    public void invalidateApplyGeneration() {
        applyGeneration.incrementAndGet();
    }
}
