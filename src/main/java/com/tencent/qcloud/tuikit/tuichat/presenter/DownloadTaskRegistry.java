/*
 * Keeps a thread-safe set of storage paths with downloads in flight, so each path is fetched only
 * once at a time.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class DownloadTaskRegistry {

    private final Set<String> reservedPaths = ConcurrentHashMap.newKeySet();

    /**
     * Returns false for a null or empty path, or for one already held, because Set.add reports
     * whether it inserted.
     */
    boolean tryReserve(String storagePath) {
        return storagePath != null
                && !storagePath.isEmpty()
                && reservedPaths.add(storagePath);
    }

    boolean isReserved(String storagePath) {
        return storagePath != null && !storagePath.isEmpty() && reservedPaths.contains(storagePath);
    }

    void release(String storagePath) {
        if (storagePath == null || storagePath.isEmpty()) {
            return;
        }
        reservedPaths.remove(storagePath);
    }
}
