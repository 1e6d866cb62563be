/*
 * Holds either the selected device identifier result or the reason the flow failed.
 */
package zyxd.fish.live.utils.device

/** 设备标识读取流程的最终结果。 */
sealed class DeviceIdOutcome {
    data class Success(val result: DeviceIdResult) : DeviceIdOutcome()
    data class Failure(val reason: DeviceIdFailure) : DeviceIdOutcome()
}
