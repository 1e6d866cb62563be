/*
 * Counts send attempts, allowing a retry after failure only while fewer than four attempts have
 * begun.
 */
package zyxd.fish.imnewlib.chatpage.send;

final class YiDunRetryTracker {
    private static final int MAX_ATTEMPTS = 4;

    private int attempts;

    int beginAttempt() {
        attempts++;
        return attempts;
    }

    boolean shouldRetryAfterFailure() {
        return attempts < MAX_ATTEMPTS;
    }
}
