/*
 * Turns a provider result into one line of space-separated key=value pairs. The line starts with
 * optional environment text, then the provider, method, attempt and elapsed time. Status fields
 * follow, and the same string fills both the upload and the local field.
 */
package zyxd.fish.live.utils.device

object DeviceIdReportFormatter {
    fun format(
        result: DeviceIdProviderResult,
        elapsedMs: Long,
        attempt: Int,
        environment: DeviceEnvironment? = null
    ): DeviceIdReportMessage {
        val prefix = buildString {
            environment?.formatted()?.let { append(it).append(' ') }
            append("provider=").append(result.source)
            append(" method=").append(result.method)
            append(" attempt=").append(attempt)
            append(" elapsedMs=").append(elapsedMs)
        }

        return when (result) {
            is DeviceIdProviderResult.Success -> {
                val value = result.candidate.value
                val upload = buildString {
                    append(prefix)
                    append(" status=success")
                    // Only the last four characters of the id are written, and a shorter id is
                    // written whole.
                    append(" suffix=").append(value.takeLast(4))
                    append(" fallbackReason=").append(result.fallbackFrom?.name.orEmpty())
                }
                DeviceIdReportMessage(upload = upload, local = upload)
            }
            is DeviceIdProviderResult.Failure -> {
                val detail = buildString {
                    append("status=failure")
                    append(" reason=").append(result.failure)
                    append(" fallbackReason=").append(result.fallbackFrom?.name.orEmpty())
                    append(" exception=").append(result.exceptionType.orEmpty())
                    // A missing fallback, exception or SDK code leaves an empty value after '=',
                    // so every key still appears.
                    append(" sdkCode=").append(result.sdkCode.orEmpty())
                }
                val message = "$prefix $detail"
                DeviceIdReportMessage(upload = message, local = message)
            }
        }
    }

    /**
     * Null becomes an empty string, and anything else uses its toString.
     */
    private fun Any?.orEmpty(): String = this?.toString() ?: ""
}
