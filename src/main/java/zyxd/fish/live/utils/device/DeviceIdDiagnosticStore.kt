/*
 * Keeps the most recent diagnostic records in one lock-guarded deque, dropping the oldest first.
 * snapshot returns a copied list, so callers can read it after the lock is released.
 */
package zyxd.fish.live.utils.device

object DeviceIdDiagnosticStore {
    private const val MAX_RECORDS = 32
    private val lock = Any()
    private val records = ArrayDeque<DeviceIdDiagnosticRecord>()

    fun record(record: DeviceIdDiagnosticRecord) {
        synchronized(lock) {
            // With 32 records stored, the oldest is removed before adding, so the deque never
            // exceeds 32.
            while (records.size >= MAX_RECORDS) {
                records.removeFirst()
            }
            records.addLast(record)
        }
    }

    fun snapshot(): List<DeviceIdDiagnosticRecord> = synchronized(lock) {
        records.toList()
    }

    fun clear() {
        synchronized(lock) {
            records.clear()
        }
    }
}
