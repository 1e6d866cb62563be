/*
 * Outcome of one certificate download attempt: content on success, or a failure that the retry
 * loop either retries or ends at once.
 */
package zyxd.fish.live.utils.device

internal sealed class MsaCertificateDownloadAttempt {
    data class Success(val content: String) : MsaCertificateDownloadAttempt()

    object RetryableFailure : MsaCertificateDownloadAttempt()

    object PermanentFailure : MsaCertificateDownloadAttempt()
}
