/*
 * Deduplicates per-room reports. tryAcquire admits a trimmed key only when it is non-empty, not
 * already in flight and not completed within the TTL. Callers must then call markSuccess or
 * markFailure to release the key. Every public method is @Synchronized, and they all share both
 * collections.
 */
package zyxd.fish.live.function.video.disconnect

class CallDisconnectGate(
    private val completedTtlMillis: Long = 30_000L,
    private val maxCompletedRooms: Int = 100,
    private val nowMillis: () -> Long = { System.currentTimeMillis() }
) {
    private val reportingRooms = mutableSetOf<String>()
    private val completedRooms = mutableMapOf<String, Long>()

    @Synchronized
    fun tryAcquire(roomId: String): Boolean {
        val normalizedRoomId = roomId.trim()
        removeExpiredCompletedRooms()
        if (normalizedRoomId.isEmpty() ||
            reportingRooms.contains(normalizedRoomId) ||
            completedRooms.containsKey(normalizedRoomId)
        ) {
            return false
        }
        reportingRooms.add(normalizedRoomId)
        return true
    }

    @Synchronized
    fun markSuccess(roomId: String) {
        val normalizedRoomId = roomId.trim()
        reportingRooms.remove(normalizedRoomId)
        if (normalizedRoomId.isNotEmpty()) {
            completedRooms[normalizedRoomId] = nowMillis()
            // mutableMapOf keeps insertion order, so the earliest-inserted rooms are evicted
            // first; a negative limit is treated as 0, which keeps no entry.
            while (completedRooms.size > maxCompletedRooms.coerceAtLeast(0)) {
                val firstKey = completedRooms.keys.first()
                completedRooms.remove(firstKey)
            }
        }
    }

    @Synchronized
    fun markFailure(roomId: String) {
        reportingRooms.remove(roomId.trim())
    }

    private fun removeExpiredCompletedRooms() {
        val now = nowMillis()
        // Removal is strictly after the TTL: an entry marked at 1000 ms is still kept at 31000 ms
        // and dropped at 31001 ms.
        completedRooms.entries.removeAll { now - it.value > completedTtlMillis }
    }
}
