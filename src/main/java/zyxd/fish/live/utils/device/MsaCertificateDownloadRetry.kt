/*
 * Runs a certificate download up to three times, pausing between retryable failures, and returns
 * the content or null.
 */
package zyxd.fish.live.utils.device

internal object MsaCertificateDownloadRetry {
    /**
     * Indexed by attempt minus one: 200 ms after attempt 1 and 500 ms after attempt 2, while
     * attempt 3 never waits.
     */
    private val retryDelaysMillis = longArrayOf(200, 500)

    fun execute(
        operation: (attempt: Int) -> MsaCertificateDownloadAttempt,
        delay: (Long) -> Unit = Thread::sleep
    ): String? {
        for (attempt in 1..3) {
            when (val result = operation(attempt)) {
                is MsaCertificateDownloadAttempt.Success -> return result.content
                MsaCertificateDownloadAttempt.PermanentFailure -> return null
                MsaCertificateDownloadAttempt.RetryableFailure -> {
                    // A third retryable failure ends the loop with null.
                    if (attempt == 3) return null
                    try {
                        delay(retryDelaysMillis[attempt - 1])
                    } catch (_: InterruptedException) {
                        // Restores the interrupt flag so callers can still see the interruption,
                        // and gives up instead of retrying.
                        Thread.currentThread().interrupt()
                        return null
                    }
                }
            }
        }
        return null
    }
}
