/*
 * Remembers which invite IDs have reached an end state, with a reason, for thirty minutes.
 * markTerminal records or refreshes an entry. isTerminal and getReason read it and drop it once it
 * is older than the TTL. The map is concurrent, so threads can mark and query at the same time.
 */
package zyxd.fish.live.imlib.call;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IncomingCallTerminalRegistry {
    /**
     * 30 * 60 * 1000 = 1,800,000 ms.
     */
    private static final long TERMINAL_TTL_MS = 30 * 60 * 1000L;
    private static final int MAX_SIZE = 128;

    private static final class TerminalEntry {
        private final String reason;
        private final long timestampMs;

        private TerminalEntry(String reason, long timestampMs) {
            this.reason = reason == null ? "unknown" : reason;
            this.timestampMs = timestampMs;
        }
    }

    private final Map<String, TerminalEntry> entries = new ConcurrentHashMap<>();

    public void markTerminal(String inviteId, String reason) {
        if (isBlank(inviteId)) {
            return;
        }

        long now = System.currentTimeMillis();
        entries.put(inviteId, new TerminalEntry(reason, now));
        // Above 128 entries, only expired ones are swept. Fresh entries are kept, so the map can
        // stay above the limit.
        if (entries.size() > MAX_SIZE) {
            removeExpired(now);
        }
    }

    public boolean isTerminal(String inviteId) {
        if (isBlank(inviteId)) {
            return false;
        }

        TerminalEntry entry = entries.get(inviteId);
        if (entry == null) {
            return false;
        }

        long now = System.currentTimeMillis();
        if (now - entry.timestampMs > TERMINAL_TTL_MS) {
            // Removing by key and entry leaves in place any newer mark made meanwhile by another
            // thread.
            entries.remove(inviteId, entry);
            return false;
        }

        return true;
    }

    public String getReason(String inviteId) {
        // Going through isTerminal applies the expiry, so an expired or unknown ID yields an empty
        // string.
        TerminalEntry entry = isTerminal(inviteId) ? entries.get(inviteId) : null;
        return entry == null ? "" : entry.reason;
    }

    private void removeExpired(long now) {
        for (Map.Entry<String, TerminalEntry> entry : entries.entrySet()) {
            if (now - entry.getValue().timestampMs > TERMINAL_TTL_MS) {
                entries.remove(entry.getKey(), entry.getValue());
            }
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.length() == 0;
    }
}
