/*
 * Reports a device-ID outcome by taking one environment snapshot and storing it with the result as
 * a diagnostic record. It then logs the local text and uploads the upload text through LogUtil.
 */
package zyxd.fish.live.utils.device

import com.callenia.baselibrary.utils.LogUtil

internal object TencentDeviceIdReportSink : DeviceIdReportSink {
    private const val TAG = "DeviceIdManager_"

    override fun report(
        result: DeviceIdProviderResult,
        elapsedMs: Long,
        attempt: Int,
    ) {
        val environment = DeviceEnvironment.current()
        val message = DeviceIdReportFormatter.format(
            result = result,
            elapsedMs = elapsedMs,
            attempt = attempt,
            environment = environment,
        )

        DeviceIdDiagnosticStore.record(
            DeviceIdDiagnosticRecord(result, elapsedMs, attempt, environment),
        )
        LogUtil.d(TAG, message.local)
        LogUtil.reportDeviceId(message.upload, TAG)
    }
}
