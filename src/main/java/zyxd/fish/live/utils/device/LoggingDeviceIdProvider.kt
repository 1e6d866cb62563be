/*
 * Wraps another DeviceIdProvider and logs each request's outcome without changing it. The
 * delegate's result is logged with the provider, attempt, device model, OS release and elapsed
 * time, then passed to the caller's callback. Exceptions the delegate throws synchronously from
 * request are logged and rethrown.
 */
package zyxd.fish.live.utils.device

import android.os.Build
import android.os.SystemClock

import com.callenia.baselibrary.utils.LogUtil

internal class LoggingDeviceIdProvider(
    private val delegate: DeviceIdProvider
) : DeviceIdProvider {

    private companion object {
        const val TAG = "DeviceIdManager_"
    }

    override val source: DeviceIdSource = delegate.source

    override fun request(
        attempt: Int,
        callback: (DeviceIdProviderResult) -> Unit
    ) {
        // Elapsed time is read when the callback fires, so for an asynchronous delegate it covers
        // the whole wait and not just the call.
        val startedAt = SystemClock.elapsedRealtime()
        try {
            delegate.request(attempt) { result ->
                val elapsed = SystemClock.elapsedRealtime() - startedAt
                val prefix =
                    "provider=$source attempt=$attempt model=${Build.MODEL} os=${Build.VERSION.RELEASE} elapsedMs=$elapsed"
                // A success logs only the last four characters of the value. A failure logs the
                // reason, the SDK code and the exception type, with an empty string when there is
                // no type.
                when (result) {
                    is DeviceIdProviderResult.Success -> LogUtil.d(
                        TAG,
                        "$prefix status=success method=${result.method} suffix=${result.candidate.value.takeLast(4)}"
                    )

                    is DeviceIdProviderResult.Failure -> LogUtil.e(
                        TAG,
                        "$prefix status=failure method=${result.method} reason=${result.failure} sdkCode=${result.sdkCode} exception=${result.exceptionType ?: ""}"
                    )
                }
                // The result is forwarded only after it has been logged, and it is passed on
                // unchanged.
                callback(result)
            }
        } catch (throwable: Exception) {
            val elapsed = SystemClock.elapsedRealtime() - startedAt
            LogUtil.e(
                TAG,
                "provider=$source model=${Build.MODEL} os=${Build.VERSION.RELEASE} error=${throwable::class.java.simpleName} elapsedMs=$elapsed"
            )
            // Rethrowing leaves the caller's own error handling as it would be without this
            // wrapper.
            throw throwable
        }
    }
}
