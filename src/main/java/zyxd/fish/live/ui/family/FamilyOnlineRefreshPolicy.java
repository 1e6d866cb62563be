/*
 * Returns milliseconds left until the interval has passed since the anchor, or 0 when due or the
 * anchor is unset or ahead.
 */
package zyxd.fish.live.ui.family;

abstract class FamilyOnlineRefreshPolicy {

    static long delayUntilRefresh(long anchorTime, long currentTime, long intervalMillis) {
        if (anchorTime <= 0 || currentTime < anchorTime) {
            return 0;
        }
        long elapsed = currentTime - anchorTime;
        // Example: anchor 1000, now 4000, interval 5000 gives 2000.
        return elapsed >= intervalMillis ? 0 : intervalMillis - elapsed;
    }
}
