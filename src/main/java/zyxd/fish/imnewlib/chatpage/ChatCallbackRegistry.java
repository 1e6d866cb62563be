/*
 * Holds pending IMRequestBack callbacks under request ids drawn from one counter shared by all
 * instances, each tagged with an int flag. A caller registers a callback and keeps the returned
 * id, then takes the callback back with the same id and flag. A successful take removes the entry,
 * so each callback is returned at most once.
 */
package zyxd.fish.imnewlib.chatpage;

import com.callenia.baselibrary.callback.IMRequestBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class ChatCallbackRegistry {
    private static final AtomicLong NEXT_REQUEST_ID = new AtomicLong();
    private final Map<Long, Entry> callbacks = new HashMap<>();

    synchronized long register(int flag, IMRequestBack callback) {
        long requestId = NEXT_REQUEST_ID.incrementAndGet();
        callbacks.put(requestId, new Entry(flag, callback));
        return requestId;
    }

    synchronized IMRequestBack take(long requestId, int flag) {
        Entry entry = callbacks.get(requestId);
        // An unknown id or a mismatched flag returns null, and a mismatch leaves the entry in
        // place.
        if (entry == null || entry.flag != flag) {
            return null;
        }
        callbacks.remove(requestId);
        return entry.callback;
    }

    synchronized void clear() {
        callbacks.clear();
    }

    private static final class Entry {
        final int flag;
        final IMRequestBack callback;

        Entry(int flag, IMRequestBack callback) {
            this.flag = flag;
            this.callback = callback;
        }
    }
}
