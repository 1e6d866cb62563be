/*
 * Holds the upload text and the local text for one report.
 */
package zyxd.fish.live.utils.device

data class DeviceIdReportMessage(
    val upload: String,
    val local: String
)
