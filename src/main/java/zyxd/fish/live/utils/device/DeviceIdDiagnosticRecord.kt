/*
 * Holds one provider call's result, elapsed milliseconds, attempt number and environment.
 */
package zyxd.fish.live.utils.device

data class DeviceIdDiagnosticRecord(
    val result: DeviceIdProviderResult,
    val elapsedMs: Long,
    val attempt: Int,
    val environment: DeviceEnvironment
)
