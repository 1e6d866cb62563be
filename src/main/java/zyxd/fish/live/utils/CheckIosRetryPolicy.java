/*
 * Bounds the check's retries: attempts 1 to 6 are valid, a retry follows only attempts below 6,
 * and callers get a 5000 ms delay constant.
 */
package zyxd.fish.live.utils;

final class CheckIosRetryPolicy {

    static final long RETRY_DELAY_MILLIS = 5000L;
    private static final int MAX_ATTEMPTS = 6;

    private CheckIosRetryPolicy() {
    }

    static boolean isValidAttempt(int attempt) {
        return attempt >= 1 && attempt <= MAX_ATTEMPTS;
    }

    static boolean shouldRetry(int attempt) {
        return attempt < MAX_ATTEMPTS;
    }
}
