/*
 * The final device id, with its source, agreement count and status flags.
 */
package zyxd.fish.live.utils.device

data class DeviceIdResult(
    val id: String,
    val source: DeviceIdSource,
    val standardUuid: Boolean,
    val agreementCount: Int,
    val mismatch: Boolean,
    val fromCache: Boolean
)
