/*
 * Allows diagnostics only when enabled and neither finishing nor destroyed.
 */
package zyxd.fish.live.utils.device

internal object DeviceIdDiagnosticPolicy {
    fun canShow(
        enabled: Boolean,
        finishing: Boolean,
        destroyed: Boolean
    ): Boolean = enabled && !finishing && !destroyed
}
