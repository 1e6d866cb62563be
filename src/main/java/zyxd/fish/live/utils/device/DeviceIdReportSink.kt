/*
 * Callback that receives a provider result with its elapsed time and attempt number.
 */
package zyxd.fish.live.utils.device

fun interface DeviceIdReportSink {
    fun report(result: DeviceIdProviderResult, elapsedMs: Long, attempt: Int)
}
