/*
 * Static checks for the gift panel: session id matching and rollover, argument checks,
 * request-generation matching, index clamping and list copying.
 */
package zyxd.fish.live.ui.family.gift;

import java.util.ArrayList;
import java.util.List;

public abstract class FamilyGiftSelectionGuard {

    static boolean isCurrentSession(long sessionId, long activeSessionId, boolean activeSession) {
        return activeSession && sessionId == activeSessionId;
    }

    static long nextSessionId(long currentSessionId) {
        // Wraps to 1 at Long.MAX_VALUE instead of overflowing to a negative id.
        return currentSessionId == Long.MAX_VALUE ? 1L : currentSessionId + 1L;
    }

    static boolean canUseFamilyId(String familyId) {
        return familyId != null && !familyId.trim().isEmpty();
    }

    static boolean isSendPayloadConsistent(int selectedCount, long selectedGiftId, int confirmedCount, long confirmedGiftId) {
        return selectedCount > 0 && selectedCount == confirmedCount && selectedGiftId == confirmedGiftId;
    }

    static boolean canRenderProfile(Object profile) {
        return profile != null;
    }

    public static boolean shouldApplyGiftDetail(int requestGeneration, int currentGeneration) {
        // A generation of zero or less never applies, so an unset generation cannot match.
        return requestGeneration > 0 && requestGeneration == currentGeneration;
    }

    public static String buildGiftDetailRequestKey(String sessionToken, long familyId, int generation, long giftId) {
        // Joins the parts with colons; a null token becomes the text null.
        return sessionToken + ":" + familyId + ":" + generation + ":" + giftId;
    }

    static boolean canNotify(boolean active, Object queue, Object consumer) {
        return active && queue != null && consumer != null;
    }

    static int resolvePageIndex(int requestedIndex, int pageCount) {
        if (pageCount <= 0) {
            return 0;
        }
        // Clamps into 0 to pageCount - 1: with 4 pages, 7 gives 3 and -2 gives 0.
        return Math.max(0, Math.min(requestedIndex, pageCount - 1));
    }

    static int resolveSelectionIndexAfterRemoval(int selectedIndex, int itemCount) {
        if (itemCount <= 0) {
            return -1;
        }
        // Picks the item before the removed one, clamped to the list: index 3 with 2 items left
        // gives 1, index 0 gives 0, and an empty list gives -1.
        return Math.min(Math.max(selectedIndex - 1, 0), itemCount - 1);
    }

    static List mutableList(List list) {
        // Returns a new list in each case, so callers can change it without touching the argument.
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
