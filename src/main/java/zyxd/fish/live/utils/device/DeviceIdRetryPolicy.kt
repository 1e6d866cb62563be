/*
 * Decides whether a retry may begin, and lists the backoff delays.
 */
package zyxd.fish.live.utils.device

object DeviceIdRetryPolicy {
    val delaysMillis: List<Long> = listOf(1_000L, 3_000L, 8_000L)

    fun shouldStart(
        cachedSource: DeviceIdSource?,
        requestRunning: Boolean
    ): Boolean {
        // A retry starts only when no request is running and nothing is cached or the cached
        // source is ANDROID_ID.
        return !requestRunning && (cachedSource == null || cachedSource == DeviceIdSource.ANDROID_ID)
    }
}
