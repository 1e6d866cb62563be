/*
 * Tracks one gift panel session: begin issues a new id and marks it active, invalidate ends it
 * only for a matching id, and isActive checks both.
 */
package zyxd.fish.live.ui.family.gift;

final class FamilyGiftPanelSession {
    private long activeSessionId;
    private boolean active;

    long begin() {
        activeSessionId = FamilyGiftSelectionGuard.nextSessionId(activeSessionId);
        active = true;
        return activeSessionId;
    }

    void invalidate(long sessionId) {
        if (sessionId == activeSessionId) {
            active = false;
        }
    }

    boolean isActive(long sessionId) {
        return FamilyGiftSelectionGuard.isCurrentSession(sessionId, activeSessionId, active);
    }
}
