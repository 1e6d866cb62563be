/*
 * Throttles chat launches: the same trimmed group id is refused within one second of its last
 * accepted launch, and null or blank ids are refused.
 */
package zyxd.fish.live.ui.family;

import android.os.SystemClock;

public abstract class FamilyChatLaunchGate {

    private static String lastGroupId;
    private static long lastLaunchElapsedTime = Long.MIN_VALUE;

    public static boolean tryAcquire(String groupId) {
        return tryAcquire(groupId, SystemClock.elapsedRealtime());
    }

    static synchronized boolean tryAcquire(String groupId, long currentElapsedTime) {
        String normalized = groupId == null ? "" : groupId.trim();
        if (normalized.isEmpty()) {
            return false;
        }
        long elapsed = currentElapsedTime - lastLaunchElapsedTime;
        // Example: accepted at 5000, the same group at 5999 is refused and at 6000 accepted; a
        // different group, or a clock earlier than the last launch, is accepted.
        if (normalized.equals(lastGroupId) && elapsed >= 0 && elapsed < 1000) {
            return false;
        }
        lastGroupId = normalized;
        lastLaunchElapsedTime = currentElapsedTime;
        return true;
    }
}
