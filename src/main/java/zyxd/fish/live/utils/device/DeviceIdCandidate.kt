/*
 * Pairs a raw device ID value with the source it came from.
 */
package zyxd.fish.live.utils.device

data class DeviceIdCandidate(
    val value: String,
    val source: DeviceIdSource
)
